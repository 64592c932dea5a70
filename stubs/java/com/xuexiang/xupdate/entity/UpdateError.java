// Stand-in for XUpdate (com.xuexiang.xupdate), written from this project's calls.
package com.xuexiang.xupdate.entity;

/**
 * A failed update step, with a code telling which step failed.
 */
public class UpdateError extends Throwable {

    /** The version info request failed. */
    public static final int ERROR_CHECK_REQUEST = 2000;
    /** The version info could not be parsed. */
    public static final int ERROR_CHECK_PARSE = 2001;
    /** The apk could not be downloaded. */
    public static final int ERROR_DOWNLOAD = 3000;
    /** The installer could not be started. */
    public static final int ERROR_INSTALL = 4000;

    private final int mCode;

    public UpdateError(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
