/*
 * Screen for the shop's profile information. It requests the profile review status from the
 * server, showing a loading overlay with a retry action until the reply arrives. loadFragment then
 * uses the apply status to place either a read-only status fragment ("0" or "2") or an edit
 * fragment ("1") in the container, removing any earlier fragment. Each time, it copies the current
 * nickname, portrait and description into the locally saved user data. goEditFragment and a save
 * reply with isSave true reuse loadFragment; the latter closes the screen.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityMyInfoBinding;

import code.common.StatusSwitch;
import code.common.manage.UserDataManage;
import code.model.response.BaseRes;
import code.model.response.MyInfoStatusRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.page.fragment.MyInfoEditFragment;
import code.page.fragment.MyInfoStatusFragment;
import code.widget.ToastSet;

import retrofit2.Call;

public class MyInfoActivity extends BindingActivity<ActivityMyInfoBinding> {

    public static void startAc(Context context) {
        Intent intent = new Intent(context, MyInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Overlay over layoutUnexpectedDisplay: set to loading before each request, hidden on success,
     * switched to an error with retry on failure.
     */
    private StatusSwitch mStatusSwitch;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance closes instead of rebuilding its fragments and request.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        getBinding().titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStatusSwitch = new StatusSwitch(getBinding().layoutUnexpectedDisplay);
        // Retry puts the overlay back into loading and repeats the same request.
        mStatusSwitch.setOperationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStatusSwitch.setLoadStatus();
                getMyInfoStatus();
            }
        });
        mStatusSwitch.setLoadStatus();
        getMyInfoStatus();
    }

    private MyInfoStatusFragment statusFragment;
    private MyInfoEditFragment editFragment;

    /**
     * Changes the given object's status to "1" so loadFragment takes the edit branch; isSave false
     * keeps the screen open.
     */
    public void goEditFragment(MyInfoStatusRes status) {
        status.setApplyStatus("1");
        loadFragment(status, false);
    }

    /**
     * Both earlier fragments are removed first, so at most one is in the container; a status other
     * than "0", "1" or "2" adds nothing and leaves it empty.
     */
    public void loadFragment(MyInfoStatusRes status, boolean isSave) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (statusFragment != null) {
            transaction.remove(statusFragment);
        }
        if (editFragment != null) {
            transaction.remove(editFragment);
        }
        if (TextUtils.equals("0", status.getApplyStatus()) ||
                TextUtils.equals("2", status.getApplyStatus())) {
            refreshSaveInfo(status);
            getBinding().titleBar.title.setText("审核信息");
            statusFragment = MyInfoStatusFragment.newInstance(status);
            transaction.add(R.id.home_content, statusFragment);
        } else if (TextUtils.equals("1", status.getApplyStatus())) {
            refreshSaveInfo(status);
            // A save reply with status "1" updates local data, shows a success toast and closes
            // the screen without adding a new fragment.
            if (isSave) {
                ToastSet.showText(this, "修改成功");
                finish();
            } else {
                getBinding().titleBar.title.setText("店铺设置");
                editFragment = MyInfoEditFragment.newInstance(status);
                transaction.add(R.id.home_content, editFragment);
            }
        }
        // Runs on every branch, including the finishing one. The reply can come after the state
        // is saved; a recreated screen closes anyway, so that state is not needed.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 审核页面改变本地保存数据
     */
    public void refreshSaveInfo(MyInfoStatusRes status) {
        // Writes only the fields whose values differ from the saved ones; TextUtils.equals treats
        // two nulls as equal, so a null left unchanged is not rewritten.
        UserDataManage um = UserDataManage.getInstance(getActivity());
        if (!TextUtils.equals(status.getNow().getCurShopNickname(), um.getShopNickname())) {
            um.setShopNickname(status.getNow().getCurShopNickname());//店铺昵称
        }
        if (!TextUtils.equals(status.getNow().getCurPortraitImg(), um.getPortraitImg())) {
            um.setPortraitImg(status.getNow().getCurPortraitImg());//店铺头像
        }
        if (!TextUtils.equals(status.getNow().getCurShopDescribe(), um.getShopDescribe())) {
            um.setShopDescribe(status.getNow().getCurShopDescribe());//店铺介绍
        }
    }

    /**
     * 获取用户店铺状态
     */
    private void getMyInfoStatus() {
        // Sends the base parameter map; both callbacks return early once the activity is
        // finishing, so a late reply does not touch a closing screen.
        NetClient.Builder.getMainService().getMyInfoStatus(NetUtils.getBaseParamMap())
                .enqueue(new Net1CallBack<BaseRes<MyInfoStatusRes>>() {
                    @Override
                    public void onSuccess(Call<BaseRes<MyInfoStatusRes>> call, BaseRes<MyInfoStatusRes> response) {
                        if (isFinishing()) {
                            return;
                        }
                        mStatusSwitch.setHideStatus();
                        // The reply's data goes straight to loadFragment, which decides which
                        // fragment to show from its apply status.
                        loadFragment(response.getData(), false);
                    }

                    @Override
                    public void onFailing(Call<BaseRes<MyInfoStatusRes>> call, Throwable throwable) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the title falls back to the edit screen's title, since no
                        // status is known yet.
                        getBinding().titleBar.title.setText("店铺设置");
                        String errorMsg = DisposeUtils.getErrorMsg(getActivity(), call, throwable);
                        // The error state with its retry button appears only when an error message
                        // is produced; otherwise the overlay stays in loading.
                        if (errorMsg != null) {
                            mStatusSwitch.setErrorStatus(errorMsg);
                        }
                    }
                });
    }
}
