/*
 * Hands out SP wrappers over private preference files. Three fixed files are opened once when the
 * singleton is built with the context from the first getInstance call. Other names go through a
 * one-entry cache that keeps only the most recently requested file.
 */
package code.common.manage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import code.common.sp.SP;

public class SpManage {

    private SP appSp = null;
    private SP webCookieSp = null;
    private SP userInfoSp = null;
    private String spName = null;
    private SP sp = null;
    private static SpManage instance;

    private SpManage(Context context) {
        appSp = new SP(context, "SpApp", Context.MODE_PRIVATE);
        userInfoSp = new SP(context, "SpUserInfo", Context.MODE_PRIVATE);
        webCookieSp = new SP(context, "SpWebCookie", Context.MODE_PRIVATE);
    }

    public static SpManage getInstance(Context context) {
        // Double-checked locking, so only the first caller builds the instance; contexts passed on
        // later calls are ignored.
        if (instance == null)
            synchronized (SpManage.class) {
                if (instance == null) instance = new SpManage(context);
            }
        return instance;
    }

    public static SP getAppSp(Context context) {
        return getInstance(context).appSp;
    }

    public static SP getUserInfoSp(Context context) {
        return getInstance(context).userInfoSp;
    }

    public static SP getWebCookieSp(Context context) {
        return getInstance(context).webCookieSp;
    }

    public static SP getSp(Context context, @NonNull String spName) {
        return getInstance(context).getCachedSp(context, spName);
    }

    private SP getCachedSp(Context context, @NonNull String spName) {
        // TextUtils.equals treats two nulls as equal; since spName starts as null, the first call
        // with a name always builds a new SP. Requesting "A", "B", "A" builds three SP objects,
        // because each name change replaces the single cached one.
        if (!TextUtils.equals(this.spName, spName)) {
            this.spName = spName;
            this.sp = new SP(context, spName, Context.MODE_PRIVATE);
        }
        return sp;
    }
}
