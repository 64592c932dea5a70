/*
 * Home tab. initView builds an adapter whose callbacks open web pages, the data centre or the
 * message tab, wires the status page and the refresh layout, then starts the first load. getData
 * sends the home request and, at the same time, the instant-message request. The two results meet
 * in the adapter: messages that arrive before the home data wait in pendingMessages. Callbacks
 * that arrive after the view is destroyed are dropped.
 */
package code.page.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.FragmentHomeFirstBinding;

import code.common.StatusSwitch;
import code.common.manage.UserDataManage;
import code.model.response.BaseRes;
import code.model.response.HomeFirstRes;
import code.model.response.InstantMessageRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.activity.DataCenterActivity;
import code.page.activity.MainActivity;
import code.page.activity.WebActivity;
import code.page.adpater.HomeFirstAdapter;
import code.utils.CommonUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HomeFirstFragment extends BindingFragment<FragmentHomeFirstBinding> {
    private HomeFirstAdapter homeFirstAdapter;
    private StatusSwitch mStatusSwitch;
    /**
     * Holds a message list that arrived while the adapter had no items. It stays null until such a
     * result arrives.
     */
    private List<InstantMessageRes> pendingMessages;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_first;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The share and skipMessage callbacks cast getActivity() to MainActivity, so this fragment
        // must be hosted by MainActivity or the cast throws ClassCastException.
        homeFirstAdapter = new HomeFirstAdapter(ImmersionBar.getStatusBarHeight(this), new HomeFirstAdapter.CallBack() {
            @Override
            public void share(HomeFirstRes.ShareInfo info) {
                CommonUtils.shareUrl((MainActivity) getActivity(), info.getTitle(), info.getContent(), info.getUrl(), info.getImg());
            }

            @Override
            public void skipSearchGoods(String url) {
                WebActivity.startAc(getContext(), url);
            }

            // The goods, order, search and capital callbacks all open WebActivity on the URL they
            // receive. Only skipDataCentre opens a native screen and takes no URL.
            @Override
            public void skipGoodsManage(String url) {
                WebActivity.startAc(getContext(), url);
            }

            @Override
            public void skipOrderManage(String url) {
                WebActivity.startAc(getContext(), url);
            }

            @Override
            public void skipDataCentre() {
                DataCenterActivity.startAc(getContext());
            }

            @Override
            public void skipCapitalCentre(String url) {
                WebActivity.startAc(getContext(), url);
            }

            @Override
            public void skipMessage() {
                ((MainActivity) getActivity()).goMessage();
            }
        });
        getBinding().rc.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rc.setAdapter(homeFirstAdapter);

        mStatusSwitch = new StatusSwitch(getBinding().unexpectedDisplayLayout);
        // Retry resets the status to LOAD before getData, so a retry takes the first-load path and
        // enables refresh on success instead of finishing a refresh.
        mStatusSwitch.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStatusSwitch.setLoadStatus();
                getData();
            }
        });
        // Pull-to-refresh stays off until the first load succeeds. Load-more is never enabled
        // here.
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh calls getData without setting LOAD. The status is then hidden, so the
        // request takes the refresh path.
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Loading status is set first so getData sees the LOAD status and takes the first-load path.
        mStatusSwitch.setLoadStatus();
        getData();
    }

    private void getData() {
        // Captured when the request starts. The LOAD status means the first-load path, which enables
        // refresh on success. Any other status means a pull-to-refresh that must be finished.
        final boolean isLoadStatus = StatusSwitch.Status.LOAD == mStatusSwitch.getStatus();
        Map<String, String> params = NetUtils.getBaseParamMap();
        NetClient.Builder.getMainService().getHomeFirstData(params).enqueue(new Net1CallBack<BaseRes<HomeFirstRes>>() {

            @Override
            public void onSuccess(Call<BaseRes<HomeFirstRes>> call, BaseRes<HomeFirstRes> response) {
                // Both callbacks return at once when the view is gone, because the binding and
                // adapter belong to a destroyed view.
                if (isDestroyView()) {
                    return;
                }
                if (isLoadStatus) {
                    getBinding().refreshLayout.setEnableRefresh(true);
                } else {
                    getBinding().refreshLayout.finishRefresh();
                }
                mStatusSwitch.setHideStatus();
                // With an empty adapter, any messages stored earlier are handed over before the
                // top data is set. For example, if messages land first, they are parked in
                // pendingMessages and applied here. If they land after this, refreshMessage sets
                // them directly. pendingMessages may still be null here.
                if (homeFirstAdapter.getItemCount() == 0) {
                    homeFirstAdapter.setDataList(pendingMessages);
                }
                homeFirstAdapter.setTopData(response.getData());
                homeFirstAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailing(Call<BaseRes<HomeFirstRes>> call, Throwable t) {
                if (isDestroyView()) {
                    return;
                }
                String msg = DisposeUtils.getErrorMsg(getContext(), call, t);
                // Acts only when getErrorMsg returns a message.
                if (msg != null) {
                    if (!isLoadStatus) {
                        getBinding().refreshLayout.finishRefresh(false);
                    }
                    // Content already on screen is kept and the error is shown as a toast. With
                    // nothing to show, refresh is turned off and the error page appears, and its
                    // button retries through the first-load path.
                    if (homeFirstAdapter.getItemCount() > 0) {
                        DisposeUtils.showToastErrorMsg(getContext(), call, t);
                        mStatusSwitch.setHideStatus();
                    } else {
                        getBinding().refreshLayout.setEnableRefresh(false);
                        mStatusSwitch.setErrorStatus(msg);
                    }
                }
            }
        });
        // Runs alongside the home request, not after it. Either may finish first, which is why
        // pendingMessages exists.
        refreshMessage();
    }

    /**
     * Also callable on its own to reload the message part. It returns early when the view is gone.
     */
    public void refreshMessage() {
        if (isDestroyView()) {
            return;
        }
        // Skipped without message permission; pendingMessages then stays null.
        if (!UserDataManage.getInstance(getContext()).isJurisdictionMessage()) {
            return;
        }
        Map<String, String> params = NetUtils.getBaseParamMap();
        NetClient.Builder.getMainService().getInstantMessage(params).enqueue(new Net1CallBack<BaseRes<List<InstantMessageRes>>>() {

            @Override
            public void onSuccess(Call<BaseRes<List<InstantMessageRes>>> call, BaseRes<List<InstantMessageRes>> response) {
                if (isDestroyView()) {
                    return;
                }
                List<InstantMessageRes> data = response.getData();
                // Messages go straight into the adapter once it reports items. Otherwise they are
                // parked for the home request's success handler to apply.
                if (homeFirstAdapter.getItemCount() > 0) {
                    homeFirstAdapter.setDataList(data);
                    homeFirstAdapter.notifyDataSetChanged();
                } else {
                    pendingMessages = data;
                }
            }

            // Failures are ignored, which leaves the current messages or pendingMessages
            // unchanged.
            @Override
            public void onFailing(Call<BaseRes<List<InstantMessageRes>>> call, Throwable t) {

            }
        });
    }

}
