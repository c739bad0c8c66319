/*
 * Receives the app-version list for the splash's update check, on the main thread. When the
 * entry for this app has a higher versionCode than the installed one, the splash shows the update
 * dialog, forced when the entry says so or the installed version is below its minVersionCode.
 * Anything else, and a failed fetch, goes on with startup.
 */
package unnamed;

import android.util.Log;
import android.widget.ProgressBar;

import com.prirelin.linktothemap.Activities.LTTMSplashActivity;
import com.prirelin.linktothemap.Objects.AppVersion;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScheduleRequest implements Callback<List<AppVersion>> {
    public final LTTMSplashActivity activity;

    /**
     * The kind is not read; the splash, the only caller, passes 23.
     */
    public ScheduleRequest(LTTMSplashActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<AppVersion>> call, Response<List<AppVersion>> response) {
        ((ProgressBar) activity.splashViews.progressBar).setVisibility(8);
        // An error response has no body and, like an empty list, proceeds straight away.
        List<AppVersion> body = response.body();
        if (body != null) {
            // Find the entry describing this app; without one, startup proceeds without a prompt.
            for (AppVersion version : body) {
                if (!version.applicationId.equals(activity.getPackageName())) {
                    continue;
                }
                // Only a strictly higher versionCode leads to the dialog. An equal or lower one
                // proceeds.
                if (version.versionCode > activity.getVersionCode()) {
                    // The update link is the APK URL first, then the web URL; without either,
                    // blogUrl keeps the app's page it was given at construction.
                    if (version.apkUrl != null) {
                        activity.blogUrl = version.apkUrl;
                    } else if (version.webUrl != null) {
                        activity.blogUrl = version.webUrl;
                    }
                    activity.showUpdateDialog(version.forceUpdate || version.minVersionCode > activity.getVersionCode());
                    return;
                }
                break;
            }
        }
        activity.continueStartup();
    }

    @Override
    public void onFailure(Call<List<AppVersion>> call, Throwable error) {
        ((ProgressBar) activity.splashViews.progressBar).setVisibility(8);
        // The failed version check is logged and startup continues anyway.
        Log.e("LTTMSplashActivity", "Failed to retrieve app version response.", error);
        activity.continueStartup();
    }
}
