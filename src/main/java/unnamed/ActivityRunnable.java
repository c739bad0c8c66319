/*
 * Work the world view runs later. Mode 0 (run by the effect pool when the view is paused) pauses
 * the sound effects. Mode 1 (posted once the inventory panel is made visible) measures the panel
 * and slides it in from the top over 350 ms, moving the top bar down by the panel's height and the
 * bottom bar out of view; the end places the open panel and ends the transition. Mode 2 (the end
 * of the closing slide) removes the panel.
 */
package unnamed;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;

public final class ActivityRunnable implements Runnable {
    public final LTTMWorldViewActivity activity;
    public final byte mode;

    public ActivityRunnable(LTTMWorldViewActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                SoundEffects.instance.pauseAll();
                break;
            case 1:
                // hideInventory slides the panel back up by the height stored here.
                activity.inventoryHeight = activity.inventoryPanel.getHeight();
                activity.inventoryPanel.setTranslationY(-activity.inventoryHeight);
                activity.inventoryPanel.animate().translationY(0.0f).setDuration(350).start();
                activity.topMapBar.animate().translationY(activity.inventoryHeight).setDuration(350).start();
                activity.bottomPanel.animate().translationY(activity.bottomPanel.getHeight()).setDuration(350)
                        .withEndAction(new LayoutRunnable(activity, (byte) 9)).start();
                break;
            default:
                activity.removeInventory();
                break;
        }
    }
}
