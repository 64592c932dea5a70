// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.wechat;

/**
 * WeChat chat as a share platform.
 */
public final class Wechat {

    public static final String Name = "Wechat";

    private Wechat() {
    }
}
