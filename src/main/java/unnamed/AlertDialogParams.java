/*
 * Mutable holder for the settings of an alert dialog: icon, title, custom view, list adapter,
 * listeners and checked position, plus a themed context and the layout inflater obtained from it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public Drawable icon;
    public CharSequence title;

    public FrameLayout customPanel;
    public View customView;
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public ListAdapter adapter;
    public boolean cancelable;
    public DialogInterface.OnClickListener clickListener;
    /**
     * Starts at -1, which is below every adapter position.
     */
    public int checkedItem = -1;
    public DialogSelectionListener selectionListener;

    public AlertDialogParams(ContextThemeWrapper context) {
        this.context = context;
        // The inflater is looked up once from the themed context, so views it inflates use that
        // context's theme.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
