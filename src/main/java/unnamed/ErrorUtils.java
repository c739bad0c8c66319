package unnamed;

/**
 * Throw helpers: the callers return after them, so each of them must throw.
 */
public final class ErrorUtils {

    /**
     * Throws a NullPointerException, as generated view-binding code does for a missing view.
     */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
