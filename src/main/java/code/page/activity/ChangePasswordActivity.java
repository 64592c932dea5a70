/*
 * Validates the old, new and repeated passwords on the device, then sends the new and old values
 * through CipherUtils.md5L to the changePassword endpoint and closes on success. Three eye toggles
 * and the back button share onClick. Each toggle flips one field between masked and plain text.
 * Both network callbacks check isFinishing first, so a response that arrives after the screen
 * closes does nothing.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityChangePasswordBinding;

import code.common.OnClickListenerPreventFast;
import code.model.response.BaseRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.utils.CipherUtils;
import code.widget.ToastSet;

import java.util.Map;

import retrofit2.Call;

public class ChangePasswordActivity extends BindingActivity<ActivityChangePasswordBinding> implements View.OnClickListener {
    public static void startAc(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance finishes instead of restoring the typed passwords.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        getBinding().titleBar.title.setText("修改密码");
        getBinding().titleBar.back.setOnClickListener(this);
        getBinding().changePs.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                changePs();
            }
        });
        getBinding().oldPsShowOrHide.setOnClickListener(this);
        getBinding().newPsShowOrHide.setOnClickListener(this);
        getBinding().newPsAgainShowOrHide.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.old_ps_show_or_hide:
                changeShowOrHide(v, getBinding().oldPs);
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
     * The view's selected state doubles as the visibility flag. When selected, the field shows
     * plain text through HideReturnsTransformationMethod; when unselected, it is masked. Starting
     * unselected, the first tap reveals the password and the second hides it again.
     */
    private void changeShowOrHide(View v, EditText editText) {
        boolean isSel = !v.isSelected();
        v.setSelected(isSel);
        editText.setTransformationMethod(isSel ? HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
    }

    /**
     * Checks run in order and stop at the first failure with a toast. Nothing is sent until all of
     * them pass.
     */
    private void changePs() {
        String oldPs = getBinding().oldPs.getText().toString();
        if (TextUtils.isEmpty(oldPs)) {
            ToastSet.showText(this, "请输入旧密码");
            return;
        }
        String newPs = getBinding().newPs.getText().toString();
        // Bounds are inclusive: 7 characters is rejected, 8 and 16 are accepted, and 17 is
        // rejected. An empty new password fails here with length 0.
        if (newPs.length() < 8 || newPs.length() > 16) {
            ToastSet.showText(this, "请输入8-16位新密码");
            return;
        }
        String newPsAgain = getBinding().newPsAgain.getText().toString();
        // A separate empty check gives the confirmation field its own message before the equality
        // test runs.
        if (TextUtils.isEmpty(newPsAgain)) {
            ToastSet.showText(this, "请输入确认新密码");
            return;
        }
        if (!TextUtils.equals(newPs, newPsAgain)) {
            ToastSet.showText(this, "两次新密码输入不一致");
            return;
        }
        showProgressDialog("修改中...");
        // Starts from the shared base parameters and adds both passwords only after md5L, never as
        // typed.
        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("password", CipherUtils.md5L(newPs));
        map.put("old_password", CipherUtils.md5L(oldPs));
        NetClient.Builder.getMainService().changePassword(map)
                .enqueue(new Net1CallBack<BaseRes<Object>>() {
                    @Override
                    public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> httpResponse) {
                        // On success a toast confirms the change and the activity finishes.
                        // Responses that arrive once it is finishing are dropped.
                        if (isFinishing()) {
                            return;
                        }
                        ToastSet.showText(getActivity(), "密码修改成功");
                        finish();
                    }

                    @Override
                    public void onFailing(Call<BaseRes<Object>> call, Throwable t) {
                        if (isFinishing()) {
                            return;
                        }
                        // On failure the dialog is hidden so the user can edit the fields and
                        // retry. DisposeUtils turns the call and the error into a toast.
                        hideProgressDialog();
                        DisposeUtils.showToastErrorMsg(getActivity(), call, t);
                    }
                });
    }
}
