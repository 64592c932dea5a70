/*
 * Robolectric tests of the mine tab in the main screen, run against the harness's test server. The
 * @Before method logs in through storeLogin before every test. openTab then builds MainActivity,
 * clicks the my tab and takes the binding of the fragment tagged "my". The tests cover the shop
 * name reloading on resume, logout through a confirmation dialog, the account security screen, and
 * rows that open nothing once the stored rights are 0.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.elvenia.ymall.databinding.ActivityAccountSecurityBinding;
import cn.elvenia.ymall.databinding.FragmentHomeMyBinding;

import code.common.manage.SpManage;
import code.common.manage.UserDataManage;
import code.net.NetClient;
import code.net.NetUtils;
import code.page.activity.AccountSecurityActivity;
import code.page.activity.ChangePasswordActivity;
import code.page.activity.ChangePhoneNumActivity;
import code.page.activity.LoginActivity;
import code.page.activity.MainActivity;
import code.page.activity.MyInfoActivity;
import code.page.fragment.HomeMyFragment;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MineTest extends AppHarness {
    /**
     * Kept as a controller rather than the activity, so a test can drive pause and resume and
     * later check that it is finishing.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void login() throws Exception {
        storeLogin();
    }

    private FragmentHomeMyBinding openTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().getBinding().my.performClick();
        // A condition that holds at once gives the harness one settle pass after the tab click,
        // before the fragment is looked up by its tag.
        waitUntil(() -> true);
        return ((HomeMyFragment) main.get().getSupportFragmentManager().findFragmentByTag("my")).getBinding();
    }

    private void assertStarted(Class<?> type) {
        // Matches on the component class name of the next started intent.
        assertEquals(type.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mineShowsTheShopRefreshedOnResume() throws Exception {
        server.shop(PHONE).nickname = "小象百货";
        FragmentHomeMyBinding tab = openTab();
        waitUntil(() -> tab.shopName.getText().toString().equals("小象百货"));
        server.shop(PHONE).nickname = "大象百货";
        // The server name changed after the first load, so this wait passes only if pausing and
        // resuming made the tab fetch the shop again.
        main.pause().resume();
        waitUntil(() -> tab.shopName.getText().toString().equals("大象百货"));
        waitUntil(() -> tab.shopHead.getDrawable() instanceof BitmapDrawable);
        tab.shopInfo.performClick();
        assertStarted(MyInfoActivity.class);
    }

    @Test
    public void logoutEndsTheTokenAndClearsTheLogin() throws Exception {
        // A cookie stored before logout lets the test check afterwards that logout emptied the web
        // cookie store.
        SpManage.getWebCookieSp(app).setString("c", "1");
        // The token is read first because logout removes it from the stored login.
        String token = UserDataManage.getToken(app);
        openTab().logout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> !UserDataManage.isLogin(app));
        assertStarted(LoginActivity.class);
        assertTrue(main.get().isFinishing());
        assertNull(SpManage.getWebCookieSp(app).getString("c"));
        Map<String, String> m = NetUtils.getBaseParamMap();
        m.put("token", token);
        // Asks the server directly with the old token; a result of -1 shows the server no longer
        // accepts it.
        assertEquals(-1, NetClient.Builder.getMainService().getMyInfo(m).execute().body().getResult());
    }

    @Test
    public void accountSecurityShowsThePhoneAndOpensItsScreens() throws Exception {
        openTab().accountSecurity.performClick();
        AccountSecurityActivity activity = (AccountSecurityActivity) startNext();
        assertTrue(screen(activity).contains(PHONE));
        activity.getBinding().account.performClick();
        assertStarted(ChangePhoneNumActivity.class);
        activity.getBinding().changePs.performClick();
        assertStarted(ChangePasswordActivity.class);
    }

    @Test
    public void withoutTheirRightsTheShopAndPhoneRowsOpenNothing() throws Exception {
        // Both right flags are set to 0 before the tab is built, so its views come up without
        // those rights.
        UserDataManage.getInstance(app).setJurisdictionUserDetail(0);
        UserDataManage.getInstance(app).setJurisdictionChangePhone(0);
        FragmentHomeMyBinding tab = openTab();
        assertEquals(View.GONE, tab.shopGo.getVisibility());
        tab.shopInfo.performClick();
        assertNull(nextStarted());
        ActivityAccountSecurityBinding b = Robolectric.setupActivity(AccountSecurityActivity.class).getBinding();
        assertEquals(View.GONE, b.accountGo.getVisibility());
        b.account.performClick();
        assertNull(nextStarted());
    }
}
