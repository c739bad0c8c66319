/*
 * Builds one of five text-based views for a Context, chosen by the kind byte fixed at
 * construction, all using the typeface given then. The factory is used through
 * Function1.invoke, which takes the Context as its argument and returns the view as an
 * Object, so callers must know which kind they created to cast the result. Kinds 0 to 2 return a
 * directly styled TextView. Kind 3 returns a vertical LinearLayout holding a title and a body
 * TextView, and any other kind returns a padded TextView on the window background.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class ContextViewFactory implements Function1 {
   /**
    * Selects the variant in invoke: 0, 1, 2 and 3 each have their own case, and every other value
    * falls to the window-style view.
    */
   public final byte kind;
   public final Typeface typeface;

   public ContextViewFactory(Typeface typeface, byte kind) {
      this.kind = kind;
      this.typeface = typeface;
   }

   // Builds a styled view for the given context; the kind picks the variant.
   @Override
   public final Object invoke(Object arg) {
      // The argument is cast unchecked, so anything but a Context throws ClassCastException before
      // any view is built.
      Context context = (Context)arg;
      TextView windowView;
      switch (kind) {
         case 0:
            TextView squareView = new TextView(context);
            squareView.setBackgroundResource(DrawableResources.lttp_square_background);
            squareView.setTextColor(AppFontStyler.TEXT_COLOR);
            squareView.setTextSize(18.0F);
            squareView.setGravity(Gravity.CENTER);
            // Padding here is in raw pixels, not scaled by density; kind 1 differs from kind 0
            // only in using 24 on every side instead of 20 horizontal and 16 vertical.
            squareView.setPadding(20, 16, 20, 16);
            squareView.setTypeface(typeface);
            squareView.setShadowLayer(0.01F, 2.0F, 2.0F, AppFontStyler.SHADOW_COLOR);
            return squareView;
         case 1:
            TextView paddedView = new TextView(context);
            paddedView.setBackgroundResource(DrawableResources.lttp_square_background);
            paddedView.setTextColor(AppFontStyler.TEXT_COLOR);
            paddedView.setTextSize(18.0F);
            paddedView.setGravity(Gravity.CENTER);
            paddedView.setPadding(24, 24, 24, 24);
            paddedView.setTypeface(typeface);
            paddedView.setShadowLayer(0.01F, 2.0F, 2.0F, AppFontStyler.SHADOW_COLOR);
            return paddedView;
         case 2:
            // Kind 2 gets no background, size or gravity and is made non-clickable and
            // non-focusable, so touches and focus go to whatever contains it.
            TextView labelView = new TextView(context);
            labelView.setTextColor(AppFontStyler.TEXT_COLOR);
            labelView.setTypeface(typeface);
            labelView.setClickable(false);
            labelView.setFocusable(false);
            labelView.setShadowLayer(0.01F, 2.0F, 2.0F, AppFontStyler.SHADOW_COLOR);
            return labelView;
         case 3:
            // Margins in this layout are given in dp and turned into pixels by multiplying by
            // density; at density 1.5 each 12 becomes 18 and the 8 becomes 12.
            float density = context.getResources().getDisplayMetrics().density;
            TextView titleView = new TextView(context);
            // applyStyle sets the app font (the typeface given here), the text colour and the
            // shadow, as the kinds above do by hand.
            AppFontStyler.getInstance().applyStyle(titleView, context);
            titleView.setTextSize(18.0F);
            titleView.setGravity(Gravity.CENTER);
            TextView bodyView = new TextView(context);
            AppFontStyler.getInstance().applyStyle(bodyView, context);
            bodyView.setTextSize(16.0F);
            bodyView.setGravity(Gravity.CENTER);
            LinearLayout layout = new LinearLayout(context);
            // The title sits above the body; both children use width MATCH_PARENT and height
            // WRAP_CONTENT.
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundResource(DrawableResources.lttp_square_background);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = MathKt.roundToInt(12.0F * density);
            titleParams.bottomMargin = MathKt.roundToInt(8.0F * density);
            layout.addView(titleView, titleParams);
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bodyParams.setMarginStart(MathKt.roundToInt(12.0F * density));
            bodyParams.setMarginEnd(MathKt.roundToInt(12.0F * density));
            bodyParams.bottomMargin = MathKt.roundToInt(12.0F * density);
            layout.addView(bodyView, bodyParams);
            // Unlike every other case, this returns the LinearLayout rather than a TextView.
            return layout;
         default:
            float windowDensity = context.getResources().getDisplayMetrics().density;
            windowView = new TextView(context);
            windowView.setBackgroundResource(DrawableResources.lttp_rect_window);
            AppFontStyler.getInstance().applyStyle(windowView, context);
            windowView.setGravity(Gravity.CENTER);
            // At density 1.5 this gives 18 px left and right and 15 px top and bottom.
            int left = MathKt.roundToInt(12.0F * windowDensity);
            int top = MathKt.roundToInt(10.0F * windowDensity);
            int right = MathKt.roundToInt(12.0F * windowDensity);
            int bottom = MathKt.roundToInt(10.0F * windowDensity);
            windowView.setPadding(left, top, right, bottom);
      }

      // Only the default case reaches here; every numbered case returns from inside the switch.
      return windowView;
   }
}
