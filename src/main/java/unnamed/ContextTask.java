/*
 * Kind 8, the debug build's song-map check, run once on its own thread from the splash: every
 * music file that SongMap names is opened with the music engine, and each song whose file cannot
 * be opened or holds no track is logged as an error. A summary line ends the check.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.huhx0015.gme.NativeMusicPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ContextTask implements Runnable {
    public final Context context;

    /**
     * The kind is not read; the splash, the only caller, passes 8.
     */
    public ContextTask(Context context, byte kind) {
        this.context = context;
    }

    @Override
    public final void run() {
        String tag = MusicPlayback.TAG;

        // Without the native library no file can be opened, so verification is skipped
        // after logging an error.
        if (!NativeMusicPlayer.isAvailable()) {
            Log.e(
                    tag,
                    "ERROR: verifySongMap(): Skipped; the native library is not available."
            );
        } else {
            TreeMap<String, List<Map.Entry<String, SongEntry>>> songsByFile = new TreeMap<>(); //invert map groups songs by file, to only open each file once

            // Songs are grouped under their file name, and the TreeMap sorts those file
            // names so files are checked in a fixed order.
            for (Map.Entry<String, SongEntry> entry : Collections.unmodifiableMap(SongMap.getSongs())
                    .entrySet()) {
                String path = entry.getValue().fileName;
                List<Map.Entry<String, SongEntry>> songs = songsByFile.get(path);
                if (songs == null) {
                    songs = new ArrayList<>();
                    songsByFile.put(path, songs);
                }
                songs.add(entry);
            }

            // Counts problem songs. A file that fails to open adds one problem for each
            // song that uses it.
            int problemCount = 0;
            for (Map.Entry<String, List<Map.Entry<String, SongEntry>>> info : songsByFile.entrySet()) {
                NativeMusicPlayer player = new NativeMusicPlayer();
                try {
                    // The track count is read once per file and then checked for every
                    // song mapped to that file.
                    player.load(MusicPlayback.openSongDescriptor(context, info.getKey()));
                    int trackCount = player.getTrackCount();

                    for (Map.Entry<String, SongEntry> song : info.getValue()) {
                        // every song maps to track 0
                        if (trackCount <= 0) {
                            Log.e(
                                    tag,
                                    "ERROR: verifySongMap(): " + song.getKey() + " maps to track 0, but " + info.getKey() + " has " + trackCount + " track(s)."
                            );
                            problemCount++;
                        }
                    }
                } catch (IOException e) {
                    Log.e(
                            tag,
                            "ERROR: verifySongMap(): Could not open " + info.getKey() + " (used by " + info.getValue().size() + " song(s))."
                            ,
                            e);
                    problemCount += info.getValue().size();
                } finally {
                    // The player is closed in finally, so each file's native resources are
                    // released even after an IOException.
                    player.close();
                }
            }

            // The summary is logged even when problems were found; the problem count is
            // only reported, never thrown.
            Log.d(
                    tag,
                    "verifySongMap(): Checked "
                            + Collections.unmodifiableMap(SongMap.getSongs()).size()
                            + " songs in "
                            + songsByFile.size()
                            + " music files; problems found: "
                            + problemCount
            );
        }
    }
}
