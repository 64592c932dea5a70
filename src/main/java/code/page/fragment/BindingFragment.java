/*
 * Gives subclasses a data-binding view and one tracked progress dialog. onCreateView inflates the
 * subclass layout into bindingView, clears the destroyed flag and then calls initView, so
 * getBinding already works inside initView. Subclass network callbacks check isDestroyView before
 * touching the binding, and onDestroyView sets that flag and dismisses any open dialog. Every
 * showProgressDialog overload ends in the four-argument one.
 */
package code.page.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import code.widget.LoadDialog;

public abstract class BindingFragment<SV extends ViewDataBinding> extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Uses the activity's inflater rather than the one passed in, with no parent and no
        // attachment; the returned root is attached by the fragment framework.
        bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), getContentLayout(), null, false);
        // Cleared before initView so requests started there see a live view.
        isDestroyView = false;
        initView(savedInstanceState);
        return bindingView.getRoot();
    }
    protected abstract int getContentLayout();
    protected abstract void initView(Bundle savedInstanceState);

    protected SV bindingView;

    public SV getBinding() {
        return bindingView;
    }

    /**
     * Starts true, so a callback that arrives before the first onCreateView is treated as having
     * no view.
     */
    private boolean isDestroyView = true;

    public boolean isDestroyView() {
        return isDestroyView;
    }

    @Override
    public void onDestroyView() {
        isDestroyView = true;
        // The dialog is dismissed before super so it does not outlive the view.
        hideProgressDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private LoadDialog mLoadDialog;

    /**
     * The shorter overloads default to not cancelable, not cancelable by touching outside, and no
     * dismiss listener.
     */
    public LoadDialog showProgressDialog() {
        return showProgressDialog(null);
    }

    public LoadDialog showProgressDialog(String content) {
        return showProgressDialog(content, false);
    }

    public LoadDialog showProgressDialog(@StringRes int contentResId) {
        return showProgressDialog(getString(contentResId), false);
    }

    public LoadDialog showProgressDialog(String content, boolean isCancel) {
        return showProgressDialog(content, isCancel, false, null);
    }

    public LoadDialog showProgressDialog(@StringRes int contentResId, boolean isCancel) {
        return showProgressDialog(getString(contentResId), isCancel, false, null);
    }

    public LoadDialog showProgressDialog(String content, boolean isCancel, boolean isTouchCancel,
                                         DialogInterface.OnDismissListener listener) {
        // Any earlier dialog is dismissed first, so only one dialog is tracked and a second call
        // replaces it instead of stacking.
        hideProgressDialog();
        mLoadDialog = new LoadDialog(getContext(), content);
        mLoadDialog.setCanceledOnTouchOutside(isTouchCancel);
        mLoadDialog.setCancelable(isCancel);
        mLoadDialog.setOnDismissListener(listener);
        mLoadDialog.show();
        return mLoadDialog;
    }

    /**
     * Does nothing when no dialog is tracked. The reference is dropped whether or not the dialog
     * was still showing, so the next show starts fresh.
     */
    public void hideProgressDialog() {
        if (mLoadDialog != null) {
            if (mLoadDialog.isShowing()) {
                mLoadDialog.dismiss();
                mLoadDialog = null;
            } else {
                mLoadDialog = null;
            }
        }
    }
}
