/*
 * The button actions of the splash's two dialogs. Mode 0 accepts the data policy and mode 1
 * declines it: both store the answer and that consent has been asked, set crash reporting and
 * analytics collection from it, and open the title screen. Mode 2 opens the update link in the
 * browser; mode 3 goes on with startup without updating.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.prirelin.linktothemap.Activities.LTTMSplashActivity;

public final class SplashDialogAction implements Runnable {
    public final LTTMSplashActivity activity;
    public final byte mode;

    public SplashDialogAction(LTTMSplashActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
            case 1:
                PreferenceWriter.putBoolean(activity.preferences, "lttp_gdpr_consent", mode == 0);
                PreferenceWriter.putBoolean(activity.preferences, "lttp_gdpr_consent_request", true);
                // A declined policy makes isCrashReportingAllowed false, so collection is off.
                activity.setCrashReportingEnabled(activity.isCrashReportingAllowed());
                activity.openTitleScreen();
                return;
            case 2:
                // blogUrl is the update check's link for this app, or the app's page when the
                // version list gives none. checkForUpdates made sure a browser can open it.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.blogUrl)));
                return;
            default:
                activity.continueStartup();
                return;
        }
    }
}
