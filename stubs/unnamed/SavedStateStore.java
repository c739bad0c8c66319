/*
 * Stands in for AndroidX's SavedStateRegistry: providers registered by key, whose Bundles go into
 * the activity's saved instance state.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateStore {
    final LinkedHashMap<String, DelegateStateProvider> providers = new LinkedHashMap<>();

    public final void registerProvider(String key, DelegateStateProvider provider) {
        providers.put(key, provider);
    }

    /**
     * Puts each provider's state into outState under the provider's key.
     */
    final void saveState(Bundle outState) {
        for (String key : providers.keySet()) {
            outState.putBundle(key, providers.get(key).saveState());
        }
    }
}
