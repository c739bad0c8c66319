/*
 * Places the open inventory panel without animation (mode 9): the panel at the top, the top bar
 * below it and the bottom bar out of view, measured again, then ends the transition. The world
 * view posts it after a configuration change; it also ends the opening slide.
 */
package unnamed;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;

public final class LayoutRunnable implements Runnable {
    public final LTTMWorldViewActivity activity;
    public final byte mode;

    public LayoutRunnable(LTTMWorldViewActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.inventoryHeight = activity.inventoryPanel.getHeight();
        activity.inventoryPanel.setTranslationY(0.0f);
        activity.topMapBar.setTranslationY(activity.inventoryHeight);
        activity.bottomPanel.setTranslationY(activity.bottomPanel.getHeight());
        activity.inventoryAnimating = false;
        activity.transitioning = false;
    }
}
