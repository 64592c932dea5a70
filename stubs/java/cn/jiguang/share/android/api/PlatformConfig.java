// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.android.api;

/**
 * The share platforms' app credentials.
 */
public class PlatformConfig {

    private String mWechatAppId;
    private String mWechatAppSecret;

    public PlatformConfig setWechat(String appId, String appSecret) {
        mWechatAppId = appId;
        mWechatAppSecret = appSecret;
        return this;
    }
}
