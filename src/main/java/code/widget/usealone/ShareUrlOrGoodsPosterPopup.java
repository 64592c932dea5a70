/*
 * A bottom-anchored share dialog fragment. Tapping a target passes the matching ShareType to the
 * registered CallBack, then closes the dialog. QQ, QZone and copy-link are always hidden. The
 * QR-code and mini-code items show only when enabled by showQrCode or showMiniCode. Those flags
 * may be set before the view exists; onCreateView applies them.
 */
package code.widget.usealone;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.elvenia.ymall.R;

/**
 * 分享地址 或者 商品海报 弹出框
 */

public class ShareUrlOrGoodsPosterPopup extends DialogFragment implements View.OnClickListener {
    /**
     * Optional listener; when null, taps only dismiss the dialog.
     */
    private CallBack mCallBack;

    private View wechat;
    private View wxcircle;
    private View qq;
    private View qzone;
    private View copyUrl;
    private View qrCode;
    private View miniCode;

    /**
     * Remembered visibility for the QR-code item, so a call made before onCreateView still takes
     * effect once the view is built.
     */
    private boolean showQrCode = false;
    private boolean showMiniCode = false;

    private boolean isDestroyView = true;

    public static ShareUrlOrGoodsPosterPopup newInstance() {
        return new ShareUrlOrGoodsPosterPopup();
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so it is restyled here: full width, pinned to the
        // bottom, with a transparent background and the slide animation style.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.BottomPopupAnimation;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When restored from saved state the dialog dismisses itself, though the layout is still
        // inflated and returned below.
        if (savedInstanceState != null) {
            dismiss();
        } else {
            isDestroyView = false;
        }
        // The title feature is requested here, before DialogFragment sets this view as the dialog
        // content; requesting it after content is added throws.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.popup_share_url_or_goods_poster, container);
        wechat = view.findViewById(R.id.wechat);
        wxcircle = view.findViewById(R.id.wxcircle);
        qq = view.findViewById(R.id.qq);
        qzone = view.findViewById(R.id.qzone);
        copyUrl = view.findViewById(R.id.copy_url);
        qrCode = view.findViewById(R.id.qr_code);
        miniCode = view.findViewById(R.id.mini_code);
        wechat.setOnClickListener(this);
        wxcircle.setOnClickListener(this);
        qq.setOnClickListener(this);
        qzone.setOnClickListener(this);
        copyUrl.setOnClickListener(this);
        qrCode.setOnClickListener(this);
        miniCode.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps each hidden item's space, so the visible items keep
        // their places in the layout.
        qq.setVisibility(View.INVISIBLE);
        qzone.setVisibility(View.INVISIBLE);
        copyUrl.setVisibility(View.INVISIBLE);
        qrCode.setVisibility(View.INVISIBLE);
        miniCode.setVisibility(View.INVISIBLE);
        // The stored flags are reapplied now that the views exist; calls made earlier only
        // recorded the value.
        showQrCode(showQrCode);
        showMiniCode(showMiniCode);
        return view;
    }

    @Override
    public void onDestroyView() {
        isDestroyView = true;
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (mCallBack != null) {

            // Unmatched ids report nothing, but the dialog is still dismissed below.
            switch (v.getId()) {

                case R.id.wechat:

                    mCallBack.shareType(ShareType.WECHAT);
                    break;
                case R.id.wxcircle:

                    mCallBack.shareType(ShareType.WXCIRCLE);
                    break;
                case R.id.qq:

                    mCallBack.shareType(ShareType.QQ);
                    break;
                case R.id.qzone:

                    mCallBack.shareType(ShareType.QZONE);
                    break;
                case R.id.copy_url:

                    mCallBack.shareType(ShareType.COPY_URL);
                    break;
                case R.id.qr_code:

                    mCallBack.shareType(ShareType.QR_CODE);
                    break;
                case R.id.mini_code:

                    mCallBack.shareType(ShareType.MINI_CODE);
                    break;
            }

        }
        // Runs after the callback on every tap, whether or not a callback is set.
        dismiss();
    }

    public enum ShareType {
        WECHAT, WXCIRCLE, QQ, QZONE, COPY_URL, QR_CODE, MINI_CODE
    }

    public interface CallBack {
        void shareType(ShareType shareType);
    }

    /**
     * Stores the flag and, if the view is already built, updates it at once; for example,
     * showQrCode(true) before show() takes effect in onCreateView.
     */
    public void showQrCode(boolean b) {
        showQrCode = b;
        if (qrCode != null) {
            qrCode.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showMiniCode(boolean b) {
        showMiniCode = b;
        if (miniCode != null) {
            miniCode.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
