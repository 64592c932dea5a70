// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.android.api;

/**
 * The platform a share went to.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 3;
    /** The action reported to {@link PlatActionListener} for a share. */
    public static final int ACTION_SHARE = 9;
}
