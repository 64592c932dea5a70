/*
 * Checks where the splash screen leads: to login after two seconds when no login is stored, to the
 * main screen when one is, and through the app's settings screen when the requested permissions
 * are denied. Each test advances the main looper by set amounts and reads the next started
 * activity from the harness.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import code.page.activity.LoginActivity;
import code.page.activity.MainActivity;
import code.page.activity.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class LaunchTest extends AppHarness {

    @Test
    public void withoutStoredLoginOpensLoginAfterTwoSeconds() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // 1.9 seconds is just short of the delay, so nothing has started yet. Another 0.2 seconds
        // passes the two-second mark, the login screen starts and the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void withStoredLoginOpensMain() throws Exception {
        storeLogin();
        Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void permissionsDeniedForGoodOfferTheSettingsAndRecheckOnReturn() {
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        // Denying the three permissions first makes the splash request them, and the result below
        // reports each of them as denied.
        shadowOf(app).denyPermissions(asked);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity.PermissionsRequest req = shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button toSettings = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(true, dialog.isShowing());
        assertEquals("去设置", toSettings.getText());
        toSettings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(splash).getNextStartedActivityForResult();
        // Settings is started for result with request code 101 and a package URI naming this app,
        // so the splash can check the permissions again when it returns.
        assertEquals(101, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:cn.elvenia.ymall", settings.intent.getDataString());
        // Permissions are granted before the result arrives, which shows the recheck reads the
        // actual permission state. Even with RESULT_CANCELED, the splash goes on to the login
        // screen after its two seconds.
        shadowOf(app).grantPermissions(asked);
        shadowOf(splash).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
