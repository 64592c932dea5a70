/*
 * One Robolectric test: once the server reset ends the stored login, opening main must log out
 * exactly once, show one long toast, clear the login and cookies, and start the login screen a
 * single time.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Toast;

import cn.elvenia.ymall.R;

import code.common.manage.SpManage;
import code.common.manage.UserDataManage;
import code.page.activity.LoginActivity;
import code.page.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TokenExpiryTest extends AppHarness {

    @Test
    public void anEndedTokenLogsOutOnceAndOpensLogin() throws Exception {
        storeLogin();
        SpManage.getWebCookieSp(app).setString("cookie", "1");
        server.reset();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitUntil(main::isFinishing);
        // Twenty settle passes with 100 ms sleeps give about two seconds for late replies that
        // could add a second toast or login start.
        for (int i = 0; i < 20; i++) {
            waitUntil(() -> true);
            Thread.sleep(100);
        }
        assertEquals(app.getString(R.string.login_invalid) + "|", toast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(UserDataManage.isLogin(app));
        assertNull(SpManage.getWebCookieSp(app).getString("cookie"));
        int logins = 0;
        // Drains every started intent and counts those for the login screen, so any duplicate
        // start is caught.
        for (Intent next; (next = nextStarted()) != null; ) {
            logins += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
    }
}
