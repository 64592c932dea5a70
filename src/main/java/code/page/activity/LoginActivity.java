/*
 * Signs a user in by phone and password and offers routes to password reset and registration. Once
 * the account field holds 11 or more characters, each edit asks the server for a shop avatar and
 * shows it, falling back to a bundled image. isNoHead tracks which image is on screen so the
 * fallback is not reloaded needlessly. Login sends the hashed password with the push registration
 * id, stores the returned user data and opens the main screen only if that data counts as a login.
 * A registration that returns RESULT_OK also goes straight to the main screen.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityLoginBinding;

import code.common.OnClickListenerPreventFast;
import code.common.manage.UserDataManage;
import code.model.response.BaseRes;
import code.model.response.GetHeadRes;
import code.model.response.LoginRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.utils.CipherUtils;
import code.widget.ToastSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

import retrofit2.Call;

public class LoginActivity extends BindingActivity<ActivityLoginBinding> implements View.OnClickListener {

    public static void startAc(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Request code for the registration screen, matched again in onActivityResult.
     */
    private final int REGISTER_Q_CODE = 103;
    /**
     * True while the bundled default avatar is shown, which is the starting state; set false once
     * a server avatar is loaded.
     */
    private boolean isNoHead = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        getBinding().passwordShowOrHide.setOnClickListener(this);
        // These three buttons use OnClickListenerPreventFast with 1000 and call onClickValid for
        // the taps it accepts; the eye toggle uses the plain onClick below.
        getBinding().login.setOnClickListener(new OnClickListenerPreventFast(1000) {
            @Override
            public void onClickValid(View v) {
                login();
            }
        });
        getBinding().forgetPassword.setOnClickListener(new OnClickListenerPreventFast(1000) {
            @Override
            public void onClickValid(View v) {
                ForgetPasswordActivity.startAc(getActivity());
            }
        });
        getBinding().register.setOnClickListener(new OnClickListenerPreventFast(1000) {
            @Override
            public void onClickValid(View v) {
                RegisterActivity.startAc(getActivity(), REGISTER_Q_CODE);
            }
        });

        getBinding().account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change at 11 characters or more fires a new request, so typing a 12th
                // digit sends a second lookup; the response handler drops answers whose number no
                // longer matches the field.
                if (s.toString().length() >= 11) {
                    getShopHead(s.toString());
                } else {
                    // Dropping below 11 characters resets to the default avatar only if a server
                    // avatar was shown, so repeated short edits do not reload the same image.
                    if (!isNoHead) {
                        isNoHead = true;
                        // The corner radius comes from dp_3, the same as in the response handler,
                        // so both images are rounded alike.
                        RoundedCorners corners = new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_3));
                        Glide.with(getActivity())
                                .load(R.drawable.login_shop_head)
                                .apply(new RequestOptions().transform(corners))
                                .into(getBinding().shopHead);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REGISTER_Q_CODE:
                // Only RESULT_OK from registration skips login; any other result leaves this
                // screen as it is.
                if (RESULT_OK == resultCode) {
                    MainActivity.startAc(getActivity());
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_show_or_hide:
                // The same toggle as on the reset screen: selected shows the password as plain
                // text, unselected masks it.
                boolean isSelect = !v.isSelected();
                v.setSelected(isSelect);
                TransformationMethod method = isSelect
                        ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance();
                getBinding().password.setTransformationMethod(method);
                break;
        }
    }

    private void getShopHead(final String account) {
        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", account);
        NetClient.Builder.getMainService().getHead(map).enqueue(new Net1CallBack<BaseRes<GetHeadRes>>() {
            @Override
            public void onSuccess(Call<BaseRes<GetHeadRes>> call, BaseRes<GetHeadRes> res) {
                // Stops if the activity is finishing or the field no longer holds the number that
                // was looked up. A late answer for an earlier number is therefore ignored and
                // cannot overwrite a newer avatar.
                if (isFinishing()) return;
                String text = getBinding().account.getText().toString();
                if (!TextUtils.equals(account, text)) return;
                RoundedCorners corners = new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.dp_3));
                GetHeadRes getHeadRes = res.getData();
                // A non-empty avatar URL is loaded with the default image as placeholder. A
                // missing or empty one restores the default only when a server avatar is currently
                // shown.
                if (getHeadRes != null && !TextUtils.isEmpty(getHeadRes.getShopHead())) {
                    isNoHead = false;
                    Glide.with(getActivity())
                            .load(getHeadRes.getShopHead())
                            .apply(new RequestOptions().transform(corners).placeholder(R.drawable.login_shop_head))
                            .into(getBinding().shopHead);
                } else if (!isNoHead) {
                    isNoHead = true;
                    Glide.with(getActivity())
                            .load(R.drawable.login_shop_head)
                            .apply(new RequestOptions().transform(corners))
                            .into(getBinding().shopHead);
                }
            }

            // Lookup failures are ignored, and the avatar stays as it was.
            @Override
            public void onFailing(Call<BaseRes<GetHeadRes>> call, Throwable e) {

            }
        });
    }

    private void login() {
        // Only emptiness is checked here; unlike the reset screen, the account is not checked with
        // VerifyUtils.
        final String account = getBinding().account.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastSet.showText(this, "请输入账号");
            return;
        }
        String ps = getBinding().password.getText().toString();
        if (TextUtils.isEmpty(ps)) {
            ToastSet.showText(this, "请输入密码");
            return;
        }
        showProgressDialog("登录中...");

        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", account);
        map.put("password", CipherUtils.md5L(ps));
        // devicetoken carries the JPush registration id for this device, and type is always sent
        // as "1".
        map.put("devicetoken", JPushInterface.getRegistrationID(this));
        map.put("type", "1");
        NetClient.Builder.getMainService().login(map).enqueue(new Net1CallBack<BaseRes<LoginRes>>() {
            @Override
            public void onSuccess(Call<BaseRes<LoginRes>> call, BaseRes<LoginRes> res) {
                if (isFinishing()) return;
                // User data is stored first, and then isLogin decides. If the stored data does not
                // count as a login, the dialog is hidden and an error toast is shown instead of
                // navigating.
                UserDataManage.setUserInfo(getActivity(), res.getData());
                if (UserDataManage.isLogin(getActivity())) {
                    MainActivity.startAc(getActivity());
                    finish();
                } else {
                    hideProgressDialog();
                    ToastSet.showText(getActivity(), "登录异常");
                }
            }

            @Override
            public void onFailing(Call<BaseRes<LoginRes>> call, Throwable e) {
                // On failure, a finishing activity is left alone; otherwise the dialog is hidden
                // and the error is shown so the user can retry.
                if (isFinishing()) return;
                hideProgressDialog();
                DisposeUtils.showToastErrorMsg(getActivity(), call, e);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }
}
