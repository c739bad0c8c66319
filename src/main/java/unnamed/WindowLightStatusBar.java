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
            // Turning on clears one window flag and adds the sign-bit flag before the visibility
            // bit 16 is ORed in.
            window.clearFlags(134217728);
            window.addFlags(Integer.MIN_VALUE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(16 | decorView.getSystemUiVisibility());
            return;
        }
        View decorView2 = window.getDecorView();
        // -17 is the complement of 16, so only that bit is cleared, and window flags set by an
        // earlier call stay as they are.
        decorView2.setSystemUiVisibility((-17) & decorView2.getSystemUiVisibility());
    }
}
