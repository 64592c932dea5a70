// Stand-in for JShare (cn.jiguang.share), written from this project's calls.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

/**
 * WeChat's callback screen; the stand-in has nothing to handle, so it closes at once.
 */
public class WeChatHandleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
