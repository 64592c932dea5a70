// Stand-in for JPush (cn.jpush.android), written from this project's calls.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Gives this install its push registration id and clears the app's notifications. Pushes reach
 * the app as broadcasts handled by {@link cn.jpush.android.service.JPushMessageReceiver}.
 */
public class JPushInterface {

    /** SharedPreferences file of the stand-in. */
    public static final String SP_NAME = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void init(Context context) {
        getRegistrationID(context.getApplicationContext());
    }

    public static void setDebugMode(boolean debugMode) {
    }

    /**
     * This install's id, made once and kept in the app's SharedPreferences.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
