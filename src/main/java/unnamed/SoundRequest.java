/*
 * One sound effect to play: set soundRes to the effect's raw resource, then play.
 */
package unnamed;

import android.content.Context;

public final class SoundRequest {
    public int soundRes;

    /**
     * Plays the effect through the effect pool, if effects are enabled.
     */
    public void play(Context context) {
        SoundEffects.ensureInstance();
        SoundEffects.instance.play(context, soundRes);
    }
}
