/*
 * Holds a cancellation outcome. When FutureSupport.causeTracking is set, both shared constants
 * stay null, so callers must build their own instances.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelResult {

    public static CancelResult NOT_CANCELLED;
    public static CancelResult CANCELLED;

    static {
        // This is decided once, at class initialization.
        if (FutureSupport.causeTracking) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new CancelResult(false, null);
            CANCELLED = new CancelResult(true, null);
        }
    }

    public final boolean cancelled;
    public final CancellationException cause;

    public CancelResult(boolean cancelled, CancellationException cause) {
        this.cancelled = cancelled;
        this.cause = cause;
    }
}
