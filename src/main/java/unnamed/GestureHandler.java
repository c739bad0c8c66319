/*
 * The world view's gesture listeners. Mode 1 sees the touches on the map: a tap on a dungeon label
 * loads that dungeon. Mode 0 sees every touch of the screen and takes no gesture.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final LTTMWorldViewActivity activity;
    public final byte mode;

    public GestureHandler(LTTMWorldViewActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mode != 1) {
            return false;
        }
        // The overlay has the map view's bounds, so the map's touch coordinates are its own.
        DungeonLabel label = activity.dungeonLabelOverlay.findLabelAt(e.getX(), e.getY());
        if (label == null) {
            return false;
        }
        activity.loadMap(label.canonicalName);
        return true;
    }
}
