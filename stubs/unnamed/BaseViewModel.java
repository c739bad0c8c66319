/*
 * Stands in for AndroidX's ViewModel: the base of the app's view models, kept in a ViewModelStore.
 */
package unnamed;

public abstract class BaseViewModel {
}
