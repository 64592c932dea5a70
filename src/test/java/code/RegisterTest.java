/*
 * Robolectric tests of the registration screen: the send-code phone checks and its 60-second
 * countdown, the order of field checks before the server checks the code, a full sign-up with an
 * album avatar that returns to login and opens main, and the agreement link. Timing and the click
 * guard are instrumented, so idleFor on the main looper moves their clock. click idles two seconds
 * before each press, so repeated clicks are not caught by the guard.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityRegisterBinding;

import code.page.activity.LoginActivity;
import code.page.activity.MainActivity;
import code.page.activity.RegisterActivity;
import code.page.activity.WebActivity;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The countdown and the click guard read the clock, so they run on Robolectric's. */
@Config(instrumentedPackages = {"code.common.Timing", "code.common.OnClickListenerPreventFast"})
public class RegisterTest extends AppHarness {
    // A phone the test server has no shop for, so registration starts from nothing.
    private static final String NEW_PHONE = "13912345678";

    private static void click(View view) {
        // Two seconds of looper time pass before every press, moving the instrumented clock past
        // the click guard's window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.performClick();
    }

    private static void fill(ActivityRegisterBinding b, String phone, String code, String ps, String again, String name) {
        b.phone.setText(phone);
        b.code.setText(code);
        b.password.setText(ps);
        b.passwordAgain.setText(again);
        b.nickname.setText(name);
    }

    @Test
    public void sendCodeChecksThePhoneCountsDownAndStopsWhenRefused() throws Exception {
        ActivityRegisterBinding b = Robolectric.setupActivity(RegisterActivity.class).getBinding();
        b.sendCode.performClick();
        assertEquals("请输入手机号|", toast());
        // Eleven digits that the app rejects as a phone number give the second toast.
        b.phone.setText("12345678901");
        b.sendCode.performClick();
        assertEquals("请输入有效的手机号|", toast());
        b.phone.setText(NEW_PHONE);
        b.sendCode.performClick();
        waitUntil(() -> server.lastCode(NEW_PHONE) != null);
        // One second of looper time after the code arrives takes the 60-second countdown to 59S.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59S", b.sendCode.getText().toString());
        assertFalse(b.sendCode.isEnabled());
        // The remaining 59 seconds end the countdown: the label returns and the button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("发送验证码", b.sendCode.getText().toString());
        assertTrue(b.sendCode.isEnabled());

        server.setUnavailable(true);
        b.sendCode.performClick();
        // With the server down, the button is disabled at once and enabled again only when the
        // failure reply comes, with no countdown.
        assertFalse(b.sendCode.isEnabled());
        waitUntil(b.sendCode::isEnabled);
        assertEquals("发送验证码", b.sendCode.getText().toString());
        assertEquals(app.getString(R.string.network_abnormal_returns_error) + "|", toast());
    }

    @Test
    public void registerChecksEachFieldInOrderThenTheServerChecksTheCode() throws Exception {
        ActivityRegisterBinding b = Robolectric.setupActivity(RegisterActivity.class).getBinding();
        String[][] steps = {
                {"", "", "", "", "", "请输入手机号"},
                {"12345678901", "", "", "", "", "请输入有效的手机号"},
                {NEW_PHONE, "", "", "", "", "请输入验证码"},
                {NEW_PHONE, "1", "1234567", "", "", "请输入8-16位密码"},
                {NEW_PHONE, "1", "12345678", "", "", "请输入确认密码"},
                {NEW_PHONE, "1", "12345678", "12345679", "", "两次密码输入不一致"},
                {NEW_PHONE, "1", "12345678", "12345678", " ", "请输入昵称"},
                {NEW_PHONE, "1", "12345678", "12345678", "新店", "验证码错误"}};
        // Rows are phone, code, password, repeat, nickname and expected toast. Each row clears one
        // more check, and a nickname of a single space counts as empty.
        for (String[] s : steps) {
            fill(b, s[0], s[1], s[2], s[3], s[4]);
            ShadowToast.reset();
            click(b.register);
            // Toast text is compared with a trailing "|" separator, so one is appended to the
            // expected message.
            waitUntil(() -> (s[5] + "|").equals(toast()));
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No shop exists for the phone afterwards, so nothing was registered.
        assertEquals(null, server.shop(NEW_PHONE));
    }

    @Test
    public void registerWithAnAlbumAvatarOpensMain() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.getBinding().register.performClick();
        // Login opens registration for result, so the result can be fed back to login at the end.
        IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        ActivityRegisterBinding b = register.getBinding();

        b.shopHead.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The avatar chooser offers camera, album and cancel, in that order.
        assertEquals("拍照|相册中获取|取消|", texts(popup));
        ArrayList<View> album = new ArrayList<>();
        popup.findViewsWithText(album, "相册中获取", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        IntentForResult toMatisse = shadowOf(register).getNextStartedActivityForResult();
        Activity matisse = Robolectric.buildActivity(MatisseActivity.class, toMatisse.intent).setup().get();
        IntentForResult toPicker = shadowOf(matisse).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, toPicker.intent.getAction());
        File png = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 60 by 40 PNG so the picked file can be decoded.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(matisse).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        shadowOf(register).receiveResult(toMatisse.intent, shadowOf(matisse).getResultCode(),
                shadowOf(matisse).getResultIntent());
        // The add-head hint is hidden once a picture is set.
        assertEquals(View.GONE, b.addHead.getVisibility());

        b.phone.setText(NEW_PHONE);
        b.sendCode.performClick();
        waitUntil(() -> server.lastCode(NEW_PHONE) != null);
        fill(b, NEW_PHONE, server.lastCode(NEW_PHONE), "abcdefgh", "abcdefgh", "新店");
        b.register.performClick();
        waitUntil(register::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals("新店", server.shop(NEW_PHONE).nickname);
        // A stored avatar starting with http shows the picked image was uploaded and saved as a
        // URL.
        assertTrue(server.shop(NEW_PHONE).avatar.startsWith("http"));

        // Feeding RESULT_OK back to login makes it start main and finish.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementLinkOpensTheServersAgreementPage() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.getBinding().userAgreement.performClick();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The agreement address is the server base URL with its AppInterface/ path replaced by
        // web/agreement.
        assertEquals(server.getBaseUrl().replace("AppInterface/", "web/agreement"), web.getStringExtra("WebUrl"));
        // The latest dialog is not left showing once the page has been opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
