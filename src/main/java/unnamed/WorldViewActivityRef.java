package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.prirelin.linktothemap.Activities.LTTMWorldViewActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Holds a world view activity in a final field that is never replaced. It is the Picasso target of
 * the map's underlay image: the loaded bitmap goes into the underlay view, and the activity then
 * drops the reference it kept to this target.
 */
public final class WorldViewActivityRef implements Target {
    public final LTTMWorldViewActivity activity;

    /**
     * Wraps the given world view activity.
     * @param activity the Activity instance to store
     */
    public WorldViewActivityRef(LTTMWorldViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        activity.mapUnderlayView.setImageBitmap(bitmap);
        activity.underlayLoadTarget = null;
    }

    /**
     * A failed load leaves the underlay as it was.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
