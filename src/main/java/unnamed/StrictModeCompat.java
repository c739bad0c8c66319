/*
 * Permits unsafe intent launches on the given VM policy builder and returns the builder for
 * chaining.
 */
package unnamed;

import android.os.StrictMode;

public abstract class StrictModeCompat {

    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(
        StrictMode.VmPolicy.Builder builder) {
      return builder.permitUnsafeIntentLaunch();
    }
}
