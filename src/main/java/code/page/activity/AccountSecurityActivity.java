/*
 * Shows the shop phone number held by UserDataManage and links to two sub-screens. The
 * change-phone link is offered only when isJurisdictionChangePhone is true, while the
 * change-password link is always wired.
 */
package code.page.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityAccountSecurityBinding;

import code.common.OnClickListenerPreventFast;
import code.common.manage.UserDataManage;

public class AccountSecurityActivity extends BindingActivity<ActivityAccountSecurityBinding> {
    /**
     * Opens this screen from any Context, with no extras.
     */
    public static void startAc(Context context) {
        Intent intent = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance (non-null savedInstanceState) closes at once instead of rebuilding
        // the screen.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        getBinding().titleBar.title.setText("账号与安全");
        getBinding().titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        UserDataManage userDataManage = UserDataManage.getInstance(this);
        getBinding().accountText.setText(userDataManage.getShopPhone());
        // Without the permission the arrow is hidden and no listener is attached to the account
        // row, so tapping the row does nothing.
        if (UserDataManage.getInstance(this).isJurisdictionChangePhone()) {
            getBinding().accountGo.setVisibility(View.VISIBLE);
            getBinding().account.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChangePhoneNumActivity.startAc(getActivity());
                }
            });
        } else {
            getBinding().accountGo.setVisibility(View.GONE);
        }
        // OnClickListenerPreventFast delivers the tap through onClickValid, not onClick, so the
        // password screen is opened there.
        getBinding().changePs.setOnClickListener(new OnClickListenerPreventFast() {
            @Override
            public void onClickValid(View v) {
                ChangePasswordActivity.startAc(getActivity());
            }
        });
    }
}
