// Stand-in for AndPermission (com.yanzhenjie.permission), written from this project's calls.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * Entry point for runtime permission requests.
 */
public class AndPermission {

    private AndPermission() {
    }

    /** The activity must be a FragmentActivity when the system has to be asked. */
    public static Options with(Activity activity) {
        return new Options(activity);
    }

    /**
     * Whether any of the permissions is denied and the system would no longer show its request
     * ("don't ask again"). Only an Activity can tell; any other context gives false.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        return hasAlwaysDeniedPermission(context, Arrays.asList(permissions));
    }
}
