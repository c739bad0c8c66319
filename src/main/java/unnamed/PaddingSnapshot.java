package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the world view's top bar by the left, top and right padding it was inflated with plus the
 * system bar insets on those sides. The bottom padding stays as it is.
 */
public final class PaddingSnapshot implements View.OnApplyWindowInsetsListener {
    public final int left;
    public final int top;
    public final int right;

    public PaddingSnapshot(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(this.left + insets.getSystemWindowInsetLeft(),
                this.top + insets.getSystemWindowInsetTop(),
                this.right + insets.getSystemWindowInsetRight(),
                view.getPaddingBottom());
        return insets;
    }
}
