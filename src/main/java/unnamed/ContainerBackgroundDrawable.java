/*
 * A Drawable that draws on behalf of another object chosen by kind. Kind 0 reads the
 * ActionBarContainer fields v, u, s, t and w to pick which of its drawables to draw and which one
 * supplies the outline. Any other kind passes drawing to a DrawDelegate and uses the base Drawable
 * outline. getOpacity returns 0 for every kind.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ContainerBackgroundDrawable extends Drawable {

    public final Object target;
    public final byte kind;

    public ContainerBackgroundDrawable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void applyAlpha(int alpha) {}

    private final void applyAlphaDefault(int alpha) {}

    private final void applyColorFilter(ColorFilter colorFilter) {}

    private final void applyColorFilterDefault(ColorFilter colorFilter) {}

    @Override
    public final void draw(Canvas canvas) {
        final byte kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                ActionBarContainer container = (ActionBarContainer) target;
                // When v is set only u is drawn. Otherwise s is drawn first and t is drawn over it
                // only when w is set.
                if (container.v) {
                    Drawable drawable = container.u;
                    if (drawable != null) {
                        drawable.draw(canvas);
                    }
                } else {
                    Drawable drawable2 = container.s;
                    if (drawable2 != null) {
                        drawable2.draw(canvas);
                    }
                    Drawable drawable3 = container.t;
                    if (drawable3 != null && container.w) {
                        drawable3.draw(canvas);
                    }
                }
                break;
            }
            default:
                ((DrawDelegate) target).draw(canvas);
                break;
        }
    }

    @Override
    public final int getOpacity() {
        switch (this.kind) {
            default:
                return 0;
        }
    }

    @Override
    public final void getOutline(Outline out) {
        switch (this.kind) {
            case 0:
                ActionBarContainer container = (ActionBarContainer) this.target;
                // The outline comes from u when v is set and from s otherwise, and t never
                // supplies it; a null drawable leaves out unchanged.
                if (container.v) {
                    if (container.u != null) {
                        container.u.getOutline(out);
                    }
                } else {
                    Drawable drawable = container.s;
                    if (drawable != null) {
                        drawable.getOutline(out);
                    }
                }
                break;
            default:
                // Non-container kinds use the base Drawable outline.
                super.getOutline(out);
                break;
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        switch (this.kind) {
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        switch (this.kind) {
        }
    }
}
