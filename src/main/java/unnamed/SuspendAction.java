/*
 * Suspendable action called with a receiver and a continuation, which also exposes its coroutine
 * context.
 */
package unnamed;

public interface SuspendAction {
    Object invoke(ActionReceiver receiver, ContinuationFrame continuation);

    CoroutineContextData getCoroutineContext();
}
