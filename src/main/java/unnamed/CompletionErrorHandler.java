/*
 * Job listener that ignores the completion cause, always resumes the held continuation with
 * VoidResult.INSTANCE, and reports that it does not handle cancelling.
 */
package unnamed;

public final class CompletionErrorHandler extends JobListener {
    public final PendingContinuation completer;

    public CompletionErrorHandler(PendingContinuation completer) {
        this.completer = completer;
    }

    @Override
    public final void onComplete(Throwable cause) {
        this.completer.complete(VoidResult.INSTANCE);
    }

    @Override
    public final boolean handlesCancelling() {
        return false;
    }
}
