/*
 * Switches the status bar appearance by setting or clearing one system UI visibility bit on the
 * decor view; window flags change only when turning it on.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowLightStatusBar extends WindowBarController {
    public WindowLightStatusBar(Window window) {
        super(window);
    }

    @Override
    public final void setLightStatusBar(boolean isLight) {
        Window window = this.window;
        if (isLight) {
            // Turning on clears the translucent status flag and adds the sign-bit flag before the
            // light status bar bit 8192 is ORed in.
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(8192 | decorView.getSystemUiVisibility());
            return;
        }
        View decorView2 = window.getDecorView();
        // -8193 is the complement of 8192, so only that bit is cleared, and window flags set by an
        // earlier call stay as they are.
        decorView2.setSystemUiVisibility((-8193) & decorView2.getSystemUiVisibility());
    }
}
