/*
 * Stands in for AndroidX's OnBackPressedCallback, the base of the app's back callbacks.
 */
package unnamed;

public class BackPressCallback {
    /**
     * Only an enabled callback takes Back.
     */
    public boolean enabled;

    public BackPressCallback(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Called for Back while this is the last enabled callback. The base does nothing, so Back is
     * swallowed.
     */
    public void handleOnBackPressed() {
    }
}
