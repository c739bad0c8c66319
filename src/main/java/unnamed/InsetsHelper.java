// Mirrors AndroidX ViewCompat.setOnApplyWindowInsetsListener, on the platform's own listener.
package unnamed;

import android.view.View;

public final class InsetsHelper {

    public static void setListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
