/*
 * Callback that receives one PrefetchItem per call.
 */
package unnamed;

public interface ItemListener {
    void onItem(PrefetchItem item);
}
