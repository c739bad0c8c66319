/*
 * Stands in for AndroidX's ViewModelProvider: gets a view model from a store by key, and has the
 * factory create it when the store does not have it yet.
 */
package unnamed;

public final class ViewModelProvider {
    public final ViewModelStore store;
    public final Factory factory;
    public final CreationExtras extras;

    public ViewModelProvider(ViewModelStore store, Factory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public final BaseViewModel get(ClassRef modelClass, String key) {
        BaseViewModel model = store.models.get(key);
        if (model == null) {
            model = factory.create(modelClass.jClass);
            store.models.put(key, model);
        }
        return model;
    }

    /**
     * Creates the view model of the given class.
     */
    public interface Factory {
        BaseViewModel create(Class<?> modelClass);
    }
}
