/*
 * Plays a navigation sound for a focus move. It maps the zk0 kind to a focus direction through
 * fl0.c and picks a sound effect constant. On SDK 31 and up that constant comes from za.b, which
 * also gets the boolean; otherwise it comes from SoundEffectConstants. The sound plays on
 * soundPlayer, and kinds that map to null play nothing.
 */
package unnamed;

import android.os.Build;
import android.os.DeadObjectException;
import android.view.SoundEffectConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundEffectHandler implements Function2 {
    public final l6 soundPlayer;

    public SoundEffectHandler(l6 soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override 
    public final Object invoke(Object a1, Object a2) {
        byte kind = ((zk0) a1).a;
        boolean result = ((Boolean) a2).booleanValue();
        Integer androidXFocusDirection = fl0.c(kind);

        Integer androidXFocusDirection2 = androidXFocusDirection;
        if (androidXFocusDirection != null) {
            int i = ((Number) androidXFocusDirection2).intValue();

            Integer androidSoundEffectDirection = null;
            if (Build.VERSION.SDK_INT >= 31) {
                boolean repeating = result;

                androidSoundEffectDirection = za.b(i, repeating);
            }


            Integer soundEffectDirection =
                    androidSoundEffectDirection == null ? SoundEffectConstants.getContantForFocusDirection(i) : androidSoundEffectDirection;
            try {
                // Lets the compiler accept catching the checked DeadObjectException.
                if (false) {
                    throw (DeadObjectException) null;
                }
                l6 player = this.soundPlayer;
                int i2 = soundEffectDirection.intValue();

                player.playSoundEffect(i2);
            } catch (DeadObjectException ignored) {
            }
        }

        return Unit.INSTANCE;
    }
}
