/*
 * Stands in for AndroidX's OnBackPressedDispatcher: Back goes to the last added callback that is
 * enabled.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;

public final class BackDispatcher {
    final ArrayList<BackPressCallback> callbacks = new ArrayList<>();

    /**
     * Adds the callback for the owner's lifetime. The owner is always the activity that holds this
     * dispatcher, so the callback stays until the activity is gone.
     */
    public final void addCallback(Activity owner, BackPressCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Hands Back to the last enabled callback.
     *
     * @return false when no callback is enabled, so the activity does the platform default.
     */
    final boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            BackPressCallback callback = callbacks.get(i);
            if (callback.enabled) {
                callback.handleOnBackPressed();
                return true;
            }
        }
        return false;
    }
}
