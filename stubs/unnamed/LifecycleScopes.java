/*
 * Stands in for AndroidX's lifecycleScope: the scope of a lifecycle owner is the owner itself.
 */
package unnamed;

public final class LifecycleScopes {
    public static Object of(Object owner) {
        return owner;
    }
}
