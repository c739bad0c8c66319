/*
 * Stands in for Compose's ViewCompositionStrategy values. A ComposeView here keeps its views until
 * it goes, so the strategy changes nothing.
 */
package unnamed;

public final class CompositionStrategies {
    public static final Object DISPOSE_ON_LIFECYCLE_DESTROYED = new Object();
}
