/*
 * The splash's step that runs 1.5 seconds after onCreate: the update check, which goes on to
 * continueStartup by itself. If the splash is not in the foreground by then, the step is put off
 * and onResume runs continueStartup instead.
 */
package unnamed;

import com.prirelin.linktothemap.Activities.LTTMSplashActivity;

public final class DelayedStep implements Runnable {
    public final LTTMSplashActivity activity;

    /**
     * The kind is not read; the splash, the only caller, passes 12.
     */
    public DelayedStep(LTTMSplashActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isResumed) {
            activity.checkForUpdates();
        } else {
            activity.pendingNavigation = true;
        }
    }
}
