/*
 * Turns a Context, passed as the untyped input, into a vertical LinearLayout with a heading
 * TextView above a body TextView, both with the same typeface, color and shadow. All styling is
 * fixed in the constructor, so every invoke call builds a fresh, independent view tree with
 * identical settings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Builds a vertical layout holding a title and a body text view.
 */
public final class ToastViewFactory implements Function1 {

    public final boolean isSmall;
    public final Typeface typeface;
    public final long sizeSp;

    public final Function0 background;

    public final int paddingH;
    public final int paddingV;
    public final int topMargin;

    public ToastViewFactory(
       final boolean isSmall,
       final Typeface typeface,
       final long sizeSp,
       final Function0 background,
       final int paddingH,
       final int paddingV,
       final int topMargin)
    {
        this.isSmall = isSmall;
        this.typeface = typeface;
        this.sizeSp = sizeSp;
        this.background = background;
        this.paddingH = paddingH;
        this.paddingV = paddingV;
        this.topMargin = topMargin;
    }

    @Override
    public final Object invoke(Object input) {
        // The input must be a Context; any other object throws ClassCastException.
        Context context = (Context) input;

        // toast head text view
        final TextView tvHead = new TextView(context);
        tvHead.setTextColor(AppFontStyler.TEXT_COLOR);

        // The heading size depends only on isSmall, 16 or 18 in the default unit of setTextSize,
        // independent of sizeSp.
        tvHead.setTextSize(isSmall ? 16 : 18);
        tvHead.setGravity(Gravity.CENTER);

        tvHead.setTypeface(typeface);
        tvHead.setClickable(false);
        tvHead.setFocusable(false);
        tvHead.setShadowLayer(0.01f, 2, 2, AppFontStyler.SHADOW_COLOR);

        final TextView tvBody = new TextView(context);
        tvBody.setTextColor(AppFontStyler.TEXT_COLOR);

        // Only the body uses the configured sizeSp, a packed text unit whose low 32 bits hold the
        // size as float bits.
        tvBody.setTextSize(Float.intBitsToFloat((int) sizeSp));
        tvBody.setGravity(Gravity.CENTER);

        tvBody.setTypeface(typeface);
        tvBody.setClickable(false);
        tvBody.setFocusable(false);
        tvBody.setShadowLayer(0.01f, 2, 2, AppFontStyler.SHADOW_COLOR);

        final LinearLayout parent = new LinearLayout(context);
        parent.setOrientation(LinearLayout.VERTICAL);
        // The Function0 is only tested for presence here: it selects lttp_rect_background when present
        // and lttp_rect_window when null.
        parent.setBackgroundResource(background != null ? DrawableResources.lttp_rect_background : DrawableResources.lttp_rect_window);
        parent.setPadding(paddingH, paddingV, paddingH, paddingV);
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        parent.addView(tvHead, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // topMargin sets the gap between heading and body; the heading gets default layout params.
        params.topMargin = topMargin;

        parent.addView(tvBody, params);
        return parent;
    }
}
