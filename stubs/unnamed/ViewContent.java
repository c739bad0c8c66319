/*
 * Stands in for a Compose content lambda: content built from plain views, which it adds to the
 * ComposeView that shows it.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewContent {
    /**
     * Adds the content's views to host (and may keep host to redraw them later).
     */
    void attach(ViewGroup host);
}
