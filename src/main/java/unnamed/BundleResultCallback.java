/*
 * Binder interface whose one method delivers a result Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleResultCallback extends IInterface {
    public abstract void onResult(Bundle bundle);
}
