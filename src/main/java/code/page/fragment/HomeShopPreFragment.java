/*
 * Shows the list of shop themes that can be previewed, fetched from the main service as a list of
 * PreThemeRes. The first load and any retry go through load(), which sets StatusSwitch to LOAD.
 * getPreTheme() reads that status to tell a first load from a pull-to-refresh, and so decides
 * whether to enable refreshing or finish it. Picking a theme opens ShopPreActivity for result 101,
 * and an OK result clears the list and reloads it.
 */
package code.page.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.FragmentHomeShopPreBinding;

import code.common.StatusSwitch;
import code.model.response.BaseRes;
import code.model.response.PreThemeRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.activity.ShopPreActivity;
import code.page.adpater.HomeShopPreAdapter;
import code.utils.CommonUtils;
import code.utils.DensityUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HomeShopPreFragment extends BindingFragment<FragmentHomeShopPreBinding> {

    /**
     * Created once in initView and reused. Success callbacks replace its data and failures clear
     * it.
     */
    private HomeShopPreAdapter homeShopPreAdapter;
    private StatusSwitch mStatusSwitch;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_shop_pre;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonUtils.setStatusBar(getContext(), getBinding().statusBarFill, ContextCompat.getColor(getContext(), R.color.theme));
        getBinding().titleBar.title.setText("店铺预览");
        getBinding().titleBar.back.setVisibility(View.GONE);

        // The callback starts ShopPreActivity with request code 101, the code onActivityResult
        // checks. The adapter also receives the screen width in pixels, the x of the screen
        // metrics.
        homeShopPreAdapter = new HomeShopPreAdapter(new HomeShopPreAdapter.CallBack() {
            @Override
            public void preTheme(PreThemeRes res) {
                ShopPreActivity.startAc(HomeShopPreFragment.this, res, 101);
            }
        }, DensityUtils.getScreenMetrics(getContext()).x);

        getBinding().rc.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rc.setAdapter(homeShopPreAdapter);

        // StatusSwitch shows loading, empty and error views over the list. Its operation button
        // retries through load(), so a retry goes back to the LOAD status.
        mStatusSwitch = new StatusSwitch(getBinding().unexpectedDisplayLayout);
        mStatusSwitch.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });

        // Pull-to-refresh stays off until the first successful load turns it on. It is switched
        // off again on any reported error, so after an error only the status view's retry can
        // reload.
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getPreTheme();
            }
        });

        load();
    }

    /**
     * The LOAD status must be set before getPreTheme() runs, because the request reads it to
     * choose between enabling and finishing refresh.
     */
    private void load() {
        mStatusSwitch.setLoadStatus();
        getPreTheme();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the preview screen triggers a reload. The list is emptied first,
        // so the loading view is not drawn over stale themes.
        if (101 == requestCode && Activity.RESULT_OK == resultCode) {
            homeShopPreAdapter.clear();
            homeShopPreAdapter.notifyDataSetChanged();
            load();
        }
    }

    private void getPreTheme() {

        // This is captured when the request starts, not when it returns. Example: load() sets
        // LOAD, so true, and success enables refresh. A later pull leaves the status hidden, so
        // false, and success calls finishRefresh().
        boolean isStatusSwitch = StatusSwitch.Status.LOAD == mStatusSwitch.getStatus();

        Map<String, String> params = NetUtils.getBaseParamMap();

        NetClient.Builder.getMainService().getPreTheme(params).enqueue(new Net1CallBack<BaseRes<List<PreThemeRes>>>() {
            @Override
            public void onSuccess(Call<BaseRes<List<PreThemeRes>>> call, BaseRes<List<PreThemeRes>> res) {
                // Once the view is destroyed the binding is gone, so the response is dropped.
                if (isDestroyView()) return;

                if (isStatusSwitch) {
                    getBinding().refreshLayout.setEnableRefresh(true);
                } else {
                    getBinding().refreshLayout.finishRefresh();
                }

                List<PreThemeRes> list = res.getData();
                // A null and an empty list both show the empty view. The list, even null, is still
                // handed to the adapter.
                if (list == null || list.isEmpty()) {
                    mStatusSwitch.setEmptyStatus("没有可预览主题", 0);
                } else {
                    mStatusSwitch.setHideStatus();
                }

                homeShopPreAdapter.setDataList(list);
                homeShopPreAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailing(Call<BaseRes<List<PreThemeRes>>> call, Throwable e) {
                if (isDestroyView()) return;

                String error = DisposeUtils.getErrorMsg(getContext(), call, e);
                // A null message means nothing changes: the refresh animation, status view and
                // list stay as they are.
                if (error != null) {
                    if (!isStatusSwitch) {
                        // finishRefresh(false) ends the pull animation as failed. It is only
                        // needed when a pull, not load(), started the request.
                        getBinding().refreshLayout.finishRefresh(false);
                    }
                    getBinding().refreshLayout.setEnableRefresh(false);
                    mStatusSwitch.setErrorStatus(error);

                    homeShopPreAdapter.clear();
                    homeShopPreAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
