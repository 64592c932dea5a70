/*
 * Tests the message centre tab and push handling. openMessages stores a login, creates
 * MainActivity, switches to the message tab and waits for its three group rows, keeping the
 * activity, fragment and list in fields that row and dot read. push sends a JPush broadcast to
 * this package carrying a type 1 extra, and notifications counts what the notification manager
 * holds. The tests cover group rows with badges and the tab's dot, reloads and error pages, a shop
 * whose unread counts are set on the server, and how arrived and opened pushes behave with and
 * without a login or a foreground screen.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elvenia.ymall.R;
import cn.jpush.android.service.JPushMessageReceiver;

import code.common.manage.UserDataManage;
import code.page.activity.LoginActivity;
import code.page.activity.MainActivity;
import code.page.activity.SplashActivity;
import code.page.activity.WebActivity;
import code.page.adpater.BindingListAdapter;
import code.page.adpater.HomeMessageAdapter;
import code.page.fragment.HomeFirstFragment;
import code.page.fragment.HomeMessageFragment;

import java.net.URL;
import java.time.LocalDate;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MessageTest extends AppHarness {
    private MainActivity main;
    private HomeMessageFragment messages;
    private RecyclerView rc;

    private void openMessages() throws Exception {
        storeLogin();
        main = Robolectric.setupActivity(MainActivity.class);
        main.getBinding().message.performClick();
        messages = (HomeMessageFragment) main.getSupportFragmentManager().findFragmentByTag("message");
        rc = messages.getBinding().rc;
        // Three children means all three groups have been bound into rows.
        waitUntil(() -> rc.getChildCount() == 3);
    }

    private String row(int i) {
        return texts(rc.getChildAt(i));
    }

    private boolean dot() {
        return main.getBinding().messageDot.getVisibility() == View.VISIBLE;
    }

    private void push(String action) throws Exception {
        // Package and category are set to this app so the broadcast reaches its JPush receiver.
        // The extra is JSON giving type 1.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushMessageReceiver.EXTRA_EXTRA, "{\"type\":\"1\"}"));
        waitUntil(() -> true);
    }

    private int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void groupsShowLatestMessageBadgeAndDotAndTapOpensTheGroupPage() throws Exception {
        openMessages();
        LocalDate day = LocalDate.now();
        // A row starts with its unread badge when it has one, so the third group, with nothing
        // unread, starts with its title. The expected dates are today, yesterday and two days
        // back.
        assertEquals("2|订单消息|" + day + " 10:24|您有一笔新订单待发货，金额￥128.00|", row(0));
        assertEquals("99|系统通知|" + day.minusDays(1) + " 09:00|店铺模板新增「清新绿」，快去预览吧|", row(1));
        assertEquals("活动消息|" + day.minusDays(2) + " 12:00|端午大促报名开启，满100减10|", row(2));
        Spanned text = (Spanned) ((TextView) rc.getChildAt(0).findViewById(R.id.content)).getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // The amount inside the content is coloured. The span must cover exactly ￥128.00, and its
        // colour, with alpha masked off and printed as six hex digits, must be f04134.
        assertEquals("￥128.00#f04134", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))
                + String.format("#%06x", span.getForegroundColor() & 0xFFFFFF));
        assertTrue(dot());
        ImageView icon = rc.getChildAt(0).findViewById(R.id.icon);
        waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);

        // Opening the order group clears its badge, so the row then starts with the title. The dot
        // stays while the system group still has 99 unread, and opening that group too clears the
        // dot.
        rc.getChildAt(0).performClick();
        waitUntil(() -> row(0).startsWith("订单消息"));
        assertTrue(dot());
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The group's page address is the server base URL with AppInterface/ replaced by
        // web/message/order?token=, followed by the stored token.
        assertEquals(server.getBaseUrl().replace("AppInterface/", "web/message/order?token=") + UserDataManage.getToken(app),
                web.getStringExtra("WebUrl"));
        rc.getChildAt(1).performClick();
        assertFalse(dot());
    }

    @Test
    public void pullReloadsAndFailureShowsTheErrorPageWithRetry() throws Exception {
        openMessages();
        rc.getChildAt(0).performClick();
        waitUntil(() -> row(0).startsWith("订单消息"));
        pull(messages.getBinding().refreshLayout);
        // The pull brings back the badge of 2, so the server still counts those messages as unread
        // after the tap.
        waitUntil(() -> row(0).startsWith("2|订单消息"));

        server.setUnavailable(true);
        pull(messages.getBinding().refreshLayout);
        View status = messages.getBinding().unexpectedDisplayLayout.getRoot();
        waitUntil(() -> texts(status).equals("服务器返回异常|重新加载|"));
        // A failed reload empties the list and shows the error page; the retry restores the three
        // rows and leaves the page without text.
        assertEquals(0, rc.getChildCount());
        server.setUnavailable(false);
        messages.getBinding().unexpectedDisplayLayout.errorOperation.performClick();
        waitUntil(() -> rc.getChildCount() == 3);
        assertEquals("", texts(status));
    }

    @Test
    public void pushArrivedRefreshesHomeAndMessageCentreWhenLoggedIn() throws Exception {
        openMessages();
        BindingListAdapter<?> home = (BindingListAdapter<?>) ((HomeFirstFragment) main.getSupportFragmentManager()
                .getFragments().get(0)).getBinding().rc.getAdapter();
        waitUntil(() -> home.getData(0) != null);
        Object shown = home.getData(0);
        HomeMessageAdapter groups = (HomeMessageAdapter) rc.getAdapter();
        for (int i = 0; i < 2; i++) {
            // Fetching the first two groups' pages directly marks them read on the server, so the
            // reload the push causes shows no badges and clears the dot.
            new URL(groups.getData(i).getWebUrl()).openStream().close();
        }
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED);
        // The home list's first item must be a new object, which shows the push reloaded the home
        // data as well.
        waitUntil(() -> !dot() && home.getData(0) != shown);
        assertTrue(row(0).startsWith("订单消息"));
        // While logged in, the arrived notification is kept.
        assertEquals(1, notifications());
    }

    @Test
    public void aShopWithoutMessagesSeesNoneUntilAPullOrAPushBringsThem() throws Exception {
        storeNewShopLogin("13911112222");
        main = Robolectric.setupActivity(MainActivity.class);
        main.getBinding().message.performClick();
        messages = (HomeMessageFragment) main.getSupportFragmentManager().findFragmentByTag("message");
        rc = messages.getBinding().rc;
        View status = messages.getBinding().unexpectedDisplayLayout.getRoot();
        // A shop with no unread groups gets the empty-page text and no dot.
        waitUntil(() -> texts(status).equals("没有消息|"));
        assertFalse(dot());
        // The finger lands on the empty page, which lies over the list.
        Map<String, Integer> groups = server.shop("13911112222").unread;
        // The shop's unread map on the server decides what the next load returns: one order group
        // gives one row.
        groups.put("order", 2);
        pull((View) status.getParent());
        waitUntil(() -> rc.getChildCount() == 1);
        assertEquals("", texts(status));

        groups.clear();
        pull(messages.getBinding().refreshLayout);
        waitUntil(() -> texts(status).equals("没有消息|"));
        groups.put("notice", 1);
        // An arrived push reloads the messages even after the empty page was shown, bringing the
        // notice group with its badge and the dot.
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED);
        waitUntil(() -> rc.getChildCount() == 1 && dot());
        assertTrue(row(0).startsWith("1|系统通知"));
        assertEquals("", texts(status));

        // After a failed reload a push brings the list back, and pulling works again.
        server.setUnavailable(true);
        pull(messages.getBinding().refreshLayout);
        waitUntil(() -> texts(status).equals("服务器返回异常|重新加载|"));
        server.setUnavailable(false);
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED);
        waitUntil(() -> rc.getChildCount() == 1);
        groups.put("order", 2);
        pull(messages.getBinding().refreshLayout);
        // Two unread groups now give two rows, which shows pulling works again after the failure
        // and the push.
        waitUntil(() -> rc.getChildCount() == 2);
    }

    @Test
    public void pushArrivedWhileLoggedOutRemovesTheNotification() throws Exception {
        push(JPushMessageReceiver.ACTION_NOTIFICATION_RECEIVED);
        // Without a stored login, the arrived notification is removed and none is left.
        assertEquals(0, notifications());
    }

    @Test
    public void pushOpenedBringsBackTheLastScreenFromBackgroundOrStartsSplash() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        push(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
        // While the login screen is in the foreground, opening a notification starts nothing.
        assertNull(nextStarted());
        login.pause().stop();
        push(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
        Intent back = nextStarted();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Once the login screen is stopped, opening a notification restarts it with these three
        // flags, which bring it to the front of a new or existing task.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, back.getFlags());
        login.destroy();
        push(JPushMessageReceiver.ACTION_NOTIFICATION_OPENED);
        // When no screen is left, the splash screen starts instead.
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
