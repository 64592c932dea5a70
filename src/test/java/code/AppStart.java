/*
 * Drives the app from its launcher screen to whatever screen it settles on, then records that
 * screen. The start test denies three permissions so the splash screen has to ask for them,
 * answers that request as granted, and lets two seconds of main-looper time pass before startNext
 * from the harness returns the activity that came next. If a phone system property is given and
 * that activity is the login screen, it fills the form, submits it and follows the outcome. show
 * then prints the activity's texts and those of its open dialogs, and saves a PNG of its window.
 */
package code;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import cn.elvenia.ymall.R;

import code.page.activity.LoginActivity;
import code.page.activity.SplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B test -Dtest=AppStart [-Dphone=... -Dpassword=...]), not part
 * of the test run: Robolectric is the host that starts the launcher activity against the stand-in
 * server, a user allows the permissions and, given a login, logs in; the screen shown is printed and
 * saved as target/start-<Activity>.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in shop server: " + server.getBaseUrl());
        String[] asked = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE};
        // Denying first makes the splash screen ask for the permissions, so there is a request to
        // read back and answer below.
        shadowOf(app).denyPermissions(asked);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A fresh int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Two seconds of looper time lets the splash screen's timed step run, which matches the
        // delay LaunchTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity shown = startNext();

        String phone = System.getProperty("phone");
        if (phone != null && shown instanceof LoginActivity) {
            LoginActivity login = (LoginActivity) shown;
            login.getBinding().account.setText(phone);
            login.getBinding().password.setText(System.getProperty("password", ""));
            login.getBinding().login.performClick();
            // The wait covers both outcomes because the credentials given may or may not work: the
            // screen finishes after a successful login, or a toast reports the failure.
            waitUntil(() -> login.isFinishing() || toast() != null);
            if (login.isFinishing()) {
                Activity main = startNext();
                // The main screen counts as ready once its load_layout is no longer visible.
                waitUntil(() -> main.findViewById(R.id.load_layout).getVisibility() != View.VISIBLE);
                shown = main;
            } else {
                System.out.println("Toast: " + toast());
            }
        }
        // Another half second of looper time lets queued main-thread work run before the screen is
        // captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        show(shown);
    }

    /**
     * Unwraps the dialog's context through its ContextWrapper layers until an Activity turns up.
     * Returns null when the chain ends without one, so show never prints such a dialog.
     */
    private static Activity owner(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("Showing: " + activity.getClass().getName());
        System.out.println("Texts: " + screen(activity));
        // Only dialogs that are still showing and belong to this activity are printed, because the
        // shown-dialog list can also hold closed dialogs or dialogs of earlier activities.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog) == activity) System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which under the configured
        // w360dp-h640dp-xhdpi qualifiers is at most 720 by 1280 pixels. NATIVE graphics mode makes
        // draw render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String file = "target/start-" + name + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }
}
