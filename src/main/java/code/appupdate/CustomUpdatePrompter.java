/*
 * Handles the update library's prompt step with AlertDialogs. showPrompt asks the user, and
 * confirming calls download. download opens a progress dialog and hands the transfer to the update
 * proxy. The listener callbacks write to the shared progressBar field and close progressDialog
 * when the transfer completes or fails. Each dialog step first checks that the activity is not
 * finishing, so no dialog is shown on an activity that is going away.
 */
package code.appupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import code.widget.ToastSet;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * 发现新版本的提示框；确认后下载并显示进度，下载完成后安装
 */
public class CustomUpdatePrompter implements IUpdatePrompter {

    private Activity mActivity;
    /**
     * Both fields are set by download and read from the listener, so a second download replaces
     * the references the first one's callbacks use.
     */
    private AlertDialog progressDialog;
    private ProgressBar progressBar;

    public CustomUpdatePrompter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void showPrompt(@NonNull final UpdateEntity updateEntity, @NonNull final IUpdateProxy updateProxy) {
        if (mActivity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                .setTitle("发现新版本 " + updateEntity.getVersionName())
                .setMessage(updateEntity.getUpdateContent())
                .setCancelable(!updateEntity.isForce())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The prompt closes before the download starts so only the progress dialog
                        // remains.
                        dialog.dismiss();
                        download(updateEntity, updateProxy);
                    }
                });
        // 强制更新时不能取消
        if (!updateEntity.isForce()) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void download(UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        if (mActivity.isFinishing()) return;
        progressBar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Converts 20dp to pixels with rounding: at density 2.0 this is 40.5, truncated to 40.
        int padding = (int) (20 * mActivity.getResources().getDisplayMetrics().density + 0.5f);
        progressBar.setPadding(padding, padding, padding, padding);
        progressDialog = new AlertDialog.Builder(mActivity)
                .setTitle("正在下载")
                .setView(progressBar)
                .setCancelable(false)
                .show();
        updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
            @Override
            public void onStart() {
                progressBar.setProgress(0);
            }

            @Override
            public void onProgress(float progress, long total) {
                // The value is treated as a 0 to 1 fraction scaled to the bar's max of 100: 0.456
                // becomes 46.
                progressBar.setProgress(Math.round(progress * 100));
            }

            @Override
            public boolean onCompleted(File file) {
                dismiss(progressDialog);
                // 返回true由下载服务打开安装界面
                return true;
            }

            @Override
            public void onError(Throwable throwable) {
                dismiss(progressDialog);
                // Only a toast is shown; the dialog is already closed and nothing retries.
                ToastSet.showText(mActivity, "下载失败");
            }
        });
    }

    private void dismiss(Dialog dialog) {
        // Skips a dialog that was never created, is already closed, or belongs to a finishing
        // activity.
        if (dialog != null && dialog.isShowing() && !mActivity.isFinishing()) {
            dialog.dismiss();
        }
    }
}
