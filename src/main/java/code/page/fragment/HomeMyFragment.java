/*
 * "My" tab. It draws the shop name and avatar from the cached user data at once, then fetches
 * fresh values on every onResume, writes them back to the cache and redraws from it. A single
 * onClick handles account security, logout with confirmation, and shop info by view id. Logout
 * calls the server, then clears the local session whether the request succeeds or fails.
 */
package code.page.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.FragmentHomeMyBinding;

import code.common.manage.UserDataManage;
import code.model.response.BaseRes;
import code.model.response.MyInfoRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.activity.AccountSecurityActivity;
import code.page.activity.MyInfoActivity;
import code.utils.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;

import retrofit2.Call;

public class HomeMyFragment extends BindingFragment<FragmentHomeMyBinding> implements View.OnClickListener {

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_home_my;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CommonUtils.setStatusBar(getContext(), getBinding().statusBarFill, ContextCompat.getColor(getContext(), R.color.theme));
        getBinding().titleBar.title.setText("我的");
        getBinding().titleBar.back.setVisibility(View.GONE);
        // Without user-detail permission, shopGo is hidden and shopInfo gets no listener, so
        // tapping it does nothing. With permission, it opens MyInfoActivity.
        if (!UserDataManage.getInstance(getContext()).isJurisdictionUserDetail()) {
            getBinding().shopGo.setVisibility(View.GONE);
        } else {
            getBinding().shopInfo.setOnClickListener(this);
        }
        getBinding().accountSecurity.setOnClickListener(this);
        getBinding().logout.setOnClickListener(this);
        // The cached values show before any network result arrives.
        updateUIContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The in-flight guard in getMyInfo keeps quick resumes from stacking
        // requests.
        getMyInfo();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.account_security) {
            AccountSecurityActivity.startAc(getContext());
        } else if (id == R.id.logout) {
            // The confirm button starts logout. The cancel button has no listener, so it only
            // closes the dialog.
            new AlertDialog.Builder(getActivity()).setMessage("您确定要退出当前账号吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    logout();
                }
            }).setNegativeButton("取消", null)
                    .show();
        } else if (id == R.id.shop_info) {
            MyInfoActivity.startAc(getContext());
        }
    }

    private void updateUIContent() {
        UserDataManage data = UserDataManage.getInstance(getContext());
        getBinding().shopName.setText(data.getShopNickname());
        // The avatar is cropped to a circle, and the circular placeholder shows until the image
        // loads. Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(data.getPortraitImg()).apply(new RequestOptions().circleCrop().placeholder(R.drawable.shape_placeholder_circle)).into(getBinding().shopHead);
    }

    /**
     * Non-null while a profile request is in flight. Both callbacks clear it before the destroyed
     * check, so a later resume can request again even if the earlier view is gone.
     */
    private Call getMyInfoCall;

    private void getMyInfo() {
        if (getMyInfoCall != null) {
            return;
        }
        Map<String, String> params = NetUtils.getBaseParamMap();
        getMyInfoCall = NetClient.Builder.getMainService().getMyInfo(params);
        getMyInfoCall.enqueue(new Net1CallBack<BaseRes<MyInfoRes>>() {

            @Override
            public void onSuccess(Call<BaseRes<MyInfoRes>> call, BaseRes<MyInfoRes> response) {
                getMyInfoCall = null;
                if (isDestroyView()) {
                    return;
                }
                MyInfoRes mr = response.getData();
                // The server values overwrite the cached nickname and portrait, and
                // updateUIContent then reads them back from the cache, so the screen and the cache
                // agree.
                UserDataManage data = UserDataManage.getInstance(getContext());
                data.setShopNickname(mr.getShopNickname());
                data.setPortraitImg(mr.getPortraitImg());
                updateUIContent();
            }

            @Override
            public void onFailing(Call<BaseRes<MyInfoRes>> call, Throwable t) {
                getMyInfoCall = null;
                if (isDestroyView()) {
                    return;
                }
                // The returned message is not shown here, and the cached values stay on screen.
                DisposeUtils.getErrorMsg(getContext(), call, t);
            }
        });
    }

    private void logout() {
        // The dialog is dismissed by onDestroyView or by a later show. The callbacks here do not
        // hide it.
        showProgressDialog("正在退出...");
        Map<String, String> params = NetUtils.getBaseParamMap();
        NetClient.Builder.getMainService().logout(params).enqueue(new Net1CallBack<BaseRes<Object>>() {

            @Override
            public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> response) {
                if (isDestroyView()) {
                    return;
                }
                // Both outcomes end in DisposeUtils.logout, so the local logout proceeds even when
                // the server call fails. Neither runs if the view has been destroyed first.
                DisposeUtils.logout(getActivity());
            }

            @Override
            public void onFailing(Call<BaseRes<Object>> call, Throwable t) {
                if (isDestroyView()) {
                    return;
                }
                DisposeUtils.logout(getActivity());
            }
        });
    }
}
