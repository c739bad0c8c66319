/*
 * Adapts platform WindowInsetsAnimation callbacks to an InsetsAnimationController by wrapping each
 * platform animation in one InsetsAnimationState. That state is kept in animationMap from the
 * first callback that sees the animation until onEnd. onPrepare, onStart, onProgress and onEnd all
 * go through getOrCreateAnimation, so the controller gets the same state object for the whole
 * animation. onProgress refreshes each state's fraction and passes the running set as a read-only
 * list, and onStart converts the controller's bounds back into platform Bounds. The dispatch mode
 * given to the platform is 1 (continue on subtree) when dispatchToChildren is set, and 0 (stop)
 * otherwise.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
    /**
     * Unmodifiable view created together with pendingAnimations, so the controller always gets the
     * same list object, and it reflects every later clear and add.
     */
    public List animationsView;
    /**
     * Maps each platform animation to its state; an entry is removed only in onEnd.
     */
    public final HashMap animationMap = new HashMap();
    public final InsetsAnimationController controller;
    /**
     * Null until the first onProgress call, then cleared and refilled on every later call.
     */
    public ArrayList pendingAnimations;

    public InsetsAnimationCallback(InsetsAnimationController controller) {
        super(controller.dispatchToChildren ? 1 : 0);
        this.controller = controller;
    }

    /**
     * Returns the cached state, or builds one with zero and null values, attaches a
     * PlatformAnimationImpl wrapping the platform animation, and caches it so that later callbacks
     * reuse it.
     */
    public final InsetsAnimationState getOrCreateAnimation(WindowInsetsAnimation windowInsetsAnimation) {
        HashMap map = this.animationMap;
        InsetsAnimationState existing = (InsetsAnimationState) map.get(windowInsetsAnimation);
        if (existing != null) {
            return existing;
        }
        InsetsAnimationState created = new InsetsAnimationState(0, null, 0L);
        created.impl = new PlatformAnimationImpl(windowInsetsAnimation);
        map.put(windowInsetsAnimation, created);
        return created;
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onEnd(WindowInsetsAnimation insetsAnimation) {
        this.controller.onAnimationEnd(getOrCreateAnimation(insetsAnimation));
        // The entry is removed only after the controller has been notified, so the state still
        // exists during onAnimationEnd and the map does not keep finished animations.
        this.animationMap.remove(insetsAnimation);
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final void onPrepare(WindowInsetsAnimation animation) {
        this.controller.onAnimationPrepare(getOrCreateAnimation(animation));
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsets onProgress(WindowInsets platformInsets, List runningAnimations) {
        ArrayList pending = this.pendingAnimations;
        if (pending == null) {
            ArrayList<InsetsAnimationState> created = new ArrayList<>(runningAnimations.size());
            this.pendingAnimations = created;
            this.animationsView = Collections.unmodifiableList(created);
        } else {
            pending.clear();
        }
        // Walks the platform list from last to first, so pendingAnimations holds the running
        // animations in reverse order, each carrying its current fraction before the controller
        // runs.
        for (int index = runningAnimations.size() - 1; index >= 0; index--) {
            WindowInsetsAnimation animation = (WindowInsetsAnimation) runningAnimations.get(index);
            InsetsAnimationState animationState = getOrCreateAnimation(animation);
            float fraction = animation.getFraction();
            animationState.impl.setFraction(fraction);
            this.pendingAnimations.add(animationState);
        }
        // The platform insets are wrapped as an InsetsSnapshot, and the insets the controller
        // returns are converted back for the platform.
        return this.controller.onAnimationProgress(InsetsSnapshot.fromPlatform(null, platformInsets), this.animationsView).toPlatform();
    }

    @Override // android.view.WindowInsetsAnimation.Callback
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationState animationState = getOrCreateAnimation(animation);
        AnimationBounds startBounds = this.controller.onAnimationStart(animationState, new AnimationBounds(bounds));
        // Throws NullPointerException if the controller returned null bounds.
        startBounds.getClass();
        BoundsHelper.ensureSupported();
        // Both bounds are converted from EdgeInsets to platform Insets before the platform Bounds
        // is built.
        return BoundsHelper.createBounds(((EdgeInsets) startBounds.lowerBound).toPlatformInsets(), ((EdgeInsets) startBounds.upperBound).toPlatformInsets());
    }
}
