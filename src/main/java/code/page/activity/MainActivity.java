/*
 * Home screen with four bottom tabs: home, messages, shop preview and my page. A tap maps the
 * tab's view id to a position from 0 to 3. initSelMenu marks that tab's icon and title as
 * selected, then initFragment hides every fragment created so far and either adds the chosen one
 * for the first time or shows it again, all in one transaction. Each fragment is kept in a field
 * once made, so switching tabs keeps its state. The message and shop preview tabs are hidden when
 * UserDataManage reports no permission for them.
 */
package code.page.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityMainBinding;

import code.appupdate.AppUpdate;
import code.common.manage.UserDataManage;
import code.page.fragment.HomeFirstFragment;
import code.page.fragment.HomeMessageFragment;
import code.page.fragment.HomeMyFragment;
import code.page.fragment.HomeShopPreFragment;
import code.utils.CommonUtils;
import code.widget.ToastSet;

import com.gyf.immersionbar.ImmersionBar;

public class MainActivity extends BindingActivity<ActivityMainBinding> implements View.OnClickListener {

    /**
     * Each stays null until its tab is first opened; refreshMessage, hideFragment and initFragment
     * all test for null before use.
     */
    private HomeFirstFragment firstFragment;
    private HomeMessageFragment messageFragment;
    private HomeShopPreFragment shopPreFragment;
    private HomeMyFragment myFragment;

    public static void startAc(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so it starts the splash screen
        // and closes itself; the setup below runs only on a fresh launch.
        if (savedInstanceState != null) {
            SplashActivity.startAc(this);
            finish();
            return;
        }
        ImmersionBar.with(this).init();

        getBinding().first.setOnClickListener(this);
        getBinding().message.setOnClickListener(this);
        getBinding().shopPre.setOnClickListener(this);
        getBinding().my.setOnClickListener(this);

        // A tab view set to GONE cannot be tapped, but goMessage still reaches position 1 because
        // it calls onClick directly.
        if (!UserDataManage.getInstance(this).isJurisdictionMessage()) {
            getBinding().message.setVisibility(View.GONE);
        }
        if (!UserDataManage.getInstance(this).isJurisdictionShopTemplate()) {
            getBinding().shopPre.setVisibility(View.GONE);
        }
        AppUpdate.checkUpdate(this, "xx");
        // The unread dot starts hidden; other code turns it on through setNewMessage(true).
        setNewMessage(false);
        // Opens the home tab, which also creates the message fragment in the background when the
        // user has message permission.
        initSelMenu(0);

        // If notifications are off, the dialog's positive button opens the system notification
        // settings and the negative button only dismisses it.
        if (!CommonUtils.isNotificationEnabled(this)) {
            new AlertDialog.Builder(this)
                    .setMessage("请您开启APP通知权限，以便为您提供更好的服务！")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            CommonUtils.toNotificationSetting(getActivity());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Tags given to each fragment when it is added; this class finds its fragments through the
     * fields, not by tag.
     */
    private final String FIRST_TAG = "frist";
    private final String MESSAGE_TAG = "message";
    private final String SHOP_PRE_TAG = "shopPre";
    private final String MY_TAG = "my";
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at time t shows the hint; a press at t+1500 ms exits, while one at
        // t+2500 ms shows the hint again and restarts the 2000 ms window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            exitTime = System.currentTimeMillis();
            ToastSet.showText(this,R.string.home_double_click_exit_app_hint);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onClick(View v) {
        // The shop preview maps to position 2 and my page to 3, matching the branch order in
        // initSelMenu and initFragment.
        switch (v.getId()) {
            case R.id.first:
                initSelMenu(0);
                break;
            case R.id.message:
                initSelMenu(1);
                break;
            case R.id.my:
                initSelMenu(3);
                break;
            case R.id.shop_pre:
                initSelMenu(2);
                break;
        }
    }

    /**
     * Forwards only to the fragments already created; the message fragment may exist while hidden,
     * since the home tab preloads it.
     */
    public void refreshMessage() {
        if (firstFragment != null) {
            firstFragment.refreshMessage();
        }
        if (messageFragment != null) {
            messageFragment.refreshMessage();
        }
    }

    public void setNewMessage(boolean newMessage) {
        getBinding().messageDot.setVisibility(newMessage ? View.VISIBLE : View.GONE);
    }

    public void goMessage() {
        onClick(getBinding().message);
    }

    /**
     * All icons and titles are cleared first so exactly one tab looks selected; any position other
     * than 0, 1 or 2 selects my page.
     */
    private void initSelMenu(int selPos) {
        getBinding().iconFirst.setSelected(false);
        getBinding().iconMessage.setSelected(false);
        getBinding().iconShopPre.setSelected(false);
        getBinding().iconMy.setSelected(false);

        getBinding().titleFirst.setSelected(false);
        getBinding().titleMessage.setSelected(false);
        getBinding().titleShopPre.setSelected(false);
        getBinding().titleMy.setSelected(false);

        if (selPos == 0) {
            getBinding().iconFirst.setSelected(true);
            getBinding().titleFirst.setSelected(true);
        } else if (1 == selPos) {
            getBinding().iconMessage.setSelected(true);
            getBinding().titleMessage.setSelected(true);
        } else if (2 == selPos) {
            getBinding().iconShopPre.setSelected(true);
            getBinding().titleShopPre.setSelected(true);
        } else {
            getBinding().iconMy.setSelected(true);
            getBinding().titleMy.setSelected(true);
        }
        initFragment(selPos);
    }

    /**
     * Hiding everything first and then adding or showing a single fragment leaves only the chosen
     * one visible once the transaction commits.
     */
    private void initFragment(int selPos) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        switch (selPos) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new HomeFirstFragment();
                    fragmentTransaction.add(R.id.home_content, firstFragment, FIRST_TAG);
                    if (UserDataManage.getInstance(this).isJurisdictionMessage()) {
                        if (messageFragment == null) {
                            messageFragment = new HomeMessageFragment();
                            fragmentTransaction.add(R.id.home_content, messageFragment, MESSAGE_TAG);
                            // Added hidden so the home tab stays on screen while the message
                            // fragment already exists to receive refreshMessage.
                            fragmentTransaction.hide(messageFragment);
                        }
                    }
                } else {
                    fragmentTransaction.show(firstFragment);
                }
                break;
            case 1:
                if (messageFragment == null) {
                    messageFragment = new HomeMessageFragment();
                    fragmentTransaction.add(R.id.home_content, messageFragment, MESSAGE_TAG);
                } else {
                    fragmentTransaction.show(messageFragment);
                }
                break;
            case 2:
                if (shopPreFragment == null) {
                    shopPreFragment = new HomeShopPreFragment();
                    fragmentTransaction.add(R.id.home_content, shopPreFragment, SHOP_PRE_TAG);
                } else {
                    fragmentTransaction.show(shopPreFragment);
                }
                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new HomeMyFragment();
                    fragmentTransaction.add(R.id.home_content, myFragment, MY_TAG);
                } else {
                    fragmentTransaction.show(myFragment);
                }
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Adds a hide for every created fragment; the selected one is shown again later in the same
     * transaction.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (firstFragment != null) {
            fragmentTransaction.hide(firstFragment);
        }
        if (messageFragment != null) {
            fragmentTransaction.hide(messageFragment);
        }
        if (shopPreFragment != null) {
            fragmentTransaction.hide(shopPreFragment);
        }
        if (myFragment != null) {
            fragmentTransaction.hide(myFragment);
        }
    }

}
