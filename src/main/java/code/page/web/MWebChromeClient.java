/*
 * WebChromeClient that keeps the default behaviour by calling super first, then forwards progress
 * changes and received page titles to an optional CallBack. A null callback is allowed; both
 * events are then dropped.
 */
package code.page.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页加载进度和标题回调
 */
public class MWebChromeClient extends WebChromeClient {

    private CallBack mCallBack;

    public MWebChromeClient(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mCallBack != null) mCallBack.loadProgress(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (mCallBack != null) mCallBack.receivedTitle(view, title);
    }

    public interface CallBack {
        void loadProgress(WebView view, int progress);

        void receivedTitle(WebView view, String title);
    }
}
