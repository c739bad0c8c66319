package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message to the user.
 */
public final class MessageUtils {

    /**
     * Shows the message as a short toast.
     */
    public static void show(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
