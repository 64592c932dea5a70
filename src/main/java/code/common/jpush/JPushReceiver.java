/*
 * Handles JPush callbacks for custom messages, notification taps and arriving notifications. A tap
 * brings the app forward when it is in the background. If no activity is tracked this is a cold
 * start through SplashActivity; otherwise the most recently tracked activity is relaunched. An
 * arriving notification whose extras parse to type "1" makes every tracked MainActivity refresh
 * its messages when a user is logged in; with no login, the notification is dismissed. Both
 * handlers read the activity list kept by ActivityLifecycleManage and swallow any exception.
 */
package code.common.jpush;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import code.common.manage.ActivityLifecycleManage;
import code.common.manage.UserDataManage;
import code.model.PushInfo;
import code.page.activity.MainActivity;
import code.page.activity.SplashActivity;
import code.utils.CommonUtils;

public class JPushReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        try {
            // When the app is already in the foreground, a tap does nothing further.
            if (!ActivityLifecycleManage.getInstance().isForeground()) {
                if (ActivityLifecycleManage.getInstance().activities.size() == 0) {
                    Intent intent = new Intent(context, SplashActivity.class);
                    // NEW_TASK is required because a receiver's context is not an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    try {
                        int lastIndex = ActivityLifecycleManage.getInstance().activities.size();
                        if (lastIndex > 0) {
                            // Treats the last list entry as the top activity. SINGLE_TOP with
                            // CLEAR_TOP brings that existing instance back instead of stacking a
                            // new copy.
                            Activity activity = ActivityLifecycleManage.getInstance().activities.get(lastIndex - 1);
                            Intent intent = new Intent(context, activity.getClass());
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);
        try {
            // notificationExtras is a JSON string; Gson returns null for empty input, and the next
            // line handles that case.
            PushInfo info = CommonUtils.getGson().fromJson(message.notificationExtras, PushInfo.class);
            if (info == null) return;
            // Only type "1" is acted on; notifications of other types are left as shown.
            if (TextUtils.equals("1", info.getType())) {
                if (UserDataManage.isLogin(context)) {
                    for (Activity activity : ActivityLifecycleManage.getInstance().activities) {
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).refreshMessage();
                        }
                    }
                } else {
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // With no login, the notification just shown is removed by its id.
                    notificationManager.cancel(message.notificationId);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {

    }
}
