/*
 * Finishes an animator-driven fragment effect when its animation ends. It releases the view from
 * the container's transition, applies the operation's final state when needed, marks the effect
 * complete on its owning operation and logs at verbose level.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public final class TransitionEndListener extends AnimatorListenerAdapter {
   public final ViewGroup container;
   public final boolean isPop;
   public final FragmentOperation operation;
   public final AnimatorEffectInfo transitionInfo;
   public final View view;

   public TransitionEndListener(ViewGroup container, View view, boolean isPop, FragmentOperation operation, AnimatorEffectInfo transitionInfo) {
      super();
      this.container = container;
      this.view = view;
      this.isPop = isPop;
      this.operation = operation;
      this.transitionInfo = transitionInfo;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Ending the view transition first lets the container stop holding the view before its final
      // state is applied.
      this.container.endViewTransition(this.view);
      // In all other cases the view is left as the animation ended it.
      if (this.isPop || this.operation.finalState == ViewFinalState.GONE) {
         ViewFinalState finalState = this.operation.finalState;
         View view = this.view;
         finalState.applyState(view, this.container);
      }

      ((FragmentOperation)this.transitionInfo.owner.operation).completeEffect(this.transitionInfo);
      if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
         StringBuilder message = new StringBuilder("Animator from operation ");
         message.append(this.operation);
         message.append(" has ended.");
         Log.v("FragmentManager", message.toString());
      }
   }
}
