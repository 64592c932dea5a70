/*
 * Drives one shared overlay layout through four exclusive states: hidden, loading, error and
 * empty. Each public set*Status method records the state and shows only the matching child layout.
 * It then makes the root visible, paints the root with that state's background colour and fills in
 * the text and image. The constructor starts hidden, so the overlay stays gone until a caller
 * picks a state. Callers attach the error layout's operation button listener once, through
 * setOperationListener.
 */
package code.common;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 状态切换控制类
 */
public class StatusSwitch {

    /**
     * Source-retained int constants let lint check that only these four values are passed as a
     * status.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Status.HIDE, Status.LOAD, Status.ERROR, Status.EMPTY})
    public @interface Status {
        int HIDE = 0, LOAD = 1, ERROR = 2, EMPTY = 3;
    }

    /**
     * Last state set; getStatus exposes it so callers can tell which overlay is showing.
     */
    private          int     mStatus;
    @ColorInt
    private          int     mLoadLayoutBg;
    @ColorInt
    private          int     mErrorLayoutBg;
    @ColorInt
    private          int     mEmptyLayoutBg;
    private @NonNull
    LayoutUnexpectedDisplayBinding    mBinding;

    /**
     * Uses a transparent background for all three visible states.
     */
    public StatusSwitch(@NonNull LayoutUnexpectedDisplayBinding viewBinding) {
        this(viewBinding, Color.TRANSPARENT);
    }

    /**
     * One colour is shared by the loading, error and empty states.
     */
    public StatusSwitch(@NonNull LayoutUnexpectedDisplayBinding viewBinding, @ColorInt int bg) {
        this(viewBinding, bg, bg, bg);
    }
    public StatusSwitch(@NonNull LayoutUnexpectedDisplayBinding viewBinding, @ColorInt int loadBg, @ColorInt int errorBg, @ColorInt int emptyBg) {
        this.mBinding = viewBinding;
        this.mLoadLayoutBg = loadBg;
        this.mErrorLayoutBg = errorBg;
        this.mEmptyLayoutBg = emptyBg;
        // Starting hidden keeps the root gone until a state method runs.
        setHideStatus();
    }

    private LayoutUnexpectedDisplayBinding getBinding() {
        return mBinding;
    }

    /**
     * Skips the call when the visibility already matches.
     */
    private void setVisibility(View view, int visibility) {
        if (view.getVisibility() == visibility) {
            return;
        }
        view.setVisibility(visibility);
    }

    private void setStatus(@Status int status) {
        mStatus = status;
    }

    public @Status int getStatus() {
        return mStatus;
    }

    public void setOperationListener(View.OnClickListener listener) {
        getBinding().errorOperation.setOnClickListener(listener);
    }
    /**
     * false uses INVISIBLE rather than GONE, so the button keeps its space and the layout around
     * it does not shift.
     */
    public void setOperationStatus(boolean isVisibility) {//设置是否隐藏操作按钮
        setVisibility(getBinding().errorOperation, isVisibility?View.VISIBLE:View.INVISIBLE);
    }
    /**
     * Hides all three children and the root, so the overlay stops covering the content beneath;
     * the background colour is left unchanged.
     */
    public void setHideStatus() {
        setStatus(Status.HIDE);
        setVisibility(getBinding().loadLayout, View.GONE);
        setVisibility(getBinding().errorLayout, View.GONE);
        setVisibility(getBinding().emptyLayout, View.GONE);
        setVisibility(getBinding().getRoot(), View.GONE);
    }

    public void setLoadStatus() {
        // The default message is the load_data string, resolved through the root view's context.
        setLoadStatus(getBinding().getRoot().getContext().getString(R.string.load_data));
    }

    public void setLoadStatus(String string) {
        setStatus(Status.LOAD);
        setVisibility(getBinding().loadLayout, View.VISIBLE);
        setVisibility(getBinding().errorLayout, View.GONE);
        setVisibility(getBinding().emptyLayout, View.GONE);
        setVisibility(getBinding().getRoot(), View.VISIBLE);
        getBinding().getRoot().setBackgroundColor(mLoadLayoutBg);
        getBinding().loadDataProgressText.setText(string);
    }

    public void setErrorStatus(String errorInfo) {
        // Defaults to the network_request_error image and the reload string for the button text.
        setErrorStatus(errorInfo, R.drawable.network_request_error, getBinding().getRoot().getContext().getString(R.string.reload));
    }

    public void setErrorStatus(String errorInfo, @DrawableRes int errorImgResource, String operationText) {
        setStatus(Status.ERROR);
        setVisibility(getBinding().loadLayout, View.GONE);
        setVisibility(getBinding().errorLayout, View.VISIBLE);
        setVisibility(getBinding().emptyLayout, View.GONE);
        setVisibility(getBinding().getRoot(), View.VISIBLE);
        getBinding().getRoot().setBackgroundColor(mErrorLayoutBg);
        getBinding().errorImg.setImageResource(errorImgResource);
        getBinding().errorText.setText(errorInfo);
        // Forces the operation button visible on every switch to error, undoing an earlier
        // setOperationStatus(false); hiding it again must follow each call.
        setVisibility(getBinding().errorOperation, View.VISIBLE);
        getBinding().errorOperation.setText(operationText);
    }

    public void setEmptyStatus(@StringRes int emptyString, @DrawableRes int emptyImgResource) {
        // Resolves the string resource through the root view's context, then delegates.
        setEmptyStatus(getBinding().getRoot().getContext().getString(emptyString), emptyImgResource);
    }

    public void setEmptyStatus(String emptyInfo, @DrawableRes int emptyImgResource) {
        // Unlike the error state, this path never touches the operation button.
        setStatus(Status.EMPTY);
        setVisibility(getBinding().loadLayout, View.GONE);
        setVisibility(getBinding().errorLayout, View.GONE);
        setVisibility(getBinding().emptyLayout, View.VISIBLE);
        setVisibility(getBinding().getRoot(), View.VISIBLE);
        getBinding().getRoot().setBackgroundColor(mEmptyLayoutBg);
        getBinding().emptyImg.setImageResource(emptyImgResource);
        getBinding().emptyText.setText(emptyInfo);
    }

}
