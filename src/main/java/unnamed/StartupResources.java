/*
 * Holds the resource id for androidx_startup as a mutable static int.
 */
package unnamed;

public abstract class StartupResources {
    public static int androidx_startup = 2131623965;
}
