/*
 * Process-wide singleton that gives TextViews one look: a font loaded from the app's assets, a
 * fixed text color and a hard offset shadow. getInstance creates the single instance under the
 * class lock. applyStyle loads or reuses the cached Typeface before setting it on the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public final class AppFontStyler {
    public static final int SHADOW_COLOR;
    public static final int TEXT_COLOR;
    public static AppFontStyler instance;
    public Typeface typeface;

    static {
        TEXT_COLOR = Color.parseColor("#F8F8FF");
        SHADOW_COLOR = Color.parseColor("#2230A8");
    }

    public static AppFontStyler getInstance() {
        // Locking on the class makes concurrent first calls share one instance.
        synchronized (AppFontStyler.class) {
            AppFontStyler styler = instance;
            if (styler == null) {
                styler = new AppFontStyler();
                instance = styler;
            }
            return styler;
        }
    }

    public final void applyStyle(TextView textView, Context context) {
        textView.setTypeface(this.loadTypeface(context));
        textView.setTextColor(TEXT_COLOR);
        // A radius of 0 would remove the shadow; the smallest radius with offsets of 2, 2 draws a
        // near hard-edged copy of the text, 2 pixels right and 2 down.
        textView.setShadowLayer(0.01f, 2.0f, 2.0f, SHADOW_COLOR);
    }

    public final Typeface loadTypeface(Context context) {
        Context appContext = context.getApplicationContext();
        Typeface cached = this.typeface;
        // The asset is read only on the first call; later calls return the cached Typeface
        // whichever context they pass.
        if (cached == null) {
            Typeface created = Typeface.createFromAsset(
                appContext.getResources().getAssets(),
                "fonts/return_of_gannon.ttf"
            );
            this.typeface = created;
            return created;
        }
        return cached;
    }
}
