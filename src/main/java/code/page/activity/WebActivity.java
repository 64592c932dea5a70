/*
 * Shows one web page, whose address comes from the "WebUrl" extra, in a WebView set up by
 * initWeb(). The chrome client callback writes the page title into the title bar and drives the
 * progress bar. A WebAppInterface is exposed to page scripts under Constants.WEB_CALL_NAME. The
 * back button and the system back key both step back through the WebView history before closing
 * the screen, while the close button leaves at once. onDestroy tears the WebView down.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityWebBinding;

import code.common.manage.Constants;
import code.page.web.MWebChromeClient;
import code.page.web.MWebViewClient;
import code.page.web.WebAppInterface;

public class WebActivity extends BindingActivity<ActivityWebBinding> {

    public static void startAc(Context activity, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("WebUrl", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web;
    }

    private MWebViewClient webViewClient;
    private MWebChromeClient webChromeClient;
    private WebAppInterface webAppInterface;
    private String webUrl;//地址

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is finished instead of reloading the page, so the screen only runs
        // when started with a URL through startAc.
        if (null != savedInstanceState) {
            finish();
            return;
        }
        webUrl = getIntent().getStringExtra("WebUrl");
        getBinding().back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBinding().webView.canGoBack()) {
                    getBinding().webView.goBack();
                } else {
                    finish();
                }
            }
        });

        getBinding().close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWeb();
        // loadUrl comes after initWeb() so that the clients, the script interface and the settings
        // are all in place for the first page.
        getBinding().webView.loadUrl(webUrl);
    }

    @Override
    public void onBackPressed() {
        if (getBinding().webView.canGoBack()) {
            getBinding().webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent and its history and child views are cleared
        // before destroy(). All of this happens before super.onDestroy(), while the binding is
        // still in use.
        ViewGroup parent = (ViewGroup) getBinding().webView.getParent();
        parent.removeView(getBinding().webView);
        getBinding().webView.clearHistory();
        getBinding().webView.removeAllViews();
        getBinding().webView.destroy();
        super.onDestroy();
    }

    private void initWeb() {
        WebView webView = getBinding().webView;
        webViewClient = new MWebViewClient(new MWebViewClient.CallBack() {
            @Override
            public void loadFinished(WebView viwe, String url) {

            }

            @Override
            public void startLoad(String url) {

            }
        });
        webChromeClient = new MWebChromeClient(new MWebChromeClient.CallBack() {
            @Override
            public void receivedTitle(WebView view, String title) {
                getBinding().title.setText(title);
            }

            @Override
            public void loadProgress(WebView view, int progress) {
                // Negative progress is clamped to 0, and 100 or more resets the bar to 0 so it is
                // empty once loading ends. For example, 40 shows 40 and 100 shows 0.
                if (progress < 0) progress = 0;
                if (progress >= 100) {
                    getBinding().progress.setProgress(0);
                } else {
                    getBinding().progress.setProgress(progress);
                }
            }
        });
        webAppInterface = new WebAppInterface(this, getBinding().webView, new WebAppInterface.CallBack() {
        });
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Page JavaScript reaches webAppInterface by the name in Constants.WEB_CALL_NAME; this
        // depends on setJavaScriptEnabled(true) below.
        webView.addJavascriptInterface(webAppInterface, Constants.WEB_CALL_NAME);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture only exists from API 17 and setMixedContentMode from
        // API 21, hence the version checks. Compatibility mode lets an HTTPS page load some HTTP
        // content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String userAgent = webView.getSettings().getUserAgentString();
        // The default user agent is kept and Constants.USER_AGENT_MARK is appended, so every
        // request from this WebView carries that mark.
        userAgent = userAgent + Constants.USER_AGENT_MARK;
        webView.getSettings().setUserAgentString(userAgent);
    }

}
