package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Runs just before the title's background view is drawn: loads the chosen sky image into it at
 * the view's measured size, cropped to fill it.
 */
public final class SkyBackgroundTask implements Runnable {
    public final Context context;
    public final ImageView view;
    public final int resId;

    public SkyBackgroundTask(Context context, ImageView view, int resId) {
        this.context = context;
        this.view = view;
        this.resId = resId;
    }

    @Override
    public final void run() {
        Picasso.with(this.context).load(this.resId)
                .resize(this.view.getWidth(), this.view.getHeight()).centerCrop().into(this.view);
    }
}
