/*
 * Runs one fixed action chosen by the byte mode. Modes 0, 1, 3 and 4 return at once, and mode 7
 * does nothing. Mode 2 loads emoji support inside a trace section, mode 5 resumes music playback
 * when every condition holds, and mode 6 throws. Any other mode, including the 8 set by the
 * ReaperConfig constructor, reads this process's memory state and kills the process when its
 * importance is at a background level. The mode is final, so the shared NO_OP and DONE instances
 * always behave the same way.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Process;
import android.os.Trace;
import android.util.Log;

import com.huhx0015.gme.NativeMusicPlayer;

public final class ModeTask implements Runnable {

    /**
     * Mode 0 falls into the branch that returns at once, so running this instance has no effect.
     */
    public static final ModeTask NO_OP = new ModeTask((byte) 0);

    /**
     * Mode 7 reaches the empty branch, so this instance also has no effect when run.
     */
    public static final ModeTask DONE = new ModeTask((byte) 7);

    public final byte mode;

    /**
     * The config is not read. Mode 8 matches no case and reaches the default process-kill check.
     */
    public ModeTask(ReaperConfig config) {
        this.mode = 8;
    }

    public ModeTask(byte mode) {
        this.mode = mode;
    }

    /**
     * Neither argument is kept. Mode 1 makes run return immediately.
     */
    public ModeTask(AppContextHolder holder, int index) {
        this.mode = 1;
    }

    private final void next_history_entry() {
    }

    private final void pop_current_entry() {
    }

    private final void update_from_current_entry() {
    }

    private final void full_update() {
    }

    private final void debugger_update() {
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0, 1, 3, 4 -> {
                return;
            }
            case 2 -> {
                try {
                    // endSection is in finally so the section is closed even if load throws. Begin
                    // and end calls must pair up on the same thread.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiSupport.isConfigured()) {
                        EmojiSupport.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
            }
            case 5 -> {
                // The MusicPlayback class lock is held for the whole check, so initialized,
                // currentKey, player and autoPlay are read together against any other code holding
                // that lock.
                synchronized (MusicPlayback.class) {
                    if (MusicPlayback.initialized) {
                        String currentKey = MusicPlayback.currentKey;
                        if (SongMap.getSongs().get(currentKey) != null) {
                            NativeMusicPlayer player = MusicPlayback.player;
                            if (player != null && MusicPlayback.playerReady) {
                                int state;
                                // The player's state is read under the player's own monitor, but
                                // the lock is released before play is called.
                                synchronized (player) {
                                    state = player.state;
                                }
                                // Playback starts only when all three conditions hold: state is 5,
                                // the player reports it is prepared, and autoPlay is set.
                                if (state == 5
                                        && MusicPlayback.player.isPrepared(false)
                                        && MusicPlayback.autoPlay) {
                                    MusicPlayback.player.play();
                                }
                            }
                        }
                    }
                }
            }
            case 6 -> throw new IllegalStateException("INTERNET permission is required.");
            case 7 -> {
            }
            default -> {
                final ActivityManager.RunningAppProcessInfo runningAppProcessInfo =
                        new ActivityManager.RunningAppProcessInfo();
                boolean killme = false;
                boolean memoryStateRead;
                try {
                    // getMyMemoryState fills the info object in place. If it throws a
                    // RuntimeException, memoryStateRead stays false and the process is left
                    // running.
                    ActivityManager.getMyMemoryState(runningAppProcessInfo);
                    memoryStateRead = true;
                } catch (RuntimeException e) {
                    Log.w("PhenotypeProcessReaper",
                            "Failed to retrieve memory state, not killing process.", e);
                    memoryStateRead = false;
                }
                if (memoryStateRead) {
                    int importance = runningAppProcessInfo.importance;
                    Log.i("PhenotypeProcessReaper", "Memory state is: " + importance);
                    // RunningAppProcessInfo importance grows as the process matters less. A
                    // foreground value of 100 leaves killme false, while 400 or more marks the
                    // process for killing.
                    if (runningAppProcessInfo.importance >= 400) {
                        killme = true;
                    }
                }
                if (Boolean.valueOf(killme)) {
                    Log.i("PhenotypeProcessReaper", "Killing process to refresh experiment configuration");
                    // System.exit follows killProcess so the VM still shuts down if the kill call
                    // returns.
                    Process.killProcess(Process.myPid());
                    System.exit(0);
                }
            }
        }
    }
}
