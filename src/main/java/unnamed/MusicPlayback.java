/*
 * State of the one music engine, read and written only while holding the MusicPlayback class lock.
 * MusicPlayer drives it; the resume step and the song-map check read it.
 */
package unnamed;

import android.content.Context;

import com.huhx0015.gme.NativeMusicPlayer;

import java.io.IOException;
import java.io.InputStream;

public abstract class MusicPlayback {
    public static final String TAG = "MusicPlayback";

    /** True while a song is loaded in player. */
    public static boolean initialized;
    /** SongMap key of the loaded song, null when none is. */
    public static String currentKey;
    public static NativeMusicPlayer player;
    /** True once player has loaded its file. */
    public static boolean playerReady;
    /** True while the app is in the foreground, so a paused song may play on. */
    public static boolean autoPlay;

    /**
     * Opens the music file at this asset path; the player's load closes it. A missing file throws
     * FileNotFoundException.
     */
    public static InputStream openSongDescriptor(Context context, String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }
}
