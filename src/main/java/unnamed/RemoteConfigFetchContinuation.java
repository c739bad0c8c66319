/*
 * Four small suspend lambdas packed into one class and picked by kind. Kind 0 checks a StateEntry
 * against StateEntryMarker, 1 checks a ServiceStatus for ShutDown, 2 logs a failed remote config
 * fetch with its message, and 3 checks a StartState against START. invoke passes its first
 * argument through create to bind it into a fresh instance of the same kind. It then runs that
 * instance's invokeSuspend with UnitValue as the resumed result.
 */
package unnamed;

import android.util.Log;

public final class RemoteConfigFetchContinuation extends SuspendBlock implements BinaryFunction {
    /**
     * The bound argument, set by create and read by invokeSuspend; its type depends on kind.
     */
    public Object value;
    public final byte kind;

    public RemoteConfigFetchContinuation(int label, ContinuationFrame completion, byte kind) {
        super(label, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte k = kind;
        ContinuationFrame completion = (ContinuationFrame) second;
        UnitValue unit = UnitValue.INSTANCE;
        switch (k) {
            case 0: {
                RemoteConfigFetchContinuation cont = (RemoteConfigFetchContinuation) create(completion, (StateEntry) first);
                return cont.invokeSuspend(unit);
            }
            case 1: {
                RemoteConfigFetchContinuation cont = (RemoteConfigFetchContinuation) create(completion, (ServiceStatus) first);
                return cont.invokeSuspend(unit);
            }
            case 2: {
                RemoteConfigFetchContinuation cont = (RemoteConfigFetchContinuation) create(completion, (String) first);
                // Kind 2 returns UnitValue itself rather than invokeSuspend's result, which for
                // this kind is also UnitValue.
                cont.invokeSuspend(unit);
                return unit;
            }
            default: {
                RemoteConfigFetchContinuation cont = (RemoteConfigFetchContinuation) create(completion, (StartState) first);
                return cont.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final ContinuationFrame create(ContinuationFrame completion, Object value) {
        // Each new instance keeps this instance's kind, so the same branch runs later; only the
        // stored value and the completion differ.
        switch (kind) {
            case 0: {
                RemoteConfigFetchContinuation next = new RemoteConfigFetchContinuation(2, completion, (byte) 0);
                next.value = value;
                return next;
            }
            case 1: {
                RemoteConfigFetchContinuation next = new RemoteConfigFetchContinuation(2, completion, (byte) 1);
                next.value = value;
                return next;
            }
            case 2: {
                RemoteConfigFetchContinuation next = new RemoteConfigFetchContinuation(2, completion, (byte) 2);
                next.value = value;
                return next;
            }
            default: {
                RemoteConfigFetchContinuation next = new RemoteConfigFetchContinuation(2, completion, (byte) 3);
                next.value = value;
                return next;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte k = kind;
        switch (k) {
            case 0:
                // Each branch first rethrows any failure carried in result, then computes its
                // answer from the bound argument.
                RuntimeChecks.throwOnFailure(result);
                // True for any entry that is not a StateEntryMarker, null included, since
                // instanceof is false for null.
                return !(((StateEntry) value) instanceof StateEntryMarker);
            case 1:
                RuntimeChecks.throwOnFailure(result);
                return ((ServiceStatus) value) == ServiceStatus.ShutDown;
            case 2:
                RuntimeChecks.throwOnFailure(result);
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) value));
                return UnitValue.INSTANCE;
            default:
                RuntimeChecks.throwOnFailure(result);
                // Reference comparison: any state other than the START constant, null included,
                // gives true.
                return ((StartState) value) != StartState.START;
        }
    }
}
