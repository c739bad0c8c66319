/*
 * The app's notice dialog: a title, a message and one or two buttons worded by language ("jp" or
 * "eng"). Each button closes the dialog, then runs its action; a null second action hides the
 * second button. The dialog can't be cancelled, so one of the actions always runs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.prirelin.linktothemap.R;

public abstract class MessageDialog {

    /**
     * With linkify set, the web addresses in the message can be tapped.
     */
    public static void show(String title, String message, String language, boolean linkify,
                            Runnable positiveAction, Runnable negativeAction, Context context) {
        boolean japanese = "jp".equals(language);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        View root = LayoutInflater.from(context).inflate(R.layout.lttm_message_dialog, null, false);
        AppFontStyler styler = AppFontStyler.getInstance();

        TextView titleText = root.findViewById(IdRes.dialog_alert_title_text);
        styler.applyStyle(titleText, context);
        titleText.setText(title);
        TextView messageText = root.findViewById(IdRes.dialog_alert_text);
        styler.applyStyle(messageText, context);
        messageText.setText(message);
        if (linkify) {
            Linkify.addLinks(messageText, Linkify.WEB_URLS);
        }

        bindButton(root.findViewById(IdRes.dialog_positive_button),
                japanese ? R.string.dialog_positive_button_jp : R.string.dialog_positive_button_en,
                positiveAction, dialog, context);
        bindButton(root.findViewById(IdRes.dialog_negative_button),
                japanese ? R.string.dialog_negative_button_jp : R.string.dialog_negative_button_en,
                negativeAction, dialog, context);

        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    private static void bindButton(Button button, int label, Runnable action, Dialog dialog, Context context) {
        if (action == null) {
            button.setVisibility(View.GONE);
            return;
        }
        AppFontStyler.getInstance().applyStyle(button, context);
        button.setText(label);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            action.run();
        });
    }
}
