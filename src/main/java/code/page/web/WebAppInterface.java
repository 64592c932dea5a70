/*
 * Its constructor stores none of its three arguments and CallBack declares no methods, so the
 * object exposes nothing to the page.
 */
package code.page.web;

import android.app.Activity;
import android.webkit.WebView;

/**
 * 注册给网页的js对象（名称"qxa"）。页面、网页和回调由调用方传入
 */
public class WebAppInterface {

    public WebAppInterface(Activity activity, WebView webView, CallBack callBack) {
    }

    /**
     * 网页调用原生的回调，目前没有方法
     */
    public interface CallBack {
    }
}
