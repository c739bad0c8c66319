package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads a view by a base padding plus the system bar insets. Mode 0 is the title's button
 * container: all four sides. Mode 1 is the world view's inventory panel, which comes down from
 * the top of the screen: left, top and right, while the bottom keeps the base padding alone.
 */
public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final int basePadding;
    public final byte mode;

    public InsetsPaddingListener(int basePadding, byte mode) {
        this.basePadding = basePadding;
        this.mode = mode;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        int bottom = this.basePadding;
        if (this.mode == 0) {
            bottom += insets.getSystemWindowInsetBottom();
        }
        view.setPadding(this.basePadding + insets.getSystemWindowInsetLeft(),
                this.basePadding + insets.getSystemWindowInsetTop(),
                this.basePadding + insets.getSystemWindowInsetRight(),
                bottom);
        return insets;
    }
}
