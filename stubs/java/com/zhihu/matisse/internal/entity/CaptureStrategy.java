// Stand-in for Matisse (com.zhihu.matisse), written from this project's calls.
package com.zhihu.matisse.internal.entity;

/**
 * Where camera photos go: the public Pictures directory or the app's own, shared through the
 * FileProvider with this authority.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
