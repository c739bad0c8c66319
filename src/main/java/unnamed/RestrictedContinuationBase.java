/*
 * A continuation base that accepts only a parent continuation whose context is the empty context,
 * and always reports the empty context itself.
 */
package unnamed;

public abstract class RestrictedContinuationBase extends ContinuationBase {
    public RestrictedContinuationBase(ContinuationHandle continuation) {
        super(continuation);

        // A null continuation passes this check.
        if (continuation != null && continuation.getContext() != EmptyExecutionContext.INSTANCE) {
            ErrorHelpers.raise("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.INSTANCE;
    }
}
