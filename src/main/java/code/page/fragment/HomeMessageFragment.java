/*
 * Message-centre tab. load shows the loading page and fetches the list. Pull-to-refresh fetches
 * without changing the status, and refreshMessage reloads quietly without showing loading or
 * errors. After each successful fetch and each tap on an item, the unread counts in the adapter
 * are summed, and MainActivity is told whether any remain.
 */
package code.page.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.FragmentHomeMessageBinding;

import code.common.StatusSwitch;
import code.model.response.BaseRes;
import code.model.response.MessageRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.activity.MainActivity;
import code.page.activity.WebActivity;
import code.page.adpater.HomeMessageAdapter;
import code.utils.CommonUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class HomeMessageFragment extends BindingFragment<FragmentHomeMessageBinding> {
    private HomeMessageAdapter homeMessageAdapter;
    private StatusSwitch mStatusSwitch;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonUtils.setStatusBar(getContext(), getBinding().statusBarFill, ContextCompat.getColor(getContext(), R.color.theme));
        // The title bar has its title text set and its back button hidden.
        getBinding().titleBar.title.setText("消息中心");
        getBinding().titleBar.back.setVisibility(View.GONE);

        // The tap clears the item's unread count locally, redrawing only if it changed, updates
        // the badge and opens the item's web URL. For example, with counts 3 and 2, tapping the
        // first leaves a sum of 2, so the badge stays on. Tapping the second then gives 0 and
        // turns it off.
        homeMessageAdapter = new HomeMessageAdapter(new HomeMessageAdapter.CallBack() {
            @Override
            public void skipMessage(MessageRes data) {
                if (data.getUnreadNum() > 0) {
                    data.setUnreadNum(0);
                    homeMessageAdapter.notifyDataSetChanged();
                }
                refreshUnreadNum();
                WebActivity.startAc(getContext(), data.getWebUrl());
            }
        });
        getBinding().rc.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rc.setAdapter(homeMessageAdapter);

        mStatusSwitch = new StatusSwitch(getBinding().unexpectedDisplayLayout);
        // Retry goes through load, so it resets to LOAD and takes the first-load path.
        mStatusSwitch.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                load();
            }
        });
        // Refresh starts disabled and is enabled only by a successful fetch.
        getBinding().refreshLayout.setEnableLoadMore(false);
        getBinding().refreshLayout.setEnableRefresh(false);
        getBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMessageList();
            }
        });
        load();
    }

    private void load() {
        mStatusSwitch.setLoadStatus();
        getMessageList();
    }

    /**
     * Sums getUnreadNum over the adapter list and passes sum > 0 to the host. This needs a
     * MainActivity host, because the cast throws otherwise.
     */
    private void refreshUnreadNum() {
        int sum = 0;
        for (MessageRes res : homeMessageAdapter.getDataList()) {
            sum += res.getUnreadNum();
        }
        ((MainActivity) getActivity()).setNewMessage(sum > 0);
    }

    private void getMessageList() {
        // LOAD at request time means a first load or retry. Any other status means a
        // pull-to-refresh that must be finished.
        final boolean isLoadStatus = StatusSwitch.Status.LOAD == mStatusSwitch.getStatus();
        Map<String, String> params = NetUtils.getBaseParamMap();
        NetClient.Builder.getMainService().getMessageList(params).enqueue(new Net1CallBack<BaseRes<List<MessageRes>>>() {

            @Override
            public void onSuccess(Call<BaseRes<List<MessageRes>>> call, BaseRes<List<MessageRes>> response) {
                if (isDestroyView()) {
                    return;
                }
                //成功才会开始刷新消息
                if (isLoadStatus) {
                    getBinding().refreshLayout.setEnableRefresh(true);
                } else {
                    getBinding().refreshLayout.finishRefresh();
                }
                List<MessageRes> data = response.getData();
                // A null or empty list shows the empty page but still replaces the adapter list.
                // Because refresh was just enabled, the user can pull again from the empty page.
                if (data == null || data.isEmpty()) {
                    mStatusSwitch.setEmptyStatus("没有消息", 0);
                } else {
                    mStatusSwitch.setHideStatus();
                }
                homeMessageAdapter.setDataList(data);
                homeMessageAdapter.notifyDataSetChanged();
                refreshUnreadNum();
            }

            @Override
            public void onFailing(Call<BaseRes<List<MessageRes>>> call, Throwable t) {
                if (isDestroyView()) {
                    return;
                }
                String msg = DisposeUtils.getErrorMsg(getContext(), call, t);
                if (msg != null) {
                    // Only a pull-to-refresh has a spinner to stop; a first load has none.
                    if (!isLoadStatus) {
                        getBinding().refreshLayout.finishRefresh(false);
                    }
                    // Unlike the home tab, any failure clears the list and shows the error page.
                    // The badge is not recomputed here, so it keeps its last value.
                    getBinding().refreshLayout.setEnableRefresh(false);
                    mStatusSwitch.setErrorStatus(msg);
                    homeMessageAdapter.clear();
                    homeMessageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 不会显示“加载中”
     */
    public void refreshMessage() {
        // A null or empty result keeps the current list and failures are ignored. A non-empty one
        // replaces the list, hides the status page and turns refresh on. The badge is still
        // recomputed on success.
        if (isDestroyView()) {
            return;
        }
        Map<String, String> params = NetUtils.getBaseParamMap();
        // The status page is neither read nor set to loading here, so an error or empty page stays
        // until a non-empty list arrives.
        NetClient.Builder.getMainService().getMessageList(params).enqueue(new Net1CallBack<BaseRes<List<MessageRes>>>() {

            @Override
            public void onSuccess(Call<BaseRes<List<MessageRes>>> call, BaseRes<List<MessageRes>> response) {
                if (isDestroyView()) {
                    return;
                }
                List<MessageRes> data = response.getData();
                if (data != null && !data.isEmpty()) {
                    mStatusSwitch.setHideStatus();
                    getBinding().refreshLayout.setEnableRefresh(true);
                    homeMessageAdapter.setDataList(data);
                    homeMessageAdapter.notifyDataSetChanged();
                }
                refreshUnreadNum();
            }

            @Override
            public void onFailing(Call<BaseRes<List<MessageRes>>> call, Throwable t) {
            }
        });
    }
}
