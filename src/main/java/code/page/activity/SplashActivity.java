/*
 * Launch screen that requests storage and phone-state runtime permissions through AndPermission.
 * Once they are granted, it waits 2000 ms and then opens MainActivity or LoginActivity, depending
 * on the login status in UserDataManage. A plain refusal ends the process. A permanent refusal
 * offers the system settings instead, and returning from there runs checkPermissions() again. The
 * delayed navigation is a Runnable posted on a Handler and removed in onDestroy.
 */
package code.page.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import cn.elvenia.ymall.R;

import code.common.manage.UserDataManage;
import code.common.permission.DefaultRationale;
import code.common.permission.PermissionSetting;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Created along with the Activity on the main thread, so skipMainRun later runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private final int REQUEST_CODE_SETTING = 101;

    public static void startAc(Context activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        checkPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending Runnable keeps skip() from opening another screen if this one is
        // destroyed during the 2-second wait.
        handler.removeCallbacks(skipMainRun);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for the settings request code, whatever its resultCode, leads to a new
        // permission check.
        if (REQUEST_CODE_SETTING == requestCode) {
            checkPermissions();
        }
    }

    /**
     * Left empty so the back key cannot leave the splash screen while permissions are pending or
     * the delay is running.
     */
    @Override
    public void onBackPressed() {

    }

    private void checkPermissions() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .rationale(new DefaultRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        handler.postDelayed(skipMainRun, 2000);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        BaseActivity activity = getActivity();
                        // A permanent refusal can only be undone in the settings page, so it gets
                        // the settings dialog; a plain refusal ends the app at once.
                        if (AndPermission.hasAlwaysDeniedPermission(activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE)) {
                            PermissionSetting.showSetting(activity, REQUEST_CODE_SETTING, data, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    exit();
                                }
                            });
                        } else {
                            exit();
                        }
                    }
                })
                .start();
    }

    private Runnable skipMainRun = new Runnable() {
        @Override
        public void run() {
            skip();
        }
    };

    /**
     * finish() comes after the next screen is started, so the splash screen is not left on the
     * back stack.
     */
    private void skip() {
        if (UserDataManage.isLogin(this)) {
            MainActivity.startAc(this);
        } else {
            LoginActivity.startAc(this);
        }
        finish();
    }

    private void exit() {
        // System.exit(0) ends the whole process once the Activity is finished.
        finish();
        System.exit(0);
    }

}
