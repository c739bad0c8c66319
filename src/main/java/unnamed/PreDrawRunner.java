// Mirrors AndroidX OneShotPreDrawListener.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs a task once, just before the view is next drawn, when its size is known. The listener
 * removes itself after that run, and also when the view is detached before it was drawn.
 */
public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable task;

    private PreDrawRunner(View view, Runnable task) {
        this.view = view;
        this.task = task;
    }

    public static void add(View view, Runnable task) {
        PreDrawRunner runner = new PreDrawRunner(view, task);
        view.getViewTreeObserver().addOnPreDrawListener(runner);
        view.addOnAttachStateChangeListener(runner);
    }

    @Override
    public boolean onPreDraw() {
        remove();
        this.task.run();
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        remove();
    }

    /**
     * The view's current tree observer is the one that holds the listener: an observer taken
     * before the view was attached is merged into the window's on attach.
     */
    private void remove() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        this.view.removeOnAttachStateChangeListener(this);
    }
}
