// Stand-in for AndPermission (com.yanzhenjie.permission), written from this project's calls.
package com.yanzhenjie.permission.runtime;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Headless fragment that asks the system for permissions, hands the result to its request and
 * removes itself.
 */
public class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5a;

    private PermissionRequest request;
    private List<String> asked;

    static void request(FragmentActivity activity, List<String> permissions, PermissionRequest request) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.request = request;
        fragment.asked = permissions;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionFragment.class.getName())
                .commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // After the activity was recreated the request is gone and nobody waits for the result.
        if (request == null) {
            return;
        }
        // An interrupted request comes back with empty arrays: everything asked counts as denied.
        List<String> answered = Arrays.asList(permissions);
        List<String> denied = new ArrayList<>();
        for (String permission : asked) {
            int i = answered.indexOf(permission);
            if (i < 0 || i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        request.onResult(denied);
    }
}
