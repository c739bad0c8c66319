/*
 * Continuation frame for a SuspendingOperation. When resumed it stores the result, flags the state
 * and calls the owner's invoke again, passing itself. Its public fields are there for that invoke
 * to read and write.
 */
package unnamed;

public final class SuspendingOperationContinuation extends ContinuationFrame {
   public int suspendState;
   public boolean started;
   public Object result;
   public PendingHandle pendingRef;
   public SessionHandle sessionRef;
   public ResultHandle resultRef;
   public StateRef stateRef;
   public final SuspendingOperation owner;

   public SuspendingOperationContinuation(SuspendingOperation owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the frame as resumed before re-entering the operation
      this.suspendState |= Integer.MIN_VALUE;
      return this.owner.invoke(null, 0, this);
   }
}
