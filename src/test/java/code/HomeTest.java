/*
 * Checks the shop owner's main screen, and the screens it opens, against the harness server. It
 * covers tab switching, the notification-permission prompt, the home list with its figures, tiles
 * and messages, pull-to-refresh and error pages, hiding by rights, sharing, the data centre and
 * the in-app web page. Most tests call home, which stores a login and then creates MainActivity,
 * keeping it in main for shown and for the tab bindings. open skips the login so that a test can
 * first change the stored rights or the server state. Expected texts are bar-joined strings, so
 * FIGURES and TOP fix both the order of the texts and the values the server returns.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityMainBinding;
import cn.elvenia.ymall.databinding.FragmentHomeFirstBinding;
import cn.elvenia.ymall.databinding.LayoutUnexpectedDisplayBinding;

import code.common.manage.UserDataManage;
import code.model.response.HomeFirstRes;
import code.net.NetClient;
import code.net.NetUtils;
import code.page.activity.DataCenterActivity;
import code.page.activity.MainActivity;
import code.page.activity.WebActivity;
import code.page.fragment.HomeFirstFragment;
import code.page.fragment.HomeMyFragment;
import code.page.web.WebAppInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

public class HomeTest extends AppHarness {
    /**
     * Text of the data centre screen from top to bottom, with each label followed by its value.
     */
    private static final String FIGURES = "返回|数据中心|今日成交额|183.40|今日下单数|3|昨日成交额|108.30|昨日下单数|2|待发货订单|2|在售商品|3|已完成订单|5|累计成交额|635.50|";
    /**
     * Text of the home list's first row; in this header each value comes before its label, the
     * reverse of FIGURES.
     */
    private static final String TOP = "搜索商品|小象杂货铺|分享店铺|3|今日订单|183.40|今日营业额|3|在售商品|2|待发货订单|5|已完成订单|635.50|总营业额|";
    /**
     * Passed as the WebUrl extra and compared with what the WebView was asked to load. The web
     * tests work through the shadow WebView, so this address need not be reachable.
     */
    private static final String URL = "http://127.0.0.1/web/goods";
    private MainActivity main;

    private FragmentHomeFirstBinding home() throws Exception {
        storeLogin();
        return open();
    }

    private FragmentHomeFirstBinding open() {
        main = Robolectric.setupActivity(MainActivity.class);
        // The home fragment is found by its tag frist, the same tag the tab test expects for the
        // home tab.
        return ((HomeFirstFragment) main.getSupportFragmentManager().findFragmentByTag("frist")).getBinding();
    }

    private static View top(FragmentHomeFirstBinding b) throws Exception {
        // The first child exists only after the home data has arrived, and it is the header row
        // that holds the shop figures and the tiles.
        waitUntil(() -> b.rc.getChildCount() > 0);
        return b.rc.getChildAt(0);
    }

    private HomeFirstRes served() throws Exception {
        // Fetches the home data again straight from the server with the app's base parameters.
        // Tests therefore compare against the URLs and share info that were actually served.
        return NetClient.Builder.getMainService().getHomeFirstData(NetUtils.getBaseParamMap()).execute().body().getData();
    }

    private String shown() {
        StringBuilder sb = new StringBuilder();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only visible fragments count, and each tag gets a trailing bar, so a single visible
            // tab gives a string such as message|.
            if (f.isVisible()) sb.append(f.getTag()).append('|');
        }
        return sb.toString();
    }

    private static Dialog notice() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Picks out the notification prompt by its opening text, since the shown-dialog list
            // can hold other dialogs.
            if (texts(d.getWindow().getDecorView()).startsWith("请您开启APP通知权限")) return d;
        }
        return null;
    }

    @Test
    public void tabsSelectAndShowTheirFragmentAndFirstBackHints() throws Exception {
        home();
        assertNull(notice());
        ActivityMainBinding m = main.getBinding();
        View[][] tabs = {{m.message, m.iconMessage, m.titleMessage}, {m.shopPre, m.iconShopPre, m.titleShopPre},
                {m.my, m.iconMy, m.titleMy}, {m.first, m.iconFirst, m.titleFirst}};
        String[] tags = {"message", "shopPre", "my", "frist"};
        // Index 2 is clicked twice to check that choosing the current tab again keeps its
        // fragment, and the run ends back on the home tab. The later count of HomeMyFragment
        // instances shows that fragment was not added twice.
        for (int i : new int[]{0, 1, 2, 2, 3}) {
            tabs[i][0].performClick();
            // waitUntil with an always-true condition acts as a step that lets the click's queued
            // work finish before the checks.
            waitUntil(() -> true);
            assertEquals(tags[i] + "|", shown());
            for (View[] tab : tabs) {
                // The clicked tab's icon and title must be selected, and the icon and title of
                // every other tab must not be.
                assertEquals(tab == tabs[i], tab[1].isSelected());
                assertEquals(tab == tabs[i], tab[2].isSelected());
            }
        }
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeMyFragment).count());
        main.onBackPressed();
        // Only the first back press is checked: it shows the exit hint and leaves the activity
        // open.
        assertEquals("再按一次退出程序|", toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void notificationsOffAskToOpenTheirSettings() throws Exception {
        // Notifications are disabled before the activity starts, so the home screen shows the
        // prompt that the first test expects to be absent.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        home();
        Dialog d = notice();
        assertEquals("请您开启APP通知权限，以便为您提供更好的服务！|取消|去开启|", texts(d.getWindow().getDecorView()));
        ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        Intent next = nextStarted();
        // The positive button leads to the app's notification settings and names this package in
        // EXTRA_APP_PACKAGE.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(app.getPackageName(), next.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void homeShowsShopFiguresAndMessagesAndRefreshAsksTheServer() throws Exception {
        FragmentHomeFirstBinding b = home();
        View top = top(b);
        assertEquals(TOP + "商品管理|订单管理|数据中心|资金中心|消息|", texts(top));
        ImageView head = top.findViewById(R.id.shop_head);
        waitUntil(() -> head.getDrawable() instanceof BitmapDrawable);
        // Six items: the header row plus five messages, which are numbered 1 to 5 in their text.
        waitUntil(() -> b.rc.getAdapter().getItemCount() == 6);
        // Scrolling to the last position makes that row laid out, so its text can be read; a
        // RecyclerView keeps no views for rows off screen.
        b.rc.scrollToPosition(5);
        waitUntil(() -> texts(b.rc).endsWith("5、|端午大促报名开启，满100减10|"));
        assertTrue(texts(b.rc).contains("|1、|您有一笔新订单待发货，金额￥128.00|2、|"));
        b.rc.scrollToPosition(0);
        waitUntil(() -> true);
        pull(b.refreshLayout);
        // A refresh counts as finished when the list has slid back to a translationY of 0.
        waitUntil(() -> b.rc.getTranslationY() == 0);
        // With the server failing, the second pull must show the error toast but keep the six
        // loaded items and leave the error page hidden, because data is already on screen.
        server.setUnavailable(true);
        pull(b.refreshLayout);
        waitUntil(() -> "服务器返回异常|".equals(toast()));
        assertEquals(0, b.rc.getTranslationY(), 0);
        assertEquals(6, b.rc.getAdapter().getItemCount());
        assertEquals(View.GONE, b.unexpectedDisplayLayout.getRoot().getVisibility());
    }

    @Test
    public void withoutRightsTheirTabsTilesAndMessagesHide() throws Exception {
        storeLogin();
        UserDataManage user = UserDataManage.getInstance(app);
        // With each of these rights set to 0, the screen holds only the header figures, the data
        // centre and capital tiles, and the home and my tabs. Only the home fragment is ever
        // created.
        user.setJurisdictionMessage(0);
        user.setJurisdictionShopTemplate(0);
        user.setJurisdictionItem(0);
        user.setJurisdictionOrder(0);
        FragmentHomeFirstBinding b = open();
        top(b);
        assertEquals(TOP + "数据中心|资金中心|首页|我的|", screen(main));
        assertEquals("frist|", shown());
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void failedFirstLoadShowsErrorPageWhoseRetryLoads() throws Exception {
        storeLogin();
        server.setUnavailable(true);
        FragmentHomeFirstBinding b = open();
        LayoutUnexpectedDisplayBinding u = b.unexpectedDisplayLayout;
        // When the first load fails, the error layout of the unexpected-display page shows instead
        // of the list.
        waitUntil(() -> u.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("服务器返回异常|重新加载|", texts(u.getRoot()));
        server.setUnavailable(false);
        u.errorOperation.performClick();
        // Right after the retry click the page shows only the loading text. Once the header has
        // loaded, the page has no text left.
        assertEquals("加载中...|", texts(u.getRoot()));
        assertTrue(texts(top(b)).startsWith(TOP));
        assertEquals("", texts(u.getRoot()));
    }

    @Test
    public void tilesOpenTheServersPagesDataCentreAndMessageTab() throws Exception {
        View top = top(home());
        HomeFirstRes res = served();
        // The URLs come from a fresh server call and are paired by index with the tile ids below.
        String[] urls = {res.getSearchGoodsUrl(), res.getGoodsManageUrl(), res.getOrderManageUrl(), res.getCapitalCentreUrl()};
        int[] ids = {R.id.search_goods, R.id.goods_manage, R.id.order_manage, R.id.capital_centre};
        for (int i = 0; i < ids.length; i++) {
            top.findViewById(ids[i]).performClick();
            Intent next = nextStarted();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(urls[i], next.getStringExtra("WebUrl"));
        }
        top.findViewById(R.id.data_centre).performClick();
        assertEquals(DataCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
        top.findViewById(R.id.message).performClick();
        waitUntil(() -> true);
        // The message tile switches tabs inside MainActivity instead of starting an activity.
        assertEquals("message|", shown());
        assertTrue(main.getBinding().iconMessage.isSelected());
    }

    private void shareToWeChat() throws Exception {
        top(home()).findViewById(R.id.share_shop).performClick();
        waitUntil(() -> true);
        // The share tile opens a DialogFragment tagged ShareUrlOrGoodsPosterPopup, and its wechat
        // button sends the share and closes the popup.
        Dialog popup = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ShareUrlOrGoodsPosterPopup")).getDialog();
        popup.findViewById(R.id.wechat).performClick();
        waitUntil(() -> true);
        assertFalse(popup.isShowing());
    }

    @Test
    public void shareTileSendsTheShopPageToWeChat() throws Exception {
        // Registering an activity under this component with a text/plain ACTION_SEND filter lets
        // the package manager resolve the share intent to it.
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(wx);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        pm.addIntentFilterForActivity(wx, filter);
        shareToWeChat();
        Intent send = nextStarted();
        HomeFirstRes.ShareInfo info = served().getShareInfo();
        assertEquals("小象杂货铺", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must contain the URL from the server's share info.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(info.getUrl()));
        assertEquals("分享成功|", toast());
    }

    @Test
    public void dataCentreShowsTheServersEightFigures() throws Exception {
        storeLogin();
        // Built with create only, so the loading text can be checked before the later lifecycle
        // steps and the server's reply change the page.
        DataCenterActivity a = Robolectric.buildActivity(DataCenterActivity.class).create().get();
        LayoutUnexpectedDisplayBinding u = a.getBinding().layoutUnexpectedDisplay;
        assertEquals("加载中...|", texts(u.getRoot()));
        waitUntil(() -> u.getRoot().getVisibility() == View.GONE);
        // All eight figures with their labels, plus the back button and the title, in the order of
        // FIGURES.
        assertEquals(FIGURES, screen(a));
    }

    @Test
    public void dataCentreFailureShowsErrorPageWhoseRetryLoads() throws Exception {
        storeLogin();
        server.setUnavailable(true);
        DataCenterActivity a = Robolectric.setupActivity(DataCenterActivity.class);
        LayoutUnexpectedDisplayBinding u = a.getBinding().layoutUnexpectedDisplay;
        waitUntil(() -> u.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals("服务器返回异常|重新加载|", texts(u.getRoot()));
        server.setUnavailable(false);
        u.errorOperation.performClick();
        // A successful retry hides the whole unexpected-display page.
        waitUntil(() -> u.getRoot().getVisibility() == View.GONE);
    }

    private static WebActivity web() {
        // Each call builds a new WebActivity through the full lifecycle, with URL as the WebUrl
        // extra.
        return Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("WebUrl", URL)).setup().get();
    }

    @Test
    public void webPageLoadsWithBridgeAndShowsTitleAndProgress() {
        WebActivity a = web();
        WebView w = a.getBinding().webView;
        assertEquals(URL, shadowOf(w).getLastLoadedUrl());
        // The page gets a WebAppInterface bridge registered under the name qxa.
        assertTrue(shadowOf(w).getJavascriptInterface("qxa") instanceof WebAppInterface);
        WebChromeClient chrome = shadowOf(w).getWebChromeClient();
        chrome.onReceivedTitle(w, "商品管理");
        chrome.onProgressChanged(w, 40);
        assertEquals("返回|关闭|商品管理|", screen(a));
        // Progress below 100 is shown as it is, and 100 resets the bar to 0.
        assertEquals(40, a.getBinding().progress.getProgress());
        chrome.onProgressChanged(w, 100);
        assertEquals(0, a.getBinding().progress.getProgress());
    }

    @Test
    public void webBackGoesBackInHistoryThenClosesAndCloseCloses() {
        WebActivity a = web();
        ShadowWebView w = shadowOf(a.getBinding().webView);
        for (String page : new String[]{URL, URL + "/2", URL + "/3"}) {
            w.pushEntryToHistory(page);
        }
        // Three history entries allow two goBack calls, one from the back button and one from the
        // system back, and the activity stays open. The next back finds no earlier page and
        // finishes the activity.
        a.getBinding().back.performClick();
        a.onBackPressed();
        assertEquals(2, w.getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.getBinding().back.performClick();
        assertTrue(a.isFinishing());
        a = web();
        // A fresh page with no history finishes on the first back press.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        a = web();
        shadowOf(a.getBinding().webView).pushEntryToHistory(URL);
        shadowOf(a.getBinding().webView).pushEntryToHistory(URL + "/2");
        // Close finishes the activity even though the history could still go back.
        a.getBinding().close.performClick();
        assertTrue(a.isFinishing());
    }
}
