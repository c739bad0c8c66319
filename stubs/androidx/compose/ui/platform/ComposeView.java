/*
 * Stands in for Compose's ComposeView: a FrameLayout that shows content made of plain views.
 */
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ComposableLambda;

public class ComposeView extends FrameLayout {
    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param defaultsMask Kotlin's mask of defaulted arguments, not a style attribute.
     */
    public ComposeView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, attrs);
    }

    public void setViewCompositionStrategy(Object strategy) {
    }

    /**
     * Replaces the shown content: the holder's content adds its views to this view.
     */
    public void setContent(ComposableLambda content) {
        removeAllViews();
        content.block.attach(this);
    }
}
