// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.android.api;

/**
 * The share platforms' app credentials.
 */
public class PlatformConfig {

    public PlatformConfig setWechat(String appId, String appSecret) {
        return this;
    }
}
