/*
 * Turns a failed request's Throwable into a user-facing message and handles an expired login. The
 * public showToastErrorMsg variants show the message as a toast, and the getErrorMsg variants only
 * return it; all four go through one private method that picks a string resource by exception type
 * and network state. A token-invalid NetException instead leads to invalidLogin, which shows a
 * toast and logs the user out.
 */
package code.net.callback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.elvenia.ymall.R;

import code.common.manage.ActivityLifecycleManage;
import code.common.manage.SpManage;
import code.common.manage.UserDataManage;
import code.net.NetException;
import code.net.NetManage;
import code.net.NetUtils;
import code.page.activity.LoginActivity;
import code.widget.ToastSet;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;

/**
 * net处理类
 */
public class DisposeUtils {

    /**
     * 描述：是否为Token失效.
     * -1
     */
    public static boolean isTokenInvalid(@NonNull NetException exception) {
        return NetManage.NET_ERR_CODE_TOKEN_INVALID == exception.getCode();
    }

    public static void showToastErrorMsg(Context context, Call call, Throwable t) {
        showToastErrorMsg(context, call, t, true, null);
    }

    public static void showToastErrorMsg(Context context, Call call, Throwable t, String customMsg) {
        showToastErrorMsg(context, call, t, true, customMsg);
    }

    public static String getErrorMsg(Context context, Call call, Throwable t) {
        return showToastErrorMsg(context, call, t, false, null);
    }

    public static String getErrorMsg(Context context, Call call, Throwable t, String customMsg) {
        return showToastErrorMsg(context, call, t, false, customMsg);
    }


    /**
     * 错误信息提示Toast.
     */
    private static String showToastErrorMsg(Context context, Call call, Throwable t, boolean isShow, String customMsg) {
        // Worked cases: NetException(-1001, "") gives the abnormal-returns text, NetException(5,
        // "Bad code") gives "Bad code", and NetException(5, "") with no custom text falls through
        // to the default error string.
        String errorMsg;
        if (t instanceof SocketTimeoutException) {
            errorMsg = context.getString(R.string.network_timeout_error);
        } else if (t instanceof ConnectException) {
            // A refused connection while the device reports a network is shown as a connection
            // error; with no network it is shown as disconnected.
            if (NetUtils.isNetworkConnected(context)) {
                errorMsg = context.getString(R.string.network_connect_error);
            } else {
                errorMsg = context.getString(R.string.network_disconnect_error);
            }
        } else if (t instanceof NetException) {
            NetException exception = (NetException) t;

            if (isTokenInvalid(exception)) {
                invalidLogin(context);
                // Returns null before the toast and default-message steps, even when reached from
                // getErrorMsg, and the logout happens in both cases, so callers must allow a null
                // message.
                return null;
            }

            if (NetManage.NET_ERR_CODE_ABNORMAL_RETURNS == exception.getCode()) {
                errorMsg = context.getString(R.string.network_abnormal_returns_error);
            } else if (!TextUtils.isEmpty(t.getMessage())) {
                errorMsg = t.getMessage();
            } else {
                errorMsg = customMsg;
            }

        } else {
            if (!NetUtils.isNetworkConnected(context)) {
                errorMsg = context.getString(R.string.network_disconnect_error);
            } else {
                errorMsg = customMsg;
            }
        }

        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = context.getString(R.string.network_default_error);
        }

        if (isShow) {
            ToastSet.showText(context, errorMsg);
        }

        return errorMsg;
    }


    /**
     * 无效登录提示后退出登录.
     */
    public static void invalidLogin(Context context) {
        // Does nothing when the user is not logged in, so a token error while logged out shows no
        // toast and does not run logout.
        if (!UserDataManage.isLogin(context)) return;
        ToastSet.showText(context, R.string.login_invalid, Toast.LENGTH_LONG);
        logout(context);
    }

    /**
     * 退出登录并返回到登录界面.
     */
    public static void logout(Context context) {
        // Clears push notifications, stored user data and web cookies, closes the open activities,
        // then opens the login screen.
        JPushInterface.clearAllNotifications(context);
        UserDataManage.getInstance(context).clear();
        SpManage.getWebCookieSp(context).clear();
        ActivityLifecycleManage.getInstance().finishAll();
        LoginActivity.startAc(context);
    }

}
