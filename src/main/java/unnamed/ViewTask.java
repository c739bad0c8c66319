package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Runs just before the title's logo view is drawn (mode 10): loads the logo lttm_logo into it at
 * the view's measured size, keeping the logo's proportions.
 */
public final class ViewTask implements Runnable {
    public final Context context;
    public final ImageView view;
    public final byte mode;

    public ViewTask(Context context, ImageView view, byte mode) {
        this.context = context;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void run() {
        Picasso.with(this.context).load(DrawableResources.lttm_logo)
                .resize(this.view.getWidth(), this.view.getHeight()).centerInside().into(this.view);
    }
}
