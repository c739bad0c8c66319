/*
 * Stands in for AndroidX's ViewModelStore: the view models of one fragment by key.
 */
package unnamed;

import java.util.HashMap;

public final class ViewModelStore {
    final HashMap<String, BaseViewModel> models = new HashMap<>();
}
