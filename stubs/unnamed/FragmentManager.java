/*
 * Stands in for AndroidX's FragmentManager: the fragments of one activity, found by tag. A plain
 * fragment's view is put into its container view; a dialog fragment shows its own dialog.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FragmentManager {
    public final HostActivity activity;
    /**
     * The added fragments by tag.
     */
    final LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();

    public FragmentManager(HostActivity activity) {
        this.activity = activity;
    }

    public final Fragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    /**
     * Runs the transaction's one operation at once. Remove takes the fragment's view out of its
     * container; replace removes the fragments shown in the container, then adds the new one and
     * puts its view there.
     */
    public final void executeSingleAction(FragmentTransaction transaction, boolean allowStateLoss) {
        Fragment fragment = transaction.fragment;
        if (transaction.op == FragmentTransaction.OP_REMOVE) {
            remove(fragment);
            return;
        }
        ViewGroup container = (ViewGroup) activity.findViewById(transaction.containerId);
        for (Fragment shown : new ArrayList<>(fragments.values())) {
            if (shown.view != null && shown.view.getParent() == container) {
                remove(shown);
            }
        }
        add(fragment, transaction.tag);
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(activity.getLayoutInflater(), container);
        container.addView(fragment.view);
        fragment.onViewCreated(fragment.view);
    }

    final void add(Fragment fragment, String tag) {
        fragment.activity = activity;
        fragment.manager = this;
        fragment.tag = tag;
        fragments.put(tag, fragment);
    }

    /**
     * Drops the fragment's tag, takes its view out of its parent and detaches it.
     */
    final void remove(Fragment fragment) {
        fragments.remove(fragment.tag);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.activity = null;
    }

    final void dispatchConfigurationChanged(Configuration newConfig) {
        for (Fragment fragment : new ArrayList<>(fragments.values())) {
            fragment.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Dismisses the open dialogs when the activity is destroyed.
     */
    final void dispatchDestroy() {
        for (Fragment fragment : new ArrayList<>(fragments.values())) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismiss();
            }
        }
    }
}
