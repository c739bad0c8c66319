/*
 * Stands in for AndroidX's AppCompatActivity (with the saved-state registry and context-aware
 * listeners of ComponentActivity), the base of the app's three activities.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public class CompatActivity extends HostActivity {
    /**
     * Holds the registry whose providers add their state to the saved instance state.
     */
    public final SavedStateController savedStateController = new SavedStateController();
    /**
     * Listeners that run once the activity has its context, at the start of onCreate.
     */
    final ArrayList<DelegateContextListener> contextListeners = new ArrayList<>();

    public final void addContextListener(DelegateContextListener listener) {
        contextListeners.add(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        for (DelegateContextListener listener : contextListeners) {
            listener.onContextAvailable(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savedStateController.registry.saveState(outState);
    }

    /**
     * Stands in for SavedStateRegistryController: it only carries the registry.
     */
    public static final class SavedStateController {
        public final SavedStateStore registry = new SavedStateStore();
    }
}
