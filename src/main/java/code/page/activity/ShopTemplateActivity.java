/*
 * Lists shop templates fetched from the main service and returns the one the user taps to the
 * Activity that started this screen for a result. onCreate builds the title bar, the adapter and a
 * StatusSwitch; load() then shows the loading state and getPreTheme() requests the list. The
 * request callback filters the items, sets the status view to empty, hidden or error, and refills
 * the adapter. Picking an item puts it in the result Intent under "ShopTemplate" with RESULT_OK
 * and closes the screen, so the caller reads it in onActivityResult under the same request code.
 */
package code.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityShopTemplateBinding;

import code.common.StatusSwitch;
import code.model.response.BaseRes;
import code.model.response.PreThemeRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.adpater.ShopTemplateAdapter;
import code.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ShopTemplateActivity extends BindingActivity<ActivityShopTemplateBinding> {

    /**
     * The caller gets this requestCode back in onActivityResult, together with the chosen
     * template.
     */
    public static void startAc(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, ShopTemplateActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_shop_template;
    }

    private ShopTemplateAdapter shopTemplateAdapter;
    private StatusSwitch mStatusSwitch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is closed instead of rebuilt, so this screen only runs from a fresh
        // start with a fresh load.
        if (null != savedInstanceState) {
            finish();
            return;
        }
        getBinding().titleBar.title.setText("切换模板");
        getBinding().titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        shopTemplateAdapter = new ShopTemplateAdapter(new ShopTemplateAdapter.CallBack() {
            @Override
            public void preTheme(PreThemeRes preThemeRes) {
                Intent intent=new Intent();
                intent.putExtra("ShopTemplate",preThemeRes);
                setResult(RESULT_OK,intent);
                finish();
            }
        }, DensityUtils.getScreenMetrics(this).x);
        getBinding().rc.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rc.setAdapter(shopTemplateAdapter);

        // The status layout's action button runs load() again, so an error or empty state can be
        // retried without leaving the screen.
        mStatusSwitch = new StatusSwitch(getBinding().unexpectedDisplayLayout);
        mStatusSwitch.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        load();
    }

    private void load() {
        mStatusSwitch.setLoadStatus();
        getPreTheme();
    }

    private void getPreTheme() {
        Map<String, String> paramMap = NetUtils.getBaseParamMap();
        NetClient.Builder.getMainService()
                .getPreTheme(paramMap)
                .enqueue(new Net1CallBack<BaseRes<List<PreThemeRes>>>() {
                    @Override
                    public void onSuccess(Call<BaseRes<List<PreThemeRes>>> call, BaseRes<List<PreThemeRes>> response) {
                        // The response can arrive after the user has closed the screen; returning
                        // early keeps the callback from touching the views of a finishing
                        // Activity.
                        if (isFinishing()) return;
                        List<PreThemeRes> preThemeResList = response.getData();
                        if (preThemeResList == null) {
                            preThemeResList = new ArrayList<>();
                        }
                        // Items whose selStatus equals "0" are dropped. After each removal i is
                        // stepped back, because the next item shifts into the same index. For [A
                        // "0", B "0", C "1"], A is removed at index 0, i returns to 0, B is
                        // removed, and only C is kept.
                        for (int i = 0; i < preThemeResList.size(); i++) {
                            if (TextUtils.equals(preThemeResList.get(i).getSelStatus(), "0")) {
                                preThemeResList.remove(i);
                                i--;
                            }
                        }
                        if (preThemeResList.isEmpty()) {
                            mStatusSwitch.setEmptyStatus("没有可切换的模板", 0);
                        } else {
                            mStatusSwitch.setHideStatus();
                        }
                        // The adapter does not notify by itself, so notifyDataSetChanged must
                        // follow setDataList.
                        shopTemplateAdapter.setDataList(preThemeResList);
                        shopTemplateAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailing(Call<BaseRes<List<PreThemeRes>>> call, Throwable t) {
                        if (isFinishing()) return;
                        String s = DisposeUtils.getErrorMsg(getActivity(), call, t);
                        // When getErrorMsg returns null, nothing changes here and the status
                        // layout keeps its current state.
                        if (s != null) {
                            mStatusSwitch.setErrorStatus(s);
                            shopTemplateAdapter.clear();
                            shopTemplateAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
