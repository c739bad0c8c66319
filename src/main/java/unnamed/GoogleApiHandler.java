/*
 * Handler that, on message 1, checks Play Services availability for the app again and posts an
 * error notification for four specific statuses. It runs on the looper of the thread that built
 * it, or on the main looper if that thread has none.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class GoogleApiHandler extends LooperHandler {
   public final Context context;
   public final PlayServicesAvailability availability;

   public GoogleApiHandler(PlayServicesAvailability availability, Context context) {
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), (byte) 1);
      this.availability = availability;
      // Stores the application context instead of the one passed in, so the handler keeps no
      // reference to the caller's own context.
      this.context = context.getApplicationContext();
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      // Any other message code is only logged, and nothing else happens.
      if (what != 1) {
         Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
      } else {
         int versionCode = PlayServicesVersion.VERSION_CODE;
         PlayServicesAvailability availability = this.availability;
         Context context = this.context;
         int status = availability.checkAvailability(context, versionCode);
         int defaultStatus = PlayServicesUtil.DEFAULT_STATUS;
         // Only these four statuses post a notification, and every other status, including
         // success, shows nothing.
         if (status == 1 || status == 2 || status == 3 || status == 9) {
            Intent intent = availability.getErrorResolutionIntent(status, context, "n");
            // If there is no resolution intent, the notification is still shown, with a null
            // PendingIntent.
            PendingIntent pendingIntent = intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592);
            availability.showErrorNotification(context, status, pendingIntent);
         }

      }
   }
}
