/*
 * Predicate whose test is picked by the mode byte: mode 0 checks that a File exists, mode 1 checks
 * that a ResourceDelivery has a null cause, and any other mode checks that its cause is set.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

public final class ModeFilter implements Predicate {
    public final byte mode;

    public ModeFilter(byte mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The cast depends on the mode, so passing an object of the other type throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                return ((File) obj).exists();
            case 1:
                return ((ResourceDelivery) obj).cause == null;
            default:
                return ((ResourceDelivery) obj).cause != null;
        }
    }
}
