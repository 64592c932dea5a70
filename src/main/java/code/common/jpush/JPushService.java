package code.common.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送主服务
 */
public class JPushService extends JCommonService {

}
