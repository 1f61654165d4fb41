/*
 * Builds a notification channel with a fixed id and name at default importance, and marks a view
 * as important for autofill; reserved does nothing.
 */
package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.View;

final public class NotificationHelper {
    public static NotificationChannel createChannel(){
        return new NotificationChannel("111111", "channel_appdownloader", NotificationManager.IMPORTANCE_DEFAULT);
    }
    public static void reserved(){}

    public static void enableAutofill(View view){
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

}
