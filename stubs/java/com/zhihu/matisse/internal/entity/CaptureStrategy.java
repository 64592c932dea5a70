// Stand-in for Matisse (com.zhihu.matisse), written from this project's calls.
package com.zhihu.matisse.internal.entity;

/**
 * Camera photos go to the public Pictures directory (the app always asks for it), shared through
 * the FileProvider with this authority.
 */
public class CaptureStrategy {
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.authority = authority;
    }
}
