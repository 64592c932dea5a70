/*
 * Static helpers shared by pages: a lazily created Gson, a check and a settings shortcut for
 * notifications, a status-bar spacer, and a share flow. The share flow shows
 * ShareUrlOrGoodsPosterPopup and, for either Wechat choice, sends a webpage through
 * JShareInterface. The only state kept is the cached Gson. A share's result comes back only as a
 * toast on the given activity.
 */
package code.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import code.widget.ToastSet;
import code.widget.usealone.ShareUrlOrGoodsPosterPopup;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * Created on first use by getGson and then reused by every caller.
     */
    private static Gson gson;

    /**
     * 全局共用的Gson，与NetManage的一样宽松解析并输出null字段
     */
    public static Gson getGson() {
        // Checked once without the lock for the common case, then again inside it, so two threads
        // that both saw null build only one instance.
        if (gson == null) {
            synchronized (CommonUtils.class) {
                if (gson == null) {
                    gson = new GsonBuilder().setLenient().serializeNulls().create();
                }
            }
        }
        return gson;
    }

    /**
     * 通知权限是否开启
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reports whether the app's notifications are enabled as a whole, not per channel.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页，8.0以下打开应用详情页
     */
    public static void toNotificationSetting(Activity activity) {
        Intent intent;
        // From API 26 the system has a per-app notification screen that takes the package as an
        // extra; older versions only have the app details screen, addressed by a "package:" URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }

    /**
     * 沉浸式状态栏下，把fill的高度设为状态栏高度并填充颜色
     *
     * @param fill  占位的View
     * @param color 填充颜色
     */
    public static void setStatusBar(Context context, View fill, @ColorInt int color) {
        int height = 0;
        // The framework's status_bar_height dimension is looked up by name. An id of 0 means it
        // was not found; height then stays 0 and the spacer collapses.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        // fill must already carry layout params, as it does once inflated inside a parent;
        // otherwise params is null and the next line throws.
        ViewGroup.LayoutParams params = fill.getLayoutParams();
        params.height = height;
        fill.setLayoutParams(params);
        fill.setBackgroundColor(color);
    }

    /**
     * 弹出分享框，分享网页到微信好友或朋友圈
     *
     * @param title   标题
     * @param content 描述
     * @param url     网页地址
     * @param img     缩略图地址
     */
    public static void shareUrl(final FragmentActivity activity, final String title, final String content,
                                final String url, final String img) {
        ShareUrlOrGoodsPosterPopup popup = ShareUrlOrGoodsPosterPopup.newInstance();
        popup.setCallBack(new ShareUrlOrGoodsPosterPopup.CallBack() {
            @Override
            public void shareType(ShareUrlOrGoodsPosterPopup.ShareType shareType) {
                // The popup dismisses itself after this call.
                String platform;
                // Only the two Wechat choices share; any other ShareType returns without sending
                // anything.
                if (shareType == ShareUrlOrGoodsPosterPopup.ShareType.WECHAT) {
                    platform = Wechat.Name;
                } else if (shareType == ShareUrlOrGoodsPosterPopup.ShareType.WXCIRCLE) {
                    platform = WechatMoments.Name;
                } else {
                    return;
                }
                ShareParams params = new ShareParams();
                // SHARE_WEBPAGE sends a link built from the title, text, url and image URL rather
                // than a picture.
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setTitle(title);
                params.setText(content);
                params.setUrl(url);
                params.setImageUrl(img);
                // Each outcome only shows a toast on the activity; nothing is retried or passed
                // back to the caller of shareUrl.
                JShareInterface.share(platform, params, new PlatActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                        ToastSet.showText(activity, "分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int action, int errorCode, Throwable error) {
                        // Falls back to a fixed failure text when the error, or its message, is
                        // null or empty.
                        String msg = error == null ? null : error.getMessage();
                        ToastSet.showText(activity, TextUtils.isEmpty(msg) ? "分享失败" : msg);
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        ToastSet.showText(activity, "分享取消");
                    }
                });
            }
        });
        popup.show(activity.getSupportFragmentManager(), "ShareUrlOrGoodsPosterPopup");
    }
}
