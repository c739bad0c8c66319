/*
 * Runnable that animates the vertical translation of the layout's s view, with the direction
 * picked by kind. Kind 0 moves it back to zero and any other value moves it up by its own height.
 * Both paths call f() first and then store the new animator in O, with P as its listener.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayAnimator implements Runnable {
    public final byte kind;
    public final ActionBarOverlayLayout layout;

    public ActionBarOverlayAnimator(ActionBarOverlayLayout actionBarOverlayLayout, byte b) {
        this.kind = b;
        this.layout = actionBarOverlayLayout;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ActionBarOverlayLayout actionBarOverlayLayout = this.layout;
        switch (b) {
            case 0:
                // Slide the top bar back to its resting position
                actionBarOverlayLayout.f();
                actionBarOverlayLayout.O = actionBarOverlayLayout.s.animate().translationY(0.0F).setListener(actionBarOverlayLayout.P);
                break;
            default:
                // Slide the top bar up by its own height
                actionBarOverlayLayout.f();
                // If the view is 120 pixels tall, the target translation is -120.
                actionBarOverlayLayout.O = actionBarOverlayLayout.s.animate().translationY(-actionBarOverlayLayout.s.getHeight()).setListener(actionBarOverlayLayout.P);
                break;
        }
    }
}
