/*
 * Collects a phone number, SMS code, password entered twice, nickname and an optional avatar, and
 * submits them as one multipart registration request. onCreate wires the clicks. sendCode checks
 * the phone, starts a countdown on the send button and then asks the server for a code. register
 * runs the field checks in a fixed order, stops at the first one that fails with a toast, then
 * uploads. The avatar path comes back from the picker in onActivityResult and stays in headPath
 * until register reads it. The screen finishes with RESULT_OK only when the stored user data
 * reports a login.
 */
package code.page.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityRegisterBinding;

import code.common.GlideEngine;
import code.common.OnClickListenerPreventFast;
import code.common.Timing;
import code.common.manage.AppDataManage;
import code.common.manage.UserDataManage;
import code.common.permission.DefaultRationale;
import code.common.permission.PermissionSetting;
import code.model.response.BaseRes;
import code.model.response.LoginRes;
import code.model.response.UserAgreementRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.net.callback.DisposeUtils;
import code.net.callback.Net1CallBack;
import code.utils.CipherUtils;
import code.utils.VerifyUtils;
import code.widget.BottomListPopup;
import code.widget.ToastSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;

public class RegisterActivity extends BindingActivity<ActivityRegisterBinding>
        implements View.OnClickListener {

    /**
     * The camera and album paths of selectImage both return under this request code, so
     * onActivityResult handles them in one branch.
     */
    private final int SELECT_IMAGE_REQUEST = 101;

    /**
     * Countdown that drives the send-code button. It is reset when the send request fails and
     * stopped in onDestroy.
     */
    private Timing timing;
    /**
     * Local path of the picked avatar, null until an image is chosen. A new pick replaces it.
     * register adds it as a file part only when it is non-empty.
     */
    private String headPath;
    /**
     * Cached after the first successful agreement fetch, so later taps open the page without
     * another request.
     */
    private String userAgreementUrl;

    /**
     * Opens the screen for a result. The caller gets RESULT_OK only after registration leaves the
     * user logged in.
     */
    public static void startAc(Activity activity, int REQUEST) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivityForResult(intent, REQUEST);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .init();
        getBinding().sendCode.setOnClickListener(this);
        getBinding().passwordShowOrHide.setOnClickListener(this);
        getBinding().passwordAgainShowOrHide.setOnClickListener(this);
        getBinding().shopHead.setOnClickListener(this);
        getBinding().addHead.setOnClickListener(this);
        getBinding().userAgreement.setOnClickListener(this);
        // A 1000 ms click guard keeps a quick double tap from enqueuing two registration requests.
        getBinding().register.setOnClickListener(new OnClickListenerPreventFast(1000) {
            @Override
            public void onClickValid(View v) {
                register();
            }
        });

        getBinding().sendCode.setText("发送验证码");
        // Timing writes its countdown into sendCode. onStart and onComplete disable and re-enable
        // the button, so no new code can be requested while it counts.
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

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result is handled here. A cancelled picker leaves headPath and the
        // avatar view as they were.
        if (SELECT_IMAGE_REQUEST == requestCode && RESULT_OK == resultCode) {
            if (data != null) {
                List<String> paths = Matisse.obtainPathResult(data);
                // Only the first returned path is used as the avatar.
                headPath = paths.get(0);
                Glide.with(this)
                        .load(headPath)
                        .apply(new RequestOptions().placeholder(R.drawable.register_shop_head))
                        .into(getBinding().shopHead);
                // Hides the add-avatar hint once an image is shown. Both shopHead and addHead open
                // the same chooser.
                getBinding().addHead.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timing != null) {
            timing.stopTime();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_show_or_hide:
                changeShowOrHide(v, getBinding().password);
                break;
            case R.id.password_again_show_or_hide:
                changeShowOrHide(v, getBinding().passwordAgain);
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.shop_head:
            case R.id.add_head:
                selectHead();
                break;
            case R.id.user_agreement:
                // The first tap fetches the URL, and getUserAgreement opens the page on success.
                // Later taps reuse the cached URL.
                if (TextUtils.isEmpty(userAgreementUrl)) {
                    getUserAgreement();
                } else {
                    WebActivity.startAc(this, userAgreementUrl);
                }
                break;
        }
    }

    /**
     * The toggle view's selected state records visibility, and selected means plain text. For
     * example, the first tap flips unselected to selected and shows the password, and a second tap
     * masks it again.
     */
    private void changeShowOrHide(View view, EditText editText) {
        boolean isShow = !view.isSelected();
        view.setSelected(isShow);
        editText.setTransformationMethod(
                isShow ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void selectHead() {
        BottomListPopup bottomListPopup = BottomListPopup.newInstance(new ArrayList<String>() {{
            add("拍照");
            add("相册中获取");
        }});
        bottomListPopup.setOnItemClickListener(new BottomListPopup.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 is the camera entry and 1 is the album entry, matching the order the
                // items are added above.
                if (position == 0) {
                    takePhoto();
                } else if (position == 1) {
                    selectImage(false);
                }
            }
        });
        try {
            bottomListPopup.show(getSupportFragmentManager(), null);
        } catch (Exception e) {
        }
    }

    /**
     * Asks for the camera permission group, and only a grant opens the camera-only picker. If the
     * denial is permanent, a settings prompt is shown with request code 1001. Any other denial
     * does nothing further.
     */
    private void takePhoto() {
        AndPermission.with(getActivity())
                .runtime()
                .permission(Permission.Group.CAMERA)
                .rationale(new DefaultRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        selectImage(true);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), data)) {
                            PermissionSetting.showSetting(getActivity(), 1001, data);
                        }
                    }
                })
                .start();
    }

    /**
     * When isOnlyCamera is true, fastCapture goes straight to the camera. Otherwise the image
     * gallery is shown. Both paths crop and return their result under SELECT_IMAGE_REQUEST.
     */
    public void selectImage(boolean isOnlyCamera) {
        Matisse.from(this)
                .choose(MimeType.ofImage(), true, true)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Dracula)
                .captureStrategy(
                        new CaptureStrategy(true, AppDataManage.getFileProviderStr()))
                .crop(true, 1, 1, 500, 500)
                .imageEngine(new GlideEngine())
                .capture(false)
                .fastCapture(isOnlyCamera)
                .forResult(SELECT_IMAGE_REQUEST);

    }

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

        // The countdown starts before the request is sent, so the button locks at once. A failed
        // request calls removeTime to release it. Success needs no handling because the countdown
        // just runs out.
        timing.startTiming();

        Map<String, String> param = NetUtils.getBaseParamMap();
        param.put("phone", phone);

        Call<BaseRes<Object>> call = NetClient.Builder.getMainService()
                .sendCode(param);

        call.enqueue(new Net1CallBack<BaseRes<Object>>() {
            @Override
            public void onSuccess(Call<BaseRes<Object>> call, BaseRes<Object> response) {

            }

            @Override
            public void onFailing(Call<BaseRes<Object>> call, Throwable t) {
                // Returns early when the screen is already closing, so views of a finishing
                // activity are not touched.
                if (isFinishing()) return;
                timing.removeTime();
                DisposeUtils.showToastErrorMsg(getActivity(), call, t);
            }
        });
    }

    /**
     * Checks run in order: phone present, phone format, code present, password length 8 to 16
     * inclusive, confirmation present, confirmation equal, then trimmed nickname present. For
     * example, a 7-character password stops at the length check, and the later fields are never
     * examined.
     */
    private void register() {
        String phone = getBinding().phone.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastSet.showText(this, "请输入手机号");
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

        String password = getBinding().password.getText().toString();
        if (password.length() < 8 || password.length() > 16) {
            ToastSet.showText(this, "请输入8-16位密码");
            return;
        }

        String passwordAgain = getBinding().passwordAgain.getText().toString();
        if (TextUtils.isEmpty(passwordAgain)) {
            ToastSet.showText(this, "请输入确认密码");
            return;
        }

        if (!TextUtils.equals(password, passwordAgain)) {
            ToastSet.showText(this, "两次密码输入不一致");
            return;
        }

        String shopName = getBinding().nickname.getText().toString().trim();
        if (TextUtils.isEmpty(shopName)) {
            ToastSet.showText(this, "请输入昵称");
            return;
        }

        showProgressDialog("注册中...");
        // Base parts from NetUtils come first, and the form fields are appended after them.
        List<MultipartBody.Part> param = NetUtils.getBaseParamParts();
        NetUtils.addTextPart(param, "phone", phone);
        NetUtils.addTextPart(param, "verification_code", code);
        // Only the MD5 digest from CipherUtils.md5L is sent, never the raw password text.
        NetUtils.addTextPart(param, "password", CipherUtils.md5L(password));
        NetUtils.addTextPart(param, "shop_nickname", shopName);
        // Sends this device's JPush registration ID as the devicetoken field.
        NetUtils.addTextPart(param, "devicetoken", JPushInterface.getRegistrationID(this));
        NetUtils.addTextPart(param, "type", "1");

        // The avatar is optional. Without one, the request carries no img part.
        if (!TextUtils.isEmpty(headPath)) {
            NetUtils.addFilePart(param, "img", headPath, "image/jpg");
        }

        Call<BaseRes<LoginRes>> register = NetClient.Builder.getMainService()
                .register(param);

        register.enqueue(new Net1CallBack<BaseRes<LoginRes>>() {
            @Override
            public void onSuccess(Call<BaseRes<LoginRes>> call, BaseRes<LoginRes> response) {
                if (isFinishing()) return;
                // The response data is stored as the user data, and isLogin then decides the
                // outcome. If it still reports no login, the dialog is hidden, a toast is shown
                // and the screen stays open.
                UserDataManage.setUserInfo(getActivity(), response.getData());
                if(UserDataManage.isLogin(getActivity())){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    hideProgressDialog();
                    ToastSet.showText(getActivity(), "登录异常");
                }
            }

            @Override
            public void onFailing(Call<BaseRes<LoginRes>> call, Throwable t) {
                if (isFinishing()) return;
                hideProgressDialog();
                DisposeUtils.showToastErrorMsg(getActivity(), call, t);
            }
        });
    }

    /**
     * Shows a progress dialog, fetches the agreement, caches its URL when the response has data,
     * and then starts WebActivity with userAgreementUrl.
     */
    private void getUserAgreement() {
        showProgressDialog("获取协议中...");
        Map<String, String> param = NetUtils.getBaseParamMap();

        Call<BaseRes<UserAgreementRes>> call = NetClient.Builder.getMainService()
                .getUserAgreement(param);

        call.enqueue(new Net1CallBack<BaseRes<UserAgreementRes>>() {
            @Override
            public void onSuccess(Call<BaseRes<UserAgreementRes>> call, BaseRes<UserAgreementRes> response) {
                if (isFinishing()) return;
                hideProgressDialog();
                if (response.getData() != null) {
                    userAgreementUrl = response.getData().getUserAgreementUrl();
                }
                WebActivity.startAc(getActivity(), userAgreementUrl);
            }

            @Override
            public void onFailing(Call<BaseRes<UserAgreementRes>> call, Throwable t) {
                if (isFinishing()) return;
                hideProgressDialog();
                DisposeUtils.showToastErrorMsg(getActivity(), call, t);
            }
        });
    }
}
