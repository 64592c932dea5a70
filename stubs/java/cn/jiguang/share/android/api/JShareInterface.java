// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.share.wechat.WechatMoments;

import java.util.HashMap;

/**
 * Shares to WeChat through the system share intent of the WeChat app.
 */
public class JShareInterface {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String WECHAT_CHAT_ACTIVITY = "com.tencent.mm.ui.tools.ShareImgUI";
    private static final String WECHAT_MOMENTS_ACTIVITY = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    /** Error code when WeChat is not installed. */
    private static final int ERROR_NOT_INSTALLED = 40009;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Context sContext;

    public static void init(Context context, PlatformConfig platformConfig) {
        // The platform config is ignored here, while JShare's own init registers the app
        // credentials that the config carries.
        sContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform();
        // The app shares only to WeChat chat or moments.
        String shareActivity = WechatMoments.Name.equals(platformName) ? WECHAT_MOMENTS_ACTIVITY : WECHAT_CHAT_ACTIVITY;
        PackageManager pm = sContext.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(WECHAT_PACKAGE);
        if (pm.resolveActivity(intent, 0) == null) {
            final Exception error = new Exception("微信未安装");
            runOnMain(() -> listener.onError(platform, Platform.ACTION_SHARE, ERROR_NOT_INSTALLED, error));
            return;
        }
        Intent target = new Intent(intent).setComponent(new ComponentName(WECHAT_PACKAGE, shareActivity));
        if (pm.resolveActivity(target, 0) != null) {
            intent = target;
        }
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(params.getText())) {
            text.append(params.getText());
        }
        if (!TextUtils.isEmpty(params.getUrl())) {
            text.append(text.length() > 0 ? "\n" : "").append(params.getUrl());
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
        // Completion is reported straight after the share screen is started, before WeChat answers
        // anything, so onCancel is never reached; JShare itself reports the result only after
        // WeChat calls back.
        runOnMain(() -> listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<String, Object>()));
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
