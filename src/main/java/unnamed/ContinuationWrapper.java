/*
 * Continuation that, when resumed, stores the value, sets the top bit of stateBits and re-enters
 * its owner's continueWith with itself, returning whatever that call returns.
 */
package unnamed;

public final class ContinuationWrapper extends BaseContinuation {
    public ContinuationOwner capturedOwner;
    public final ContinuationOwner owner;
    public CapturedState capturedState;
    public int stateBits;
    public Object result;

    public ContinuationWrapper(ContinuationOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object value) {
        this.result = value;
        // Only the top bit is set; the lower bits of stateBits are kept for the owner to read.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.continueWith(this);
    }

}
