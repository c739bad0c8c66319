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
    public final boolean compact;

    public ButtonFactory(boolean compact, Typeface typeface) {
        this.mode = 0;
        this.payload = typeface;
        this.compact = compact;
    }

    public ButtonFactory(String text, boolean compact) {
        this.mode = 1;
        this.payload = text;
        this.compact = compact;
    }

    @Override
    public Object invoke(Object target) {
        if (mode == 0) {
            Typeface font = (Typeface) payload;
            Context context = (Context) target;
            // getClass() throws NullPointerException on a null target before any Button is built.
            context.getClass();
            Button button = new Button(context);
            button.setBackgroundResource(DrawableResources.lttp_rect_background);
            button.setTextColor(AppFontStyler.TEXT_COLOR);
            button.setTextSize(compact ? 17.0f : 16.0f);
            button.setTypeface(font);
            // The arguments are in platform order radius, dx, dy: the smallest radius (0 would
            // remove the shadow) and an offset of 2 by 2 in the shadow colour.
            button.setShadowLayer(0.01f, 2.0f, 2.0f, AppFontStyler.SHADOW_COLOR);
            return button;
        } else {
            String text = (String) payload;
            Button button = (Button) target;
            button.getClass();
            button.setText(text);
            // Here compact text is 17 and normal text is 18, the reverse of mode 0's 17 and 16.
            button.setTextSize(compact ? 17.0f : 18.0f);
            return Unit.INSTANCE;
        }
    }
}
