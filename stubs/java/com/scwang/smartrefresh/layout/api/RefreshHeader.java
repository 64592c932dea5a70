// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from this project's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The view shown above the content while it is pulled down and while it refreshes.
 */
public interface RefreshHeader {

    View getView();

    /** The layout's pull/refresh state changed. */
    void onStateChanged(RefreshState state);

    /** A refresh ended, successfully or not. */
    void onFinish(boolean success);
}
