/*
 * Holds two references, an androidx.fragment.app.b and a HostHandle, fixed at construction.
 */
package unnamed;

public final class FragmentHost {
    public final androidx.fragment.app.b activity;
    public final HostHandle host;
    public FragmentHost(androidx.fragment.app.b activity, HostHandle host) {
        this.activity = activity;
        this.host = host;
    }
}
