/*
 * The buttons of the apps dialog's "no browser" notice. The notice closes itself first; the apps
 * list stays open under it. Mode 0 (the positive button) plays the select sound, mode 1 (the
 * negative button) the close sound.
 */
package unnamed;

import com.prirelin.linktothemap.R;

public final class AppsDialogAction implements Runnable {
    public final AppsDialogFragment fragment;
    public final byte mode;

    public AppsDialogAction(AppsDialogFragment fragment, byte mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            fragment.playMenuSelectSound();
        } else if (fragment.isAdded()) {
            SoundRequest request = SoundEffects.newRequest();
            request.soundRes = R.raw.lttp_pause_close;
            request.play(fragment.requireContext());
        }
    }
}
