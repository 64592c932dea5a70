/*
 * Robolectric tests of the shop preview tab's theme list and of the preview and template screens.
 * openTab builds main and opens the tab tagged shopPre. highlighted finds the row whose sel view
 * is selected. preview clicks a row, replays the for-result request into ShopPreActivity and
 * checks that the web view loaded that theme. Tests cover using a theme, the error page with retry
 * and pull to refresh, switching templates inside the preview, and a new shop with no other
 * template.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.ActivityShopPreBinding;
import cn.elvenia.ymall.databinding.FragmentHomeShopPreBinding;

import code.page.activity.MainActivity;
import code.page.activity.ShopPreActivity;
import code.page.activity.ShopTemplateActivity;
import code.page.fragment.HomeShopPreFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The tall h1000dp screen gives room to lay out all four theme rows as children, which the
 * row-count waits depend on.
 */
@Config(qualifiers = "h1000dp")
public class ShopThemeTest extends AppHarness {
    private MainActivity main;
    /**
     * The last preview request, kept so the test can hand its result back to main.
     */
    private Intent request;

    @Before
    public void login() throws Exception {
        storeLogin();
    }

    private FragmentHomeShopPreBinding openTab() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        main.getBinding().shopPre.performClick();
        waitUntil(() -> true);
        return ((HomeShopPreFragment) main.getSupportFragmentManager().findFragmentByTag("shopPre")).getBinding();
    }

    private static int highlighted(RecyclerView rc) {
        for (int i = 0; i < rc.getChildCount(); i++) {
            View sel = rc.getChildAt(i).findViewById(R.id.sel);
            // Returns the child index, which matches the theme's row only because every row is
            // laid out from the top.
            if (sel != null && sel.isSelected()) return i;
        }
        return -1;
    }

    private ShopPreActivity preview(RecyclerView rc, int row) throws Exception {
        waitUntil(() -> rc.getChildCount() == 4);
        rc.getChildAt(row).performClick();
        request = shadowOf(main).getNextStartedActivityForResult().intent;
        ShopPreActivity pre = Robolectric.buildActivity(ShopPreActivity.class, request).setup().get();
        // Rows are zero-based and theme ids one-based, so row 2 must load /theme/3?.
        assertLoaded(pre, row + 1);
        return pre;
    }

    private static void assertLoaded(ShopPreActivity pre, int theme) {
        assertTrue(shadowOf(pre.getBinding().webView).getLastLoadedUrl().contains("/theme/" + theme + "?"));
    }

    @Test
    public void previewShowsTheModeAndUseMovesTheHighlight() throws Exception {
        RecyclerView rc = openTab().rc;
        waitUntil(() -> highlighted(rc) == 0);
        ActivityShopPreBinding b = preview(rc, 0).getBinding();
        assertEquals("当前模式", b.status.getText().toString());
        assertFalse(b.use.isEnabled());

        ShopPreActivity pre = preview(rc, 2);
        ActivityShopPreBinding p = pre.getBinding();
        assertEquals("预览模式", p.status.getText().toString());
        p.use.performClick();
        waitUntil(() -> !p.use.isEnabled());
        assertEquals("当前模式", p.status.getText().toString());
        // Using row 2 saves theme 3 on the server.
        assertEquals("3", server.shop(PHONE).themeId);
        assertEquals(Activity.RESULT_OK, shadowOf(pre).getResultCode());
        // Main re-highlights only after it gets the preview's result back.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        waitUntil(() -> highlighted(rc) == 2);
    }

    @Test
    public void failureShowsErrorPageThenRetryAndPullReload() throws Exception {
        server.setUnavailable(true);
        FragmentHomeShopPreBinding tab = openTab();
        View error = tab.unexpectedDisplayLayout.errorLayout;
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("服务器返回异常|重新加载|", texts(error));
        server.setUnavailable(false);
        tab.unexpectedDisplayLayout.errorOperation.performClick();
        waitUntil(() -> highlighted(tab.rc) == 0);
        // Setting the server theme to 4 and then pulling must move the highlight to the last row,
        // index 3.
        server.shop(PHONE).themeId = "4";
        pull(tab.refreshLayout);
        waitUntil(() -> highlighted(tab.rc) == 3);
        assertEquals(0f, tab.rc.getTranslationY(), 0);
    }

    @Test
    public void switchTemplateOffersTheOthersAndPreviewsTheChosenOne() throws Exception {
        ShopPreActivity pre = preview(openTab().rc, 0);
        WebView web = pre.getBinding().webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // Two history entries after the first load give the web view a back stack that the
        // template switch is expected to clear.
        shadowOf(web).pushEntryToHistory("a");
        shadowOf(web).pushEntryToHistory("b");
        pre.getBinding().change.performClick();
        Intent ask = shadowOf(pre).getNextStartedActivityForResult().intent;
        ShopTemplateActivity tpl = Robolectric.buildActivity(ShopTemplateActivity.class, ask).setup().get();
        RecyclerView rc = tpl.getBinding().rc;
        // Three templates are offered, the four themes less the current theme 1, so the first row
        // is theme 2.
        waitUntil(() -> rc.getChildCount() == 3);
        rc.getChildAt(0).findViewById(R.id.img).performClick();
        assertTrue(tpl.isFinishing());
        shadowOf(pre).receiveResult(ask, shadowOf(tpl).getResultCode(), shadowOf(tpl).getResultIntent());
        assertLoaded(pre, 2);
        assertEquals("预览模式", pre.getBinding().status.getText().toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, "");
        // Once the new page finishes, back cannot return to the earlier theme's pages.
        assertFalse(web.canGoBack());
    }

    @Test
    public void aNewShopHasNoOtherTemplateToSwitchTo() throws Exception {
        // A new shop has no other template, so the screen shows the empty status text.
        storeNewShopLogin("13911112222");
        ShopTemplateActivity templates = Robolectric.setupActivity(ShopTemplateActivity.class);
        View status = templates.getBinding().unexpectedDisplayLayout.getRoot();
        waitUntil(() -> texts(status).equals("没有可切换的模板|"));
    }
}
