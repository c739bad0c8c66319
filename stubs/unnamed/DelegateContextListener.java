/*
 * Stands in for AppCompatActivity's OnContextAvailableListener, which sets up the appcompat
 * delegate. The activities use only framework widgets, so there is nothing to set up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class DelegateContextListener {
    public final Activity activity;

    public DelegateContextListener(Activity activity) {
        this.activity = activity;
    }

    public final void onContextAvailable(Context context) {
    }
}
