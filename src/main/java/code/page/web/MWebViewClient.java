/*
 * WebViewClient that reports page start and finish to an optional CallBack. It can also clear the
 * WebView's back history once, when the next page finishes loading. The flag is one-shot:
 * onPageFinished resets it before clearing, so later pages keep their history.
 */
package code.page.web;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载开始/结束回调；setNeedClearHistory(true)后，下一个加载完成的页面清空历史
 */
public class MWebViewClient extends WebViewClient {

    private CallBack mCallBack;
    private boolean needClearHistory = false;

    public MWebViewClient(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 为true时，下一页加载完成后清空历史，返回键不再回到之前的页面
     */
    public void setNeedClearHistory(boolean needClearHistory) {
        this.needClearHistory = needClearHistory;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mCallBack != null) mCallBack.startLoad(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (needClearHistory) {
            needClearHistory = false;
            // Cleared at finish rather than at start, because by now the new page is the current
            // entry and is the one left in the history.
            view.clearHistory();
        }
        if (mCallBack != null) mCallBack.loadFinished(view, url);
    }

    public interface CallBack {
        void startLoad(String url);

        void loadFinished(WebView view, String url);
    }
}
