/*
 * Callback interface whose one method receives a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleListener {
    void onBundle(Bundle bundle);
}
