/*
 * A song the music player can play: the asset path of its music file. Every song is track 0 of
 * its file.
 */
package unnamed;

public class SongEntry {
    public final String fileName;

    public SongEntry(String fileName) {
        this.fileName = fileName;
    }
}
