/*
 * The songs by key: every track of MusicTracks under its id, and the select-screen song also under
 * the key the title screen plays it by. Both keys lead to the same entry, so the player can tell
 * that they name one song.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class SongMap {

    private static final Map<String, SongEntry> SONGS = createSongs();

    public static Map<String, SongEntry> getSongs() {
        return SONGS;
    }

    private static Map<String, SongEntry> createSongs() {
        LinkedHashMap<String, SongEntry> songs = new LinkedHashMap<>();
        for (Object item : MusicTracks.ALL_TRACKS) {
            MusicTrack track = (MusicTrack) item;
            songs.put(track.id, track);
        }
        songs.put("lttp_select_screen", MusicTracks.SELECT_SCREEN_TRACK);
        return Collections.unmodifiableMap(songs);
    }
}
