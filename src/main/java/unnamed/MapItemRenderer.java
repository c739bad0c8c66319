/*
 * Acts as a view factory: given a Context, it builds a clickable card with a title line and a
 * smaller description line in the supplied typeface. The card is a FrameLayout with a rectangular
 * background that holds a vertical LinearLayout of the two TextViews, padded by paddingH and
 * paddingV. Clicks go to a listener built from clickListener and appVersion.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirelin.linktothemap.Objects.AppVersion;

import kotlin.jvm.functions.Function1;

public final class MapItemRenderer implements Function1 {
    public final Typeface typeface;
    /**
     * Sets the title size to 16sp when true and 18sp otherwise; the description stays at 14sp
     * either way.
     */
    public final boolean compact;
    public final int paddingH;
    public final int paddingV;
    public final Function1 clickListener;
    public final AppVersion appVersion;

    public MapItemRenderer(Typeface typeface, boolean compact, int paddingH, int paddingV, Function1 clickListener, AppVersion appVersion) {
        this.typeface = typeface;
        this.compact = compact;
        this.paddingH = paddingH;
        this.paddingV = paddingV;
        this.clickListener = clickListener;
        this.appVersion = appVersion;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Context: anything else fails the cast, and null fails the
        // getClass() check on the next line.
        Context ctx = (Context) obj;
        ctx.getClass();

        TextView titleText = new TextView(ctx);
        titleText.setTextColor(Color.WHITE);
        titleText.setMaxLines(1);
        // One line with an end ellipsis, so long titles are cut off rather than wrapped.
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTypeface(this.typeface);
        // Neither text view takes clicks or focus, which leaves touches and focus to the root
        // frame.
        titleText.setClickable(false);
        titleText.setFocusable(false);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.compact ? 16f : 18f);

        TextView descriptionText = new TextView(ctx);
        descriptionText.setTextColor(Color.WHITE);
        descriptionText.setMaxLines(1);
        descriptionText.setEllipsize(TextUtils.TruncateAt.END);
        descriptionText.setTypeface(this.typeface);
        descriptionText.setClickable(false);
        descriptionText.setFocusable(false);
        descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        LinearLayout textColumn = new LinearLayout(ctx);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setGravity(Gravity.CENTER_VERTICAL);
        // The same horizontal padding goes on the left and right, and the same vertical padding on
        // the top and bottom, inside the frame's background.
        textColumn.setPadding(this.paddingH, this.paddingV, this.paddingH, this.paddingV);

        textColumn.addView(titleText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textColumn.addView(descriptionText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout root = new FrameLayout(ctx);
        // The root fills its parent in both directions; the text column then fills the frame and
        // centres its two lines vertically.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundResource(DrawableResources.lttp_rect_background);
        root.setClickable(true);
        root.setFocusable(true);

        root.addView(textColumn, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Each call builds a fresh listener from the same clickListener and appVersion.
        root.setOnClickListener(new AppVersionClickListener(this.clickListener, this.appVersion, (byte) 2));

        return root;
    }
}
