/*
 * Holds shared string constants: WeChat app credentials, a user-agent marker and a name for web
 * calls.
 */
package code.common.manage;

/**
 * 常量
 */
public class Constants {

    /**
     * 微信
     */
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_SECRET = "YOUR_WEIXIN_SECRET";

    public static final String USER_AGENT_MARK = ";QUXUN";

    public static final String WEB_CALL_NAME = "qxa";
}
