/*
 * Tests the login screen against the harness server. login fills the account and password on a
 * freshly created LoginActivity, presses the button and returns the activity, so each test can
 * check what followed. The tests cover the main screen and stored user data after a success, the
 * server's message after a wrong password, and hints with no request for empty fields. They also
 * cover the shop avatar lookup for an eleven-digit account, the password eye, and the links to the
 * register and reset screens.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;

import cn.elvenia.ymall.databinding.ActivityLoginBinding;

import code.common.manage.UserDataManage;
import code.page.activity.ForgetPasswordActivity;
import code.page.activity.LoginActivity;
import code.page.activity.MainActivity;
import code.page.activity.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends AppHarness {

    /**
     * Leaves checking the click's outcome to the caller; empty strings are passed in as they are
     * so the hints can be tested.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.getBinding().account.setText(phone);
        activity.getBinding().password.setText(password);
        activity.getBinding().login.performClick();
        return activity;
    }

    @Test
    public void seededAccountOpensMainAndStoresTheLogin() throws Exception {
        LoginActivity activity = login(PHONE, PASSWORD);
        waitUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        UserDataManage user = UserDataManage.getInstance(app);
        assertTrue(UserDataManage.isLogin(app));
        assertEquals(PHONE, user.getShopPhone());
        // The stored nickname must match the seeded shop record for PHONE, and the message right
        // must be stored as granted.
        assertEquals(server.shop(PHONE).nickname, user.getShopNickname());
        assertTrue(user.isJurisdictionMessage());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity activity = login(PHONE, "87654321");
        waitUntil(() -> "账号或密码错误|".equals(toast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserDataManage.isLogin(app));
        // A dialog was shown while the request ran and is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyAccountOrPasswordGiveHintsAndSendNothing() {
        login("", PASSWORD);
        assertEquals("请输入账号|", toast());
        // No dialog at all shows that no request was started for the empty field.
        assertNull(ShadowDialog.getLatestDialog());
        login(PHONE, "");
        assertEquals("请输入密码|", toast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void elevenDigitsLoadTheAvatarOfAShopThatHasOne() throws Exception {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ActivityLoginBinding binding = activity.getBinding();
        Drawable placeholder = binding.shopHead.getDrawable();
        // An eleven-digit number for which no avatar is loaded: the placeholder must stay the very
        // same drawable object.
        binding.account.setText("13900000000");
        // Ten rounds of running queued work and then sleeping 100 ms give background loading about
        // a second in which it must not replace the placeholder.
        for (int i = 0; i < 10; i++) {
            waitUntil(() -> true);
            Thread.sleep(100);
        }
        assertSame(placeholder, binding.shopHead.getDrawable());
        binding.account.setText(PHONE);
        // The avatar counts as loaded once its bitmap is as wide as the image view. width gives -1
        // for the placeholder, so the placeholder never matches.
        waitUntil(() -> width(binding.shopHead.getDrawable()) == binding.shopHead.getWidth());
    }

    /**
     * Returns the bitmap width of a BitmapDrawable, or -1 for any other drawable and for null.
     */
    private static int width(Drawable drawable) {
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getWidth() : -1;
    }

    @Test
    public void eyeTogglesThePasswordAndLinksOpenTheirScreens() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ActivityLoginBinding binding = activity.getBinding();
        binding.passwordShowOrHide.performClick();
        // The eye toggles between no password transformation and a PasswordTransformationMethod,
        // so two clicks hide the password again.
        assertFalse(binding.password.getTransformationMethod() instanceof PasswordTransformationMethod);
        binding.passwordShowOrHide.performClick();
        assertTrue(binding.password.getTransformationMethod() instanceof PasswordTransformationMethod);
        binding.register.performClick();
        assertEquals(RegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
        binding.forgetPassword.performClick();
        assertEquals(ForgetPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
