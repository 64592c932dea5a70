/*
 * Shows a dialog naming the denied permissions and offers to open this app's system settings page.
 * The user can then grant them there by hand. The labels come from DefaultRationale.transformText,
 * and cancelling is reported only to the optional callback.
 */
package code.common.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import java.util.List;

/**
 * 权限被永久拒绝时，提示去系统设置页开启
 */
public class PermissionSetting {

    public static void showSetting(Activity activity, int requestCode, List<String> permissions) {
        // Delegates with no cancel callback, so "取消" just closes the dialog.
        showSetting(activity, requestCode, permissions, null);
    }

    /**
     * @param requestCode 设置页以startActivityForResult打开，返回时在onActivityResult中收到
     * @param onCancel    点击"取消"时回调，可为null
     */
    public static void showSetting(final Activity activity, final int requestCode, List<String> permissions,
                                   final DialogInterface.OnClickListener onCancel) {
        String message = "请在设置中开启以下权限：\n" + TextUtils.join("、", DefaultRationale.transformText(permissions));
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI points the settings screen at this app's own details
                        // page.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        // Uses startActivityForResult so the activity hears back with requestCode
                        // when the user returns from settings.
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // onCancel is optional; with null, cancelling only closes the dialog.
                        if (onCancel != null) {
                            onCancel.onClick(dialog, which);
                        }
                    }
                })
                .show();
    }
}
