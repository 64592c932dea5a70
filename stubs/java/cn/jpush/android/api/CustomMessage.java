// Stand-in for JPush (cn.jpush.android), written from this project's calls.
package cn.jpush.android.api;

/**
 * A push delivered to the app without a notification.
 */
public class CustomMessage {

    public String message;
    /** The push's extras as a JSON string. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + '\'' + ", extra='" + extra + '\'' + '}';
    }
}
