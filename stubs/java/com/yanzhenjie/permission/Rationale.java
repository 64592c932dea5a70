// Stand-in for AndPermission (com.yanzhenjie.permission), written from this project's calls.
package com.yanzhenjie.permission;

import android.content.Context;

/**
 * Explains to the user why permissions are needed before the system asks again.
 */
public interface Rationale<T> {

    void showRationale(Context context, T data, RequestExecutor executor);
}
