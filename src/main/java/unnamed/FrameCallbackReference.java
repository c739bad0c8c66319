/*
 * Wraps a FrameCallbackScheduler as a FrameEndRegistrar, forwarding each register call to its
 * scheduleFrameEndCallback and exposing that method as a function delegate. Both kinds behave
 * identically in every method, so kind only tells instances apart by how they were built. Equality
 * and hashing go through the delegate rather than the fields, so any object implementing both
 * interfaces whose delegate compares equal counts as the same registrar.
 */
package unnamed;

public final class FrameCallbackReference implements FrameEndRegistrar, FunctionDelegateOwner {
   public final byte kind;
   public final FrameCallbackScheduler composer;

   public FrameCallbackReference(FrameCallbackScheduler composer, byte kind) {
      this.kind = kind;
      this.composer = composer;
   }

   @Override
   public final FunctionHandle getFunctionDelegate() {
      byte kind = this.kind;
      FrameCallbackScheduler composer = this.composer;
      FunctionHandle delegate;
      switch (kind) {
         case 0:
            // A new delegate is built on every call, so equals and hashCode rely on
            // BoundMethodReference's own equality, not on identity.
            delegate = new BoundMethodReference(1, composer, FrameCallbackScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
            break;
         default:
            delegate = new BoundMethodReference(1, composer, FrameCallbackScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
      }

      return delegate;
   }

   @Override
   public final FrameCallbackHandle register(FrameAction action) {
      byte kind = this.kind;
      FrameCallbackScheduler composer = this.composer;
      FrameCallbackHandle handle;
      switch (kind) {
         case 0:
            handle = composer.scheduleFrameEndCallback(action);
            break;
         default:
            handle = composer.scheduleFrameEndCallback(action);
      }

      return handle;
   }

   @Override
   public final boolean equals(Object other) {
      byte kind = this.kind;
      boolean result = false;
      switch (kind) {
         case 0:
            // Both interfaces are required; an object implementing only one of them never equals
            // this, even with a matching delegate.
            if (other instanceof FrameEndRegistrar && other instanceof FunctionDelegateOwner) {
               result = this.getFunctionDelegate().equals(((FunctionDelegateOwner)other).getFunctionDelegate());
            }
            break;
         default:
            if (other instanceof FrameEndRegistrar && other instanceof FunctionDelegateOwner) {
               result = this.getFunctionDelegate().equals(((FunctionDelegateOwner)other).getFunctionDelegate());
            }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      int hash;
      switch (this.kind) {
         case 0:
            // Hashes the same delegate that equals compares, so equal instances always get equal
            // hashes.
            hash = this.getFunctionDelegate().hashCode();
            break;
         default:
            hash = this.getFunctionDelegate().hashCode();
      }

      return hash;
   }
}
