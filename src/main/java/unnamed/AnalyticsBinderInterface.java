/*
 * Binder interface that reports a version and logs one named event with its parameters, timestamp
 * and origin.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface AnalyticsBinderInterface extends IInterface {
    int getVersion();

    void logEvent(long timestamp, Bundle params, String origin, String name);
}
