/*
 * Stands in for AppCompatActivity's saved-state provider of its appcompat delegate. There is no
 * delegate here, so the state it gives is empty.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class DelegateStateProvider {
    public final Activity activity;

    public DelegateStateProvider(Activity activity) {
        this.activity = activity;
    }

    public final Bundle saveState() {
        return new Bundle();
    }
}
