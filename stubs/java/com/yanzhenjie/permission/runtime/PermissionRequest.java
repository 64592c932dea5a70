// Stand-in for AndPermission (com.yanzhenjie.permission), written from this project's calls.
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * One runtime permission request. start() reports onGranted with all the permissions when every
 * one is granted, otherwise asks the system (after the rationale, when the system says one is due)
 * and reports onGranted or onDenied with the denied ones. The app starts it on the main thread.
 */
public class PermissionRequest {
    private final Activity activity;
    private final List<String> permissions;
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(Activity activity, List<String> permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        final List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        if (deniedList.isEmpty()) {
            onResult(deniedList);
            return;
        }
        if (rationale != null) {
            for (String permission : deniedList) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    rationale.showRationale(activity, deniedList, new RequestExecutor() {
                        @Override
                        public void execute() {
                            PermissionFragment.request((FragmentActivity) activity, deniedList, PermissionRequest.this);
                        }

                        @Override
                        public void cancel() {
                            onResult(deniedList);
                        }
                    });
                    return;
                }
            }
        }
        PermissionFragment.request((FragmentActivity) activity, deniedList, this);
    }

    /** Reports the outcome: onGranted with every permission asked for, or onDenied with the denied ones. */
    void onResult(List<String> deniedList) {
        if (deniedList.isEmpty()) {
            if (granted != null) {
                granted.onAction(new ArrayList<>(permissions));
            }
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }
}
