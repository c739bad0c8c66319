package unnamed;

import com.prirelin.linktothemap.Activities.LTTMTitleScreenActivity;

/**
 * Back on the title screen (mode 1) leaves the app. It marks the music as started before
 * finishing, so the title's onDestroy stops the music player and releases the sound effects.
 */
public final class TitleBackCallback extends BackPressCallback {
    public final LTTMTitleScreenActivity activity;
    public final byte mode;

    public TitleBackCallback(LTTMTitleScreenActivity activity, byte mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void handleOnBackPressed() {
        this.activity.musicStarted = true;
        this.activity.finish();
    }
}
