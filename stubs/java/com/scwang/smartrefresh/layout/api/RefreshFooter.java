// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from this project's calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view below the content for loading more.
 */
public interface RefreshFooter {

    View getView();
}
