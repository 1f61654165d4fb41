package app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.View;

final public class NotificationHelper {
    public static NotificationChannel createChannel(){
        String n = "channel_appdownloader";
        String desc = n;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Fixed id, so registering this channel again updates the existing channel instead of
        // adding one. Requires API 26.
        String id = "111111";
        return new NotificationChannel(id, desc, importance);
    }
    public static void reserved(){}

    public static void enableAutofill(View view){
        // Requires API 26.
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }

}
