/*
 * Loads a list of sound effects into the effect pool ahead of their first play.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class SoundLoadTask implements Runnable {
    public final ArrayList<Integer> sounds;
    public final Context context;

    /**
     * The mode and the flag are not read; the splash, the only caller, passes 5 and false.
     */
    public SoundLoadTask(ArrayList<Integer> sounds, Context context, byte mode, boolean flag) {
        this.sounds = sounds;
        this.context = context;
    }

    @Override
    public final void run() {
        for (int soundRes : sounds) {
            SoundEffects.instance.loadSound(context, soundRes);
        }
    }
}
