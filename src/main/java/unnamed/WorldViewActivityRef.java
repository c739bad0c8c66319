package unnamed;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;

/**
 * Holds a world view activity in a final field that is never replaced.
 */
public final class WorldViewActivityRef {
    public final LTTMWorldViewActivity activity;

    /**
     * Wraps the given world view activity.
     * @param activity the Activity instance to store
     */
    public WorldViewActivityRef(LTTMWorldViewActivity activity) {
        this.activity = activity;
    }
}
