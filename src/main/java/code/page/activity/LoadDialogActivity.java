/*
 * Base activity that tracks at most one loading dialog in mLoadDialog. Every show call first
 * dismisses the current one, and the shorter overloads fill in defaults before delegating to the
 * four-argument version: no cancel by back or outside touch, and no dismiss listener.
 */
package code.page.activity;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import code.widget.LoadDialog;

public class LoadDialogActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        // Hides the dialog before super.onDestroy so a dialog still on screen is not left attached
        // to the window being destroyed.
        hideProgressDialog();
        super.onDestroy();
    }

    private LoadDialog mLoadDialog;

    public LoadDialog showProgressDialog() {
        return showProgressDialog(null);
    }

    public LoadDialog showProgressDialog(String msg) {
        return showProgressDialog(msg, false);
    }

    public LoadDialog showProgressDialog(@StringRes int msg) {
        return showProgressDialog(getString(msg), false);
    }

    public LoadDialog showProgressDialog(String msg, boolean canCancell) {
        return showProgressDialog(msg, canCancell, false, null);
    }

    public LoadDialog showProgressDialog(@StringRes int msg, boolean canCancell) {
        return showProgressDialog(getString(msg), canCancell, false, null);
    }

    public LoadDialog showProgressDialog(String msg, boolean canCancell, boolean canOutsideCancell, DialogInterface.OnDismissListener listener) {
        hideProgressDialog();
        mLoadDialog = new LoadDialog(this, msg);
        mLoadDialog.setCanceledOnTouchOutside(canOutsideCancell);
        mLoadDialog.setCancelable(canCancell);
        mLoadDialog.setOnDismissListener(listener);
        mLoadDialog.show();
        return mLoadDialog;
    }

    /**
     * The reference is cleared in both branches, and dismiss is called only while the dialog is
     * showing. With no dialog this does nothing.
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
