/*
 * A continuation for the owner's suspending call. On resume it stores the result, sets the top bit
 * of label, and re-enters owner.call with itself, so owner.call can read both fields.
 */
package unnamed;

public final class OwnerContinuation extends BaseContinuation {

    public final SuspendFunctionOwner owner;

    public int label;
    public Object result;

    public OwnerContinuation(
            final SuspendFunctionOwner owner,
            final BaseContinuation completion
    ) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // marks the call as being resumed
        this.label |= Integer.MIN_VALUE;

        return this.owner.call(this);
    }
}
