// Stand-in for JPush (cn.jpush.android), written from this project's calls.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Turns push broadcasts into callbacks. A received notification push is first shown as a real
 * notification; tapping it sends {@link #ACTION_NOTIFICATION_OPENED} back to this receiver.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";

    public static final String EXTRA_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** The push's extras as a JSON string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** Notification channel of the shown pushes (API 26+). */
    public static final String CHANNEL_ID = "jpush";
    private static final String KEY_LAST_NOTIFICATION_ID = "last_notification_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            NotificationMessage message = toNotificationMessage(intent);
            // The id in the broadcast is replaced by a counter kept in the shared preferences
            // file, so the first push is given 1 and the next 2; this id keys both the
            // notification and its PendingIntent.
            message.notificationId = nextNotificationId(context);
            showNotification(context, intent, message);
            onNotifyMessageArrived(context, message);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, toNotificationMessage(intent));
        } else if (ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(EXTRA_EXTRA);
            onMessage(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /**
     * This stub never calls this method; JPush calls it when a button on a multi-action
     * notification is tapped.
     */
    public void onMultiActionClicked(Context context, Intent intent) {
    }

    private static NotificationMessage toNotificationMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(EXTRA_TITLE);
        message.notificationContent = intent.getStringExtra(EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(EXTRA_EXTRA);
        return message;
    }

    private static synchronized int nextNotificationId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(JPushInterface.SP_NAME, Context.MODE_PRIVATE);
        int id = sp.getInt(KEY_LAST_NOTIFICATION_ID, 0) + 1;
        sp.edit().putInt(KEY_LAST_NOTIFICATION_ID, id).apply();
        return id;
    }

    private void showNotification(Context context, Intent intent, NotificationMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent opened = new Intent(intent)
                .setAction(ACTION_NOTIFICATION_OPENED)
                .setClass(context, getClass())
                .putExtra(EXTRA_NOTIFICATION_ID, message.notificationId);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getBroadcast(context, message.notificationId, opened, flags);
        CharSequence title = TextUtils.isEmpty(message.notificationTitle)
                ? context.getApplicationInfo().loadLabel(context.getPackageManager())
                : message.notificationTitle;
        // This stub always shows the system info icon, while JPush by default uses the app's own
        // icon.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(message.notificationContent)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(message.notificationId, notification);
    }
}
