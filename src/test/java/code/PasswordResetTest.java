/*
 * Robolectric tests of the forgotten-password screen against the test server. One test resets the
 * password with a code the server issued and checks the stored MD5. The other runs invalid inputs,
 * checks that each is stopped with its toast, and confirms the old password is kept. change fills
 * the code and both password fields and then clicks the change button.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.elvenia.ymall.databinding.ActivityForgetPasswordBinding;

import code.page.activity.ForgetPasswordActivity;
import code.utils.CipherUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PasswordResetTest extends AppHarness {

    private static void change(ActivityForgetPasswordBinding b, String code, String ps, String again) throws Exception {
        b.code.setText(code);
        b.newPs.setText(ps);
        b.newPsAgain.setText(again);
        Thread.sleep(600);
        // Earlier toasts are cleared just before the click, so the toast read afterwards belongs
        // to this click.
        ShadowToast.reset();
        b.changePs.performClick();
    }

    @Test
    public void theNewPasswordReplacesTheOldOne() throws Exception {
        ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
        ActivityForgetPasswordBinding b = activity.getBinding();
        b.phone.setText(PHONE);
        b.sendCode.performClick();
        waitUntil(() -> server.lastCode(PHONE) != null);
        change(b, server.lastCode(PHONE), "newpass88", "newpass88");
        waitUntil(activity::isFinishing);
        assertEquals("密码修改成功|", toast());
        assertEquals(CipherUtils.md5L("newpass88"), server.shop(PHONE).passwordMd5);
    }

    @Test
    public void codeAndPasswordAreCheckedBeforeTheServerIsAsked() throws Exception {
        ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
        ActivityForgetPasswordBinding b = activity.getBinding();
        b.phone.setText(PHONE);
        String[][] steps = {
                {"", "", "", "请输入验证码"},
                {"1", "1234567", "", "请输入8-16位新密码"},
                {"1", "12345678", "", "请输入确认新密码"},
                {"1", "12345678", "12345679", "两次新密码输入不一致"},
                {"1", "1234567890123456", "1234567890123456", "验证码错误"}};
        // Each row is code, new password, repeat and expected toast. A 7-character password fails
        // the 8-16 length rule, and the last row passes every local check, so only the server's
        // code check rejects it.
        for (String[] s : steps) {
            change(b, s[0], s[1], s[2]);
            waitUntil(() -> (s[3] + "|").equals(toast()));
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The stored hash still equals the MD5 of the original password, so no step changed it.
        assertEquals(CipherUtils.md5L(PASSWORD), server.shop(PHONE).passwordMd5);
    }
}
