// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from this project's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How the header moves while the content is pulled.
 */
public enum SpinnerStyle {
    /** The header moves down together with the content. */
    Translate
}
