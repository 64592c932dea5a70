// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.android.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jiguang.share.wechat.Wechat;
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
    public static final int ERROR_NOT_INSTALLED = 40009;
    /** Error code for a platform this stand-in does not share to. */
    public static final int ERROR_UNSUPPORTED_PLATFORM = 40001;

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Context sContext;
    private static PlatformConfig sPlatformConfig;
    private static boolean sDebugMode;

    public static void init(Context context, PlatformConfig platformConfig) {
        sContext = context.getApplicationContext();
        sPlatformConfig = platformConfig;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = new Platform(platformName);
        String shareActivity;
        if (Wechat.Name.equals(platformName)) {
            shareActivity = WECHAT_CHAT_ACTIVITY;
        } else if (WechatMoments.Name.equals(platformName)) {
            shareActivity = WECHAT_MOMENTS_ACTIVITY;
        } else {
            final Exception error = new Exception("不支持的分享平台: " + platformName);
            runOnMain(() -> listener.onError(platform, Platform.ACTION_SHARE, ERROR_UNSUPPORTED_PLATFORM, error));
            return;
        }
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
