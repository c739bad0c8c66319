/*
 * Stands in for AndroidX's DialogFragment: a fragment whose view is shown in a dialog window.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;

public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    /**
     * The dialog holding the view, made by show.
     */
    public Dialog dialog;
    /**
     * Set by the lifecycle methods of subclasses; nothing reads it.
     */
    public boolean called;

    /**
     * Adds the fragment under the tag and runs onCreate, onCreateView and onViewCreated, then shows
     * the view in a dialog without a title and runs onResume.
     */
    public void show(FragmentManager manager, String tag) {
        manager.add(this, tag);
        onCreate(null);
        view = onCreateView(activity.getLayoutInflater(), null);
        onViewCreated(view);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Back, a touch outside and dismiss() all end in onDismiss.
        dialog.setOnDismissListener(this);
        dialog.show();
        onResume();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Called once the dialog is gone. The base removes the fragment, which frees its tag.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (manager != null) {
            manager.remove(this);
        }
    }
}
