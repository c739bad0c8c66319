/*
 * One track of MusicTracks: its id, English and Japanese titles and loop flag. The asset path is
 * the song's file name, so a track is itself a SongMap entry.
 */
package unnamed;

public final class MusicTrack extends SongEntry {
    public final String id;
    public final String title;
    public final String titleJa;
    public final boolean loop;

    public MusicTrack(String id, String assetPath, String title, String titleJa, boolean loop) {
        super(assetPath);
        this.id = id;
        this.title = title;
        this.titleJa = titleJa;
        this.loop = loop;
    }
}
