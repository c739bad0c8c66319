/*
 * Carries a Throwable as an Outcome, passing level unchanged to Outcome.
 */
package unnamed;

public final class ThrowableWrapper extends Outcome {

    public final Throwable cause;

    public ThrowableWrapper(final Throwable cause, final int level) {
        super(level);
        this.cause = cause;
    }
}
