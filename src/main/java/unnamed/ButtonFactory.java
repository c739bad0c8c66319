package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 builds a styled Button from a Context using the stored Typeface. Mode 1 sets the stored
 * text on an existing Button and returns Unit.INSTANCE.
 */
public final class ButtonFactory implements Function1 {

    public final byte mode;
    public final Object payload;
    public final boolean large;

    public ButtonFactory(boolean isLarge, Typeface typeface) {
        this.mode = 0;
        this.payload = typeface;
        this.large = isLarge;
    }

    public ButtonFactory(String text, boolean isLarge) {
        this.mode = 1;
        this.payload = text;
        this.large = isLarge;
    }

    @Override
    public Object invoke(Object target) {
        byte m = this.mode;
        boolean big = this.large;
        Object p = this.payload;
        if (m == 0) {
            Typeface font = (Typeface) p;
            Context ctx = (Context) target;
            // getClass() throws NullPointerException on a null target before any Button is built.
            ctx.getClass();
            Button b = new Button(ctx);
            int bgResId = DrawableResources.lttp_rect_background;
            b.setBackgroundResource(bgResId);
            AppFontStyler fontStylerA = AppFontStyler.getInstance();
            fontStylerA.getClass();
            b.setTextColor(AppFontStyler.TEXT_COLOR);
            b.setTextSize(big ? 17.0f : 16.0f);
            b.setTypeface(font);
            AppFontStyler fontStylerB = AppFontStyler.getInstance();
            fontStylerB.getClass();
            AppFontStyler fontStylerC = AppFontStyler.getInstance();
            fontStylerC.getClass();
            AppFontStyler fontStylerD = AppFontStyler.getInstance();
            fontStylerD.getClass();
            AppFontStyler fontStylerE = AppFontStyler.getInstance();
            fontStylerE.getClass();
            float r = 2.0f;
            float depth = 2.0f;
            float forward = 0.01f;
            int shadowColor = AppFontStyler.SHADOW_COLOR;
            // The arguments are in platform order radius, dx, dy: the smallest radius (0 would
            // remove the shadow) and an offset of 2 by 2 in the shadow colour.
            b.setShadowLayer(forward, r, depth, shadowColor);
            return b;
        } else {
            String text = (String) p;
            Button b = (Button) target;
            b.getClass();
            b.setText(text);
            // Here large text is 17 and normal text is 18, the reverse of mode 0's 17 and 16.
            b.setTextSize(big ? 17.0f : 18.0f);
            return Unit.INSTANCE;
        }
    }
}
