// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.wechat;

/**
 * WeChat Moments as a share platform.
 */
public final class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
