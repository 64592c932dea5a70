/*
 * Lets a user reset a password by phone. The send-code button checks the number, starts a
 * countdown on the button through Timing and then requests a verification code. The change button
 * checks the phone, the code and two matching 8–16 character passwords before sending the reset
 * request with the password run through CipherUtils.md5L. Both requests show failures as toasts
 * and skip UI work once the activity is finishing, and a successful reset closes the screen. Two
 * eye toggles switch each password field between masked and plain text.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityForgetPasswordBinding;

import code.common.OnClickListenerPreventFast;
import code.common.Timing;
import code.model.response.BaseRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.utils.CipherUtils;
import code.utils.VerifyUtils;
import code.widget.ToastSet;

import java.util.Map;

import retrofit2.Call;

public class ForgetPasswordActivity extends BindingActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {

    /**
     * Starts this screen with a plain intent that carries no extras, so every field starts empty.
     */
    public static void startAc(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Countdown that drives the send-code button; it is created in onCreate and stopped in
     * onDestroy.
     */
    private Timing timing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().titleBar.title.setText("忘记密码");
        getBinding().titleBar.back.setOnClickListener(this);
        // The change button goes through OnClickListenerPreventFast, which calls onClickValid for
        // the taps it accepts, while the other buttons share this activity's onClick switch.
        getBinding().changePs.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                changePs();
            }
        });

        getBinding().sendCode.setOnClickListener(this);
        getBinding().sendCode.setText("发送验证码");
        // Timing is tied to the send-code button: onStart disables it while counting and
        // onComplete enables it again, so a second code cannot be requested mid-countdown.
        timing = new Timing();
        timing.setTextView(getBinding().sendCode);
        timing.setTimingComplete(new Timing.TimingComplete() {
            @Override
            public void onStart() {
                getBinding().sendCode.setEnabled(false);
            }

            @Override
            public void onComplete() {
                getBinding().sendCode.setEnabled(true);
            }
        });
        getBinding().newPsShowOrHide.setOnClickListener(this);
        getBinding().newPsAgainShowOrHide.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the button once the activity is being
        // destroyed.
        if (timing != null) {
            timing.stopTime();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id, such as the change button with its own listener,
        // falls through with no action.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.new_ps_show_or_hide:
                changeShowOrHide(v, getBinding().newPs);
                break;
            case R.id.new_ps_again_show_or_hide:
                changeShowOrHide(v, getBinding().newPsAgain);
                break;
        }
    }

    /**
     * The toggle view's selected state records whether the text is shown. A first tap on an
     * unselected toggle selects it and swaps in HideReturnsTransformationMethod, showing plain
     * text; the next tap restores PasswordTransformationMethod, which masks it.
     */
    private void changeShowOrHide(View view, EditText editText) {
        boolean isSelect = !view.isSelected();
        view.setSelected(isSelect);
        TransformationMethod method = isSelect
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance();
        editText.setTransformationMethod(method);
    }

    private void sendCode() {
        final String account = getBinding().phone.getText().toString();
        // An empty field and a number rejected by VerifyUtils.matcherMobile each stop here with
        // their own toast, before any countdown or request.
        if (TextUtils.isEmpty(account)) {
            ToastSet.showText(this, "请输入手机号");
            return;
        }
        if (!VerifyUtils.matcherMobile(account)) {
            ToastSet.showText(this, "请输入有效的手机号");
            return;
        }
        // The countdown starts before the request is sent, not on success, so the button is locked
        // from the moment of the tap.
        timing.startTiming();

        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", account);
        NetClient.Builder.getMainService().sendCode(map).enqueue(new Net1CallBack<BaseRes<Object>>() {
            // Nothing is done on success; the running countdown already stands for the sent code.
            @Override
            public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> res) {

            }

            @Override
            public void onFailing(Call<BaseRes<Object>> call, Throwable e) {
                // The callback may arrive after the user has left; once finishing, no views are
                // touched.
                if (isFinishing()) return;
                // The countdown was started before the request, so a failed send hands it back
                // through removeTime before the error toast.
                timing.removeTime();
                DisposeUtils.showToastErrorMsg(getActivity(), call, e);
            }
        });
    }

    private void changePs() {
        final String phone = getBinding().phone.getText().toString();
        // Fields are checked in screen order and the first failure wins, showing only its toast.
        if (TextUtils.isEmpty(phone)) {
            ToastSet.showText(this, "请输入手机号");
            return;
        }
        if (!VerifyUtils.matcherMobile(phone)) {
            ToastSet.showText(this, "请输入有效的手机号");
            return;
        }

        final String code = getBinding().code.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastSet.showText(this, "请输入验证码");
            return;
        }
        String ps = getBinding().newPs.getText().toString();
        // The length range is inclusive: 7 characters is rejected, 8 and 16 are accepted, 17 is
        // rejected. An empty field also fails here, so no separate empty check is needed.
        if (ps.length() < 8 || ps.length() > 16) {
            ToastSet.showText(this, "请输入8-16位新密码");
            return;
        }
        String psAgain = getBinding().newPsAgain.getText().toString();
        if (TextUtils.isEmpty(psAgain)) {
            ToastSet.showText(this, "请输入确认新密码");
            return;
        }
        // Compared only after the confirmation is known to be non-empty, so the mismatch toast
        // appears only when both fields hold text.
        if (!TextUtils.equals(ps, psAgain)) {
            ToastSet.showText(this, "两次新密码输入不一致");
            return;
        }
        showProgressDialog("修改中...");

        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", phone);
        map.put("verification_code", code);
        // The password goes through CipherUtils.md5L, not as typed; the login screen does the
        // same, so the two must stay in step.
        map.put("password", CipherUtils.md5L(ps));
        NetClient.Builder.getMainService().forgetPassword(map).enqueue(new Net1CallBack<BaseRes<Object>>() {
            @Override
            public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> res) {
                // Success shows a toast and closes the screen, returning to whatever opened it.
                ToastSet.showText(getActivity(), "密码修改成功");
                finish();
            }

            @Override
            public void onFailing(Call<BaseRes<Object>> call, Throwable e) {
                if (isFinishing()) return;
                // On failure the progress dialog is hidden so the user can correct the input and
                // retry.
                hideProgressDialog();
                DisposeUtils.showToastErrorMsg(getActivity(), call, e);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget_password;
    }
}
