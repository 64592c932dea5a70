/*
 * Shows a web preview of a shop theme and lets the user switch to another template or apply the
 * one shown. The PreThemeRes in preThemeRes drives the screen. initView reads its selStatus to set
 * the mode label and apply button, then loads its preview URL into the WebView that initWeb
 * configures. A template picked elsewhere comes back through onActivityResult and replaces
 * preThemeRes before initView runs again. Applying calls the server, marks the theme as current
 * and sets RESULT_OK for the calling fragment.
 */
package code.page.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityShopPreBinding;

import code.common.OnClickListenerPreventFast;
import code.common.manage.Constants;
import code.model.response.BaseRes;
import code.model.response.PreThemeRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.web.MWebChromeClient;
import code.page.web.MWebViewClient;
import code.page.web.WebAppInterface;

import java.util.Map;

import retrofit2.Call;

public class ShopPreActivity extends BindingActivity<ActivityShopPreBinding> {
    /**
     * Theme being previewed. A template result replaces it, and its selStatus is set to "0" after
     * a successful apply.
     */
    private PreThemeRes preThemeRes;

    private MWebViewClient webViewClient;
    private MWebChromeClient webChromeClient;
    private WebAppInterface webAppInterface;

    /**
     * Passes the theme as a Serializable extra under "data", which onCreate reads back.
     */
    public static void startAc(Fragment fragment, PreThemeRes preThemeRes, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ShopPreActivity.class);
        intent.putExtra("data", preThemeRes);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shop_pre;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance closes at once instead of rebuilding the preview.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        preThemeRes = (PreThemeRes) getIntent().getSerializableExtra("data");
        getBinding().title.setText("店铺预览");
        getBinding().back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Close always finishes the screen. Back first steps through the web history.
        getBinding().close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().change.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                // Request code 110 must match the check in onActivityResult.
                ShopTemplateActivity.startAc(getActivity(), 110);
            }
        });

        getBinding().use.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                useTheme();
            }
        });
        // initWeb must run first, because initView calls webViewClient and would find it null
        // otherwise.
        initWeb();
        initView();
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or null template extra keeps the current preview.
        if (110 == requestCode && RESULT_OK == resultCode && data != null) {
            PreThemeRes preThemeRes = (PreThemeRes) data.getSerializableExtra("ShopTemplate");
            if (preThemeRes != null) {
                this.preThemeRes = preThemeRes;
                initView();
            }
        }
    }

    /**
     * The WebView is detached from its parent, its history and children are cleared, and then it
     * is destroyed before the activity's own teardown.
     */
    @Override
    protected void onDestroy() {
        ((ViewGroup) getBinding().webView.getParent()).removeView(getBinding().webView);
        getBinding().webView.clearHistory();
        getBinding().webView.removeAllViews();
        getBinding().webView.destroy();
        super.onDestroy();
    }

    private void initView() {
        // "0" labels the theme as the current mode and disables apply, and "1" labels it as a
        // preview and enables apply. Any other value leaves the label and button unchanged.
        if (TextUtils.equals("0", preThemeRes.getSelStatus())) {
            getBinding().status.setText("当前模式");
            getBinding().use.setEnabled(false);
        } else if (TextUtils.equals("1", preThemeRes.getSelStatus())) {
            getBinding().status.setText("预览模式");
            getBinding().use.setEnabled(true);
        }
        webViewClient.setNeedClearHistory(true);
        getBinding().webView.loadUrl(preThemeRes.getPreUrl());
    }

    private void initWeb() {
        WebView webView = getBinding().webView;

        webViewClient = new MWebViewClient(new MWebViewClient.CallBack() {
            @Override
            public void startLoad(String url) {
            }

            @Override
            public void loadFinished(WebView view, String url) {
            }
        });

        webChromeClient = new MWebChromeClient(new MWebChromeClient.CallBack() {
            // Negative progress is clamped to 0, and 100 or more resets the bar to 0, so a
            // finished page shows an empty bar. For example, 45 shows 45 and 100 shows 0.
            @Override
            public void loadProgress(WebView view, int process) {
                if (process < 0) {
                    process = 0;
                }
                if (process >= 100) {
                    getBinding().progress.setProgress(0);
                } else {
                    getBinding().progress.setProgress(process);
                }
            }

            @Override
            public void receivedTitle(WebView view, String title) {
            }
        });

        webAppInterface = new WebAppInterface(this, getBinding().webView, new WebAppInterface.CallBack() {

        });

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Exposes webAppInterface to page scripts under the Constants.WEB_CALL_NAME object name.
        // JavaScript is enabled below so pages can reach it.
        webView.addJavascriptInterface(webAppInterface, Constants.WEB_CALL_NAME);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setGeolocationEnabled(true);//启用地理定位
        webView.getSettings().setDomStorageEnabled(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // setMixedContentMode exists only from API 21, and compatibility mode lets a secure page
        // load some insecure content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //在UA后追加应用标记
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + Constants.USER_AGENT_MARK);
    }

    /**
     * Sends the theme id to selectTheme. On success the local copy is marked "0", initView
     * disables apply, and RESULT_OK is set while the screen stays open. On failure the dialog is
     * hidden and the error is shown as a toast.
     */
    private void useTheme() {
        showProgressDialog("应用中...");
        Map<String, String> param = NetUtils.getBaseParamMap();
        param.put("id", preThemeRes.getThemeId());

        Call<BaseRes<Object>> call = NetClient.Builder.getMainService()
                .selectTheme(param);

        call.enqueue(new Net1CallBack<BaseRes<Object>>() {
            @Override
            public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> response) {
                if (isFinishing()) return;
                preThemeRes.setSelStatus("0");
                initView();
                hideProgressDialog();
                setResult(RESULT_OK);
            }

            @Override
            public void onFailing(Call<BaseRes<Object>> call, Throwable t) {
                if (isFinishing()) return;
                hideProgressDialog();
                DisposeUtils.showToastErrorMsg(getActivity(), call, t);
            }
        });
    }

}
