/*
 * The world view's Back (mode 2): an open inventory panel is closed; in a dungeon its world map is
 * loaded; on a world map the view is left.
 */
package unnamed;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;
import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.MapCategory;

public final class LifecycleCallback extends BackPressCallback {
    public final LTTMWorldViewActivity activity;
    public final byte mode;

    public LifecycleCallback(LTTMWorldViewActivity activity, byte mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.inventoryVisible) {
            activity.hideInventory();
            return;
        }
        LTTMMap map = MapState.getState().currentMap;
        if (map != null && map.getCategory() != MapCategory.WORLD) {
            activity.loadMap(map.getParentMap());
            return;
        }
        activity.finish();
    }
}
