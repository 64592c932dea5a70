/*
 * Changes the account phone number in two steps. First it requests a verification code for the new
 * number, then it submits the number with the code. A successful change leads to a server logout
 * and then a local DisposeUtils.logout, so the user must sign in again. A Timing instance drives
 * the send-code button's countdown text. Its listener disables the button on start and re-enables
 * it on completion. The countdown starts before the code request, is removed if that request
 * fails, and is stopped in onDestroy.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityChangePhoneNumBinding;

import code.common.OnClickListenerPreventFast;
import code.common.Timing;
import code.model.response.BaseRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.utils.VerifyUtils;
import code.widget.ToastSet;

import java.util.Map;

import retrofit2.Call;

public class ChangePhoneNumActivity extends BindingActivity<ActivityChangePhoneNumBinding> implements View.OnClickListener {

    /**
     * The countdown is bound to the sendCode view. It is created in onCreate and shared by
     * sendCode, the request callbacks and onDestroy.
     */
    private Timing timing;

    public static void startAc(Context context) {
        Intent intent = new Intent(context, ChangePhoneNumActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_phone_num;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().titleBar.title.setText("修改手机号");
        getBinding().titleBar.back.setOnClickListener(this);
        getBinding().sendCode.setOnClickListener(this);
        getBinding().changePhone.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                changePhone();
            }
        });

        // The initial label is set before the timer is attached to the same view.
        getBinding().sendCode.setText("发送验证码");
        timing = new Timing();
        timing.setTextView(getBinding().sendCode);
        timing.setTimingComplete(new  Timing.TimingComplete(){

            @Override
            public void onStart() {
                getBinding().sendCode.setEnabled(false);
            }

            @Override
            public void onComplete() {
                getBinding().sendCode.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the screen is destroyed. The null check guards the field.
        if (timing != null) timing.stopTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_code:
                sendCode();
                break;
        }
    }

    /**
     * Rejects an empty number first, then one that fails VerifyUtils.matcherMobile. Either case
     * stops with a toast before any countdown or request.
     */
    private void sendCode() {
        String phone = getBinding().phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastSet.showText(this, "请输入手机号");
            return;
        }
        if (!VerifyUtils.matcherMobile(phone)) {
            ToastSet.showText(this, "请输入有效的手机号");
            return;
        }
        // The countdown starts immediately, before any response. A successful response leaves it
        // running, because onSuccess is empty.
        timing.startTiming();
        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", phone);
        NetClient.Builder.getMainService().sendCode(map)
                .enqueue(new Net1CallBack<BaseRes<Object>>() {
                    @Override
                    public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> hResponse) {

                    }

                    @Override
                    public void onFailing(Call<BaseRes<Object>> call, Throwable t) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the countdown is removed and the error is shown as a toast,
                        // unless the activity is already finishing.
                        timing.removeTime();
                        DisposeUtils.showToastErrorMsg(getActivity(), call, t);
                    }
                });
    }

    /**
     * Needs a valid new number and a non-empty code. The code is sent as verification_code
     * alongside phone.
     */
    private void changePhone() {
        String phone = getBinding().phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastSet.showText(this, "请输入新手机号");
            return;
        }
        if (!VerifyUtils.matcherMobile(phone)) {
            ToastSet.showText(this, "请输入有效的手机号");
            return;
        }
        String code = getBinding().code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastSet.showText(this, "请输入验证码");
            return;
        }
        showProgressDialog("修改中...");
        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", phone);
        map.put("verification_code", code);
        NetClient.Builder.getMainService().changePhone(map)
                .enqueue(new Net1CallBack<BaseRes<Object>>() {
                    @Override
                    public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> hResponse) {
                        if (isFinishing()) {
                            return;
                        }
                        // A successful change moves on to logout without hiding the progress
                        // dialog. logout then calls showProgressDialog with its own message.
                        logout();
                    }

                    @Override
                    public void onFailing(Call<BaseRes<Object>> call, Throwable t) {
                        if (isFinishing()) {
                            return;
                        }
                        hideProgressDialog();
                        DisposeUtils.showToastErrorMsg(getActivity(), call, t);
                    }
                });
    }

    /**
     * Calls the logout endpoint with only the base parameters. It then runs the local
     * DisposeUtils.logout whether the request succeeds or fails, so the user is logged out either
     * way unless the activity is already finishing.
     */
    private void logout() {
        showProgressDialog("正在退出...\n手机号修改成功，请重新登录");
        Map<String, String> map = NetUtils.getBaseParamMap();
        NetClient.Builder.getMainService().logout(map)
                .enqueue(new Net1CallBack<BaseRes<Object>>() {

                    @Override
                    public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> t) {
                        if (isFinishing()) {
                            return;
                        }
                        DisposeUtils.logout(getActivity());
                    }

                    @Override
                    public void onFailing(Call<BaseRes<Object>> call, Throwable t) {
                        if (isFinishing()) {
                            return;
                        }
                        DisposeUtils.logout(getActivity());
                    }
                });
    }
}
