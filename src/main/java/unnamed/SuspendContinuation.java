/*
 * Continuation frame for a suspending call on handler: resuming stores the result in input, sets
 * the sign bit of stateFlags, and re-enters handler.g with this same frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final m40 handler;
    public int resumeIndex;
    public m40 cachedOwner;
    public Object input;
    public int stateFlags;

    public SuspendContinuation(m40 handler, ContinuationImpl owner) {
        super(owner);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return handler.g(this);
    }
}
