/*
 * Window rules shared by the dialogs of the title screen: each dialog window is a fraction of the
 * activity's screen, chosen by orientation.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import kotlin.math.MathKt;

public final class DialogWindows {

    /**
     * Lets the dialog window lay out over the system bars, as the activities' windows do
     * (WindowUtils.setUpWindow), so a fraction of the screen given to setSize is not cut down to
     * the space between the bars.
     */
    public static void prepare(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * Sizes the window to the given fractions of the activity's screen width and height; for
     * example 0.95 by 0.9 of a 1080 by 1920 screen gives 1026 by 1728 pixels.
     */
    public static void setSize(float widthFraction, float heightFraction, Activity activity, Window window) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        window.setLayout(MathKt.roundToInt(metrics.widthPixels * widthFraction),
                MathKt.roundToInt(metrics.heightPixels * heightFraction));
    }

    /**
     * Sizes the window to the given width fraction; the height is that of the other dialogs: the
     * whole screen in landscape, 0.9 of it otherwise.
     */
    public static void applyWidthRatio(Activity activity, Window window, float widthFraction) {
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        setSize(widthFraction, landscape ? 1.0f : 0.9f, activity, window);
    }
}
