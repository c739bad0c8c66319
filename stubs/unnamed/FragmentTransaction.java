/*
 * Stands in for AndroidX's FragmentTransaction (BackStackRecord): one operation, run at once by
 * FragmentManager.executeSingleAction. It is never added to the back stack.
 */
package unnamed;

public final class FragmentTransaction {
    public static final int OP_REPLACE = 2;
    public static final int OP_REMOVE = 3;

    public final FragmentManager manager;
    public boolean addingToBackStack;
    int op;
    int containerId;
    Fragment fragment;
    String tag;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Sets the operation: op 2 replaces the fragments in the container view containerId by
     * fragment under tag.
     */
    public final void addOperation(int containerId, Fragment fragment, String tag, int op) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        this.op = op;
    }

    public final void remove(Fragment fragment) {
        this.fragment = fragment;
        this.op = OP_REMOVE;
    }
}
