/*
 * Robolectric tests for changing the password and the phone number. Each test starts from a stored
 * login of the seeded shop and fills the screen's fields through its data binding. It then clicks
 * and checks the latest toast, whether the activity finished and what ShopServer now holds.
 * Expected toasts end in "|" because AppHarness.toast joins the visible texts of the toast view
 * with that separator.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.elvenia.ymall.databinding.ActivityChangePasswordBinding;
import cn.elvenia.ymall.databinding.ActivityChangePhoneNumBinding;

import code.common.manage.UserDataManage;
import code.page.activity.ChangePasswordActivity;
import code.page.activity.ChangePhoneNumActivity;
import code.page.activity.LoginActivity;
import code.utils.CipherUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountChangeTest extends AppHarness {

    private ChangePasswordActivity changePassword(String old, String now, String again) throws Exception {
        storeLogin();
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        submit(activity.getBinding(), old, now, again);
        return activity;
    }

    private static void submit(ActivityChangePasswordBinding b, String old, String now, String again) throws Exception {
        b.oldPs.setText(old);
        b.newPs.setText(now);
        b.newPsAgain.setText(again);
        b.changePs.performClick();
        Thread.sleep(510);
    }

    @Test
    public void newPasswordReplacesTheOldOneAndCloses() throws Exception {
        // Sixteen characters, the longest length the screen's 8-16 hint allows.
        String password = "abcd1234abcd1234";
        ChangePasswordActivity activity = changePassword(PASSWORD, password, password);
        waitUntil(activity::isFinishing);
        assertEquals("密码修改成功|", toast());
        // The server keeps the MD5 hex of the new password, the same form md5L produces.
        assertEquals(CipherUtils.md5L(password), server.shop(PHONE).passwordMd5);
    }

    @Test
    public void passwordHintsInOrderThenTheServersRefusal() throws Exception {
        ChangePasswordActivity activity = changePassword("", "", "");
        ActivityChangePasswordBinding b = activity.getBinding();
        assertEquals("请输入旧密码|", toast());
        submit(b, PASSWORD, "1234567", "1234567");
        assertEquals("请输入8-16位新密码|", toast());
        submit(b, PASSWORD, "abcdefgh", "");
        assertEquals("请输入确认新密码|", toast());
        submit(b, PASSWORD, "abcdefgh", "abcdefgi");
        assertEquals("两次新密码输入不一致|", toast());
        // No dialog has appeared yet, so none of the four refusals above led to a request.
        assertNull(ShadowDialog.getLatestDialog());
        submit(b, "87654321", "abcdefgh", "abcdefgh");
        waitUntil(() -> "原密码错误|".equals(toast()));
        // After the server refuses the wrong old password, the screen stays open and its dialog is
        // no longer showing; the stored hash is unchanged.
        assertFalse(activity.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
        assertEquals(CipherUtils.md5L(PASSWORD), server.shop(PHONE).passwordMd5);
    }

    @Test
    public void phoneMovesToTheNewNumberAndLogsOut() throws Exception {
        String phone = "13900000001";
        storeLogin();
        ChangePhoneNumActivity activity = Robolectric.setupActivity(ChangePhoneNumActivity.class);
        ActivityChangePhoneNumBinding b = activity.getBinding();
        b.phone.setText(phone);
        b.sendCode.performClick();
        waitUntil(() -> server.lastCode(phone) != null);
        // Appending "0" makes the code one digit too long, so the server must reject it while the
        // login stays in place.
        b.code.setText(server.lastCode(phone) + "0");
        b.changePhone.performClick();
        waitUntil(() -> "验证码错误|".equals(toast()));
        assertTrue(UserDataManage.isLogin(app));
        Thread.sleep(510);
        b.code.setText(server.lastCode(phone));
        b.changePhone.performClick();
        waitUntil(activity::isFinishing);
        // A correct code ends the session: the next started screen is LoginActivity, the stored
        // login is cleared and the shop exists only under the new number.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(UserDataManage.isLogin(app));
        assertNull(server.shop(PHONE));
        assertEquals(phone, server.shop(phone).phone);
    }
}
