/*
 * Explains to the user, before a permission request is repeated, which permissions are needed. The
 * dialog resumes or cancels the pending request through the RequestExecutor. transformText turns
 * raw permission names into short Chinese labels, and PermissionSetting uses it too.
 */
package code.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限前的说明弹框："继续"再次申请，"取消"放弃
 */
public class DefaultRationale implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Example: READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and CAMERA give the labels 存储 and
        // 相机, joined as "存储、相机".
        String message = "需要以下权限才能继续使用：\n" + TextUtils.join("、", transformText(permissions));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continues the paused request, which shows the system permission dialog
                        // again.
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancels the request, so it ends as denied.
                        executor.cancel();
                    }
                })
                .show();
    }

    /**
     * 权限名转为简短的中文名，重复的只保留一个
     */
    static List<String> transformText(List<String> permissions) {
        // Keeps first-seen order; contains is a linear scan, which is fine for the few permissions
        // in one request.
        List<String> textList = new ArrayList<>();
        for (String permission : permissions) {
            String text;
            switch (permission) {
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                // Both storage permissions share one label, so asking for both shows 存储 once.
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    text = "存储";
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    text = "电话";
                    break;
                case Manifest.permission.CAMERA:
                    text = "相机";
                    break;
                default:
                    // Permissions without a label are shown by their full raw name.
                    text = permission;
                    break;
            }
            if (!textList.contains(text)) {
                textList.add(text);
            }
        }
        return textList;
    }
}
