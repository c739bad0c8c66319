/*
 * The world view's Picasso callback for the map image. Mode 1 is a new map: its underlay image is
 * loaded too, then the map is shown. Mode 0 is a floor change of the same map: the map is shown
 * again. A failed load shows the view all the same, so the loading screen does not stay up.
 */
package unnamed;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;
import com.squareup.picasso.Callback;

public final class LoadCallback implements Callback {
    public final LTTMWorldViewActivity activity;
    public final byte mode;

    public LoadCallback(LTTMWorldViewActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess() {
        if (mode == 1) {
            activity.loadUnderlayImage();
        }
        activity.updateMapView();
    }

    @Override
    public void onError() {
        activity.updateMapView();
    }
}
