/*
 * Exposes DEFAULT as 0 and loads Initializer during class initialization.
 */
package unnamed;

public abstract class DefaultHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Initializer.INSTANCE.ensureLoaded();
    }
}
