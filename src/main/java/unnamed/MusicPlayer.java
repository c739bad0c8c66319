/*
 * The one music player of the app. It plays the SPC songs of MusicTracks through the native music
 * engine, one song at a time, keeping its state in MusicPlayback under that class's lock. The
 * activities start a song by key or by music id, pause and resume it with their own lifecycle and
 * stop it when music is switched off.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.huhx0015.gme.NativeMusicPlayer;

import java.io.IOException;

public abstract class MusicPlayer {

    public static final class MusicSettings {
        /** The music switch; while it is off no song starts. */
        public boolean enabled = true;
    }

    public static final MusicSettings musicSettings = new MusicSettings();

    /**
     * musicSettings exists from class load on, so there is nothing left to set up.
     */
    public static void init() {
    }

    /**
     * The sound pack is the music: a valid pack switches music on.
     */
    public static void setSoundPackValid(boolean valid) {
        musicSettings.enabled = valid;
    }

    /**
     * Plays the song of this SongMap key (a caller key such as "lttp_select_screen", or a
     * MusicTracks id) and returns the key as the current song's name. With music off, or for an
     * unknown key or a file that cannot be loaded, nothing starts and current is returned.
     */
    public static String play(Context context, String key, String current) {
        return start(context, key) ? key : current;
    }

    /**
     * Plays the song of a music id of LttpIds and returns name as the current song's name; like
     * the key form, it returns current when nothing plays.
     */
    public static String play(int musicId, String name, String current, Context context) {
        MusicTrack track = trackFor(musicId);
        return track != null && start(context, track.id) ? name : current;
    }

    /**
     * Starts the song unless the engine already has it (playing or paused): that song is not
     * restarted. The caller's own name of the current song is not trusted, since the world view
     * restores it from preferences while nothing plays. The new file is loaded before the old
     * song stops, so a file that fails to load leaves the old song on.
     */
    private static boolean start(Context context, String key) {
        SongEntry song = SongMap.getSongs().get(key);
        if (!musicSettings.enabled || song == null) {
            return false;
        }
        synchronized (MusicPlayback.class) {
            if (MusicPlayback.player != null && SongMap.getSongs().get(MusicPlayback.currentKey) == song) {
                return true;
            }
            NativeMusicPlayer player = new NativeMusicPlayer();
            try {
                player.load(MusicPlayback.openSongDescriptor(context, song.fileName));
            } catch (IOException e) {
                Log.e(MusicPlayback.TAG, "Could not open " + song.fileName, e);
                player.close();
                return false;
            }
            stop();
            MusicPlayback.player = player;
            MusicPlayback.currentKey = key;
            MusicPlayback.playerReady = true;
            MusicPlayback.initialized = true;
            player.play();
            return true;
        }
    }

    /**
     * The music ids of LttpIds name the named tracks of MusicTracks; 40 is the staff roll.
     */
    private static MusicTrack trackFor(int musicId) {
        if (musicId == LttpIds.lttp_overworld) {
            return MusicTracks.OVERWORLD_TRACK;
        }
        if (musicId == LttpIds.lttp_dark_world) {
            return MusicTracks.DARK_WORLD_TRACK;
        }
        if (musicId == LttpIds.lttp_hyrule_castle) {
            return MusicTracks.HYRULE_CASTLE_TRACK;
        }
        if (musicId == LttpIds.lttp_sanctuary_dungeon) {
            return MusicTracks.SANCTUARY_TRACK;
        }
        if (musicId == LttpIds.lttp_dark_world_dungeon) {
            return MusicTracks.DARK_WORLD_DUNGEON_TRACK;
        }
        if (musicId == LttpIds.lttp_staff_roll) {
            return MusicTracks.ENDING_PART_2_TRACK;
        }
        return null;
    }

    /**
     * Stops and drops the current song, so the next play starts afresh. The title screen's
     * onDestroy releases the player with it too.
     */
    public static void stop() {
        synchronized (MusicPlayback.class) {
            if (MusicPlayback.player != null) {
                MusicPlayback.player.close();
            }
            MusicPlayback.player = null;
            MusicPlayback.currentKey = null;
            MusicPlayback.playerReady = false;
            MusicPlayback.initialized = false;
        }
    }

    /**
     * Pauses the current song; it keeps its place and resume plays it on.
     */
    public static void pause() {
        synchronized (MusicPlayback.class) {
            if (MusicPlayback.player != null) {
                MusicPlayback.player.pause();
            }
        }
    }

    /**
     * The app going to the background (true) or coming back (false): only in the foreground may a
     * paused song play on. The context is not needed by this player.
     */
    public static void setInBackground(boolean inBackground, Context context) {
        synchronized (MusicPlayback.class) {
            MusicPlayback.autoPlay = !inBackground;
        }
    }

    /**
     * Plays a paused song on. The context is not needed by this player.
     */
    public static void resume(Context context) {
        // The MusicPlayback class lock is held for the whole check, so initialized, currentKey,
        // player and autoPlay are read together against any other code holding that lock.
        synchronized (MusicPlayback.class) {
            if (MusicPlayback.initialized) {
                String currentKey = MusicPlayback.currentKey;
                if (SongMap.getSongs().get(currentKey) != null) {
                    NativeMusicPlayer player = MusicPlayback.player;
                    if (player != null && MusicPlayback.playerReady) {
                        int state;
                        // The player's state is read under the player's own monitor, but the lock
                        // is released before play is called.
                        synchronized (player) {
                            state = player.state;
                        }
                        // Playback starts only when all three conditions hold: state is 5, the
                        // player reports it is prepared, and autoPlay is set.
                        if (state == 5 && player.isPrepared(false) && MusicPlayback.autoPlay) {
                            player.play();
                        }
                    }
                }
            }
        }
    }
}
