// Stand-in for AndPermission (com.yanzhenjie.permission), written from this project's calls.
package com.yanzhenjie.permission.runtime;

import android.Manifest;

/**
 * Permission groups.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};

        private Group() {
        }
    }
}
