/*
 * Stands in for AndroidX's FragmentActivity and the back handling of ComponentActivity: an
 * activity that owns one fragment manager and one back dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

public class HostActivity extends Activity {
    /**
     * The fragments and dialogs shown by this activity.
     */
    final FragmentManager fragmentManager = new FragmentManager(this);
    /**
     * The callbacks that take Back before the platform does.
     */
    final BackDispatcher backDispatcher = new BackDispatcher();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public BackDispatcher getBackDispatcher() {
        return backDispatcher;
    }

    /**
     * Back goes to the last enabled callback; with none, the platform finishes the activity (or
     * moves the task back).
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        if (!backDispatcher.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * The fragments and dialogs see the change too, so a dialog can resize its window.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fragmentManager.dispatchConfigurationChanged(newConfig);
    }

    /**
     * Open dialogs are dismissed, so their windows do not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        fragmentManager.dispatchDestroy();
        super.onDestroy();
    }
}
