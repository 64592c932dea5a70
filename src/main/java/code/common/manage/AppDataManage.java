/*
 * Keeps the Application in a static field and derives version and FileProvider details from it.
 * init must run before any other method, because each of them reads that field.
 */
package code.common.manage;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import code.MApplication;

/**
 * 应用全局数据：Application及版本信息
 */
public class AppDataManage {

    private static MApplication application;

    /**
     * 在MApplication.onCreate中调用
     */
    public static void init(MApplication app) {
        application = app;
    }

    public static MApplication getApplication() {
        return application;
    }

    /**
     * 版本号，取不到时为0
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // Falls back to 0 when the package info is unavailable, which makes any server versionCode
        // above 0 look newer.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名，取不到时为""
     */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        // Also maps a null versionName to "", so callers never receive null.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * FileProvider的authority，与清单中声明的一致
     */
    public static String getFileProviderStr() {
        // Example: package a.b gives the authority a.b.fileprovider.
        return getApplication().getPackageName() + ".fileprovider";
    }

    private static PackageInfo getPackageInfo() {
        try {
            // Flags 0 requests only basic package info, which is enough for versionCode and
            // versionName.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
