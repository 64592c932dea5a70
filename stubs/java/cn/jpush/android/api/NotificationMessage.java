// Stand-in for JPush (cn.jpush.android), written from this project's calls.
package cn.jpush.android.api;

/**
 * A push shown as a notification.
 */
public class NotificationMessage {

    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** The push's extras as a JSON string. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + '\''
                + ", notificationContent='" + notificationContent + '\''
                + ", notificationExtras='" + notificationExtras + '\'' + '}';
    }
}
