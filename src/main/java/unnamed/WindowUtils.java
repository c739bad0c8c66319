package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Window setup shared by the three screens: the window draws edge to edge, behind the system
 * bars, and the views that must stay clear of the bars take the bar sizes as extra padding.
 */
public final class WindowUtils {

    /**
     * Lets the content reach under the status and navigation bars, which are made transparent.
     * Called before the content view is set.
     */
    public static void setUpWindow(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        } else {
            // Before API 30 the same layout is asked for through the system UI flags.
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Pads the view by the given base padding plus the system bar insets on each side. The
     * listener runs each time insets are dispatched, so requestApplyInsets() (after a rotation)
     * computes the padding again from the same base.
     */
    public static void applyInsetsPadding(View view, int left, int top, int right, int bottom) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            v.setPadding(left + insets.getSystemWindowInsetLeft(),
                    top + insets.getSystemWindowInsetTop(),
                    right + insets.getSystemWindowInsetRight(),
                    bottom + insets.getSystemWindowInsetBottom());
            return insets;
        });
    }
}
