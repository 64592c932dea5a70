/*
 * Base class for Robolectric screen tests. Before each test it starts ShopServer once and points
 * the app at it through a system property. It then resets the server, the stored login and the
 * private counters of ActivityLifecycleManage, and grants the runtime permissions that screens
 * check. Helpers log in by calling the app's Retrofit service synchronously, run the main looper
 * until a condition holds, send a pull-down gesture, and flatten a view tree into a "|"-joined
 * string for tests to compare.
 */
package code;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import code.common.manage.ActivityLifecycleManage;
import code.common.manage.UserDataManage;
import code.model.response.BaseRes;
import code.model.response.LoginRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.utils.CipherUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MultipartBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * Shared set-up of the screen tests: one stand-in shop server per test JVM (the app's singletons such
 * as NetManage outlive a test), its state and the app's stored login reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static final String PHONE = "13800138000";
    protected static final String PASSWORD = "12345678";
    /**
     * Static so one server outlives each test instance; tests read codes and stored shops from it.
     */
    protected static ShopServer server;
    protected MApplication app;

    @Before
    public void resetAppAndServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(0);
            // Set only together with the first start, since the base URL does not change
            // afterwards.
            System.setProperty("ymall.apiMain", server.getBaseUrl());
        }
        server.reset();
        // Availability is reset too, so a test that made the server unavailable does not affect
        // the next one.
        server.setUnavailable(false);
        app = (MApplication) RuntimeEnvironment.getApplication();
        UserDataManage.getInstance(app).clear();
        ActivityLifecycleManage manage = ActivityLifecycleManage.getInstance();
        // The manager is a singleton, so activities tracked by an earlier test would otherwise
        // still be listed.
        manage.activities.clear();
        // count and foreground are private, so reflection writes 0 and false back into them.
        for (String name : new String[]{"count", "foreground"}) {
            Field field = ActivityLifecycleManage.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(manage, name.equals("count") ? (Object) 0 : (Object) false);
        }
        // Granted up front so that permission checks in the screens succeed.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA);
    }

    /** Stores the seeded shop's login as LoginActivity does after a successful login. */
    protected void storeLogin() throws Exception {
        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", PHONE);
        map.put("password", CipherUtils.md5L(PASSWORD));
        // execute() blocks on the test thread, so the login is stored before the method returns; a
        // failed login leaves res or its data null.
        BaseRes<LoginRes> res = NetClient.Builder.getMainService().login(map).execute().body();
        UserDataManage.setUserInfo(app, res.getData());
    }

    /** Registers a new shop on the server and stores its login, as RegisterActivity does. */
    protected void storeNewShopLogin(String phone) throws Exception {
        Map<String, String> map = NetUtils.getBaseParamMap();
        map.put("phone", phone);
        // The server records the code it sent, so lastCode can read it back for the registration
        // below.
        NetClient.Builder.getMainService().sendCode(map).execute();
        List<MultipartBody.Part> parts = NetUtils.getBaseParamParts();
        NetUtils.addTextPart(parts, "phone", phone);
        NetUtils.addTextPart(parts, "verification_code", server.lastCode(phone));
        NetUtils.addTextPart(parts, "password", CipherUtils.md5L(PASSWORD));
        NetUtils.addTextPart(parts, "shop_nickname", "新店");
        UserDataManage.setUserInfo(app, NetClient.Builder.getMainService().register(parts).execute().body().getData());
    }

    /** Runs the main looper (where Retrofit and the stand-ins call back) until cond holds. */
    protected static void waitUntil(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // cond is checked after each idle, so it sees what the callbacks just did. Background
            // threads get 20 ms between rounds, and the test fails after 15 s.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** A finger pulls down 300dp from the top of v and lets go. */
    protected static void pull(View v) {
        // Distance in pixels is 300 × density, e.g. 450 at density 1.5. Moves go in 10 px steps
        // from y 0, with the first as ACTION_DOWN, and the release lands at the full distance even
        // when that is not a multiple of 10.
        float end = 300 * v.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        for (float y = 0; y <= end; y += 10) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, end, 0));
    }

    protected static String toast() {
        // Null when no toast has been shown; otherwise the toast view flattened by texts.
        return ShadowToast.getLatestToast() == null ? null : texts(ShadowToast.getLatestToast().getView());
    }

    /** The texts of the visible TextViews under view, joined by "|". */
    protected static String texts(View view) {
        // A hidden or gone view contributes nothing, and neither do its children, because
        // recursion stops here.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field with a hint shows as "[hint]|", e.g. an empty EditText hinted 手机号
            // gives "[手机号]|"; any other text view gives its text plus "|".
            return (text.length() == 0 && text.getHint() != null ? "[" + text.getHint() + "]" : text.getText()) + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    protected Intent nextStarted() {
        // Robolectric hands out each started intent once, so every call moves on to the next one
        // and returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the activity the app asked to start last, as the system would. */
    protected Activity startNext() throws ClassNotFoundException {
        Intent intent = nextStarted();
        // The class comes from the intent's component, and the same intent is passed in so the new
        // activity sees its extras.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
