/*
 * Moves packed 64-bit colors between the app's color-space ids and the Paint API. Reading shifts
 * ids from 16 upward up by one. Writing shifts them down or converts the color to au.e. Blend
 * modes are set from an index through mr.z.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;

public final class PaintColorHelper {
    public static final PaintColorHelper INSTANCE = new PaintColorHelper();

    // Color space ids from 16 upwards are shifted up by one when read from the paint.
    public final long getSafeColorLong(Paint paint) {
        long color = paint.getColorLong();
        // The low six bits hold the color-space id; for example, id 20 becomes 21 while the other
        // 58 bits stay.
        int colorSpaceId = (int) (color & 63);
        return colorSpaceId >= 16 ? (color & ~63) | ((long) (colorSpaceId + 1)) : color;
    }

    public final void setBlendModeFromIndex(Paint paint, int index) {
        paint.setBlendMode(mr.z(index));
    }

    // Colors in color spaces the platform cannot take are converted first; other ids from 16 upwards are shifted down by one.
    public final void setColorSafely(Paint paint, long color) {
        int colorSpaceId = (int) (color & 63);
        long result = color;

        if (colorSpaceId != au.u.c && colorSpaceId != au.x.c && colorSpaceId != au.s.c && colorSpaceId != au.t.c) {
            // A color equal to all-zero components in au.u is written as plain 0.
            if (ow2.a(color, f30.a(0.0f, 0.0f, 0.0f, 0.0f, au.u))) {
                result = 0;
            } else if (colorSpaceId > 15) {
                // Inside this branch, only ids au.v and au.w below SDK 34 are converted to au.e.
                // Any other id above 15 drops by one, so 20 becomes 19.
                result = (colorSpaceId != au.u.c && (colorSpaceId != au.v.c && colorSpaceId != au.w.c || Build.VERSION.SDK_INT >= 34) && (colorSpaceId != au.x.c || Build.VERSION.SDK_INT >= 36))
                        ? (color & ~63) | ((long) (colorSpaceId - 1))
                        : tt.a(color, au.e);
            }
        } else {
            // Ids au.u, au.x, au.s and au.t are always converted to au.e before setting.
            result = tt.a(color, au.e);
        }

        paint.setColor(result);
    }
}
