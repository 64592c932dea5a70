// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from this project's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * The pull/refresh state that the layout hands to its header.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing
}
