/*
 * Stands in for AndroidX's CreationExtras, the extra inputs handed to a view model factory. The
 * factories here take their inputs in their constructors, so the extras are empty.
 */
package unnamed;

public final class CreationExtras {
    public static final CreationExtras EMPTY = new CreationExtras();

    /**
     * The extras a fragment gives its view models by default: none.
     */
    public static CreationExtras defaultCreationExtras(Fragment owner) {
        return EMPTY;
    }
}
