/*
 * Robolectric tests of the shop info screen, which shows either an edit form or a review status
 * page in home_content, depending on the shop's apply status on the test server. The helpers wait
 * for the fragment type they expect before reading it. pick drives the image chooser dialog, the
 * Matisse picker and the album result to attach a picture. Tests cover sending only changed
 * fields, the in-review and rejected pages, the error page with retry, a reply arriving while the
 * screen is stopped, and approval showing on the mine tab.
 */
package code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import cn.elvenia.ymall.R;
import cn.elvenia.ymall.databinding.FragmentMyInfoEditBinding;

import code.common.manage.UserDataManage;
import code.page.activity.MainActivity;
import code.page.activity.MyInfoActivity;
import code.page.fragment.HomeMyFragment;
import code.page.fragment.MyInfoEditFragment;
import code.page.fragment.MyInfoStatusFragment;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Shop;

public class MyInfoTest extends AppHarness {

    private static Fragment shown(MyInfoActivity activity) {
        // Returns whatever fragment is in the home_content container, which is null until the
        // first status reply has placed one.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_content);
    }

    private static MyInfoEditFragment edit(MyInfoActivity activity) throws Exception {
        waitUntil(() -> shown(activity) instanceof MyInfoEditFragment);
        return (MyInfoEditFragment) shown(activity);
    }

    private static String review(MyInfoActivity activity) throws Exception {
        waitUntil(() -> shown(activity) instanceof MyInfoStatusFragment);
        // Returns the whole screen text once the status page is in place, so callers can assert on
        // what the review page shows.
        return screen(activity);
    }

    private MyInfoActivity open() {
        return Robolectric.setupActivity(MyInfoActivity.class);
    }

    private void pick(MyInfoActivity activity, View area) throws Exception {
        area.performClick();
        // Idling the main looper lets the chooser dialog show before its item list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.item_list)).getChildAt(2).performClick();
        Intent matisse = nextStarted();
        // The Matisse intent is replayed into a real MatisseActivity so that its own request to
        // the system album can be captured.
        Activity picker = Robolectric.buildActivity(MatisseActivity.class, matisse).setup().get();
        Intent album = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File png = new File(app.getCacheDir(), "pick.png");
        // Copies a sample image from the server data folder into the cache dir, so the album
        // result points at a real file.
        Files.copy(Paths.get("stubs/server/data/service.png"), png.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(picker).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The result code and intent that Matisse set are handed to the info screen as the reply
        // to its request.
        shadowOf(activity).receiveResult(matisse, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void formHoldsTheApprovedDetailsAndSendsOnlyWhatChanged() throws Exception {
        storeLogin();
        MyInfoActivity activity = open();
        FragmentMyInfoEditBinding b = edit(activity).getBinding();
        Shop shop = server.shop(PHONE);
        assertTrue(screen(activity).startsWith("返回|店铺设置|"));
        assertFalse(screen(activity).contains("加载中..."));
        assertEquals(shop.nickname, b.shopName.getText().toString());
        assertEquals(shop.describe, b.describe.getText().toString());
        // The name now differs only by a trailing space, and the form reports no change; apply
        // status still 1 shows nothing was sent.
        b.shopName.append(" ");
        b.submit.performClick();
        assertEquals("没有改动，请修改后再提交|", toast());
        assertEquals("1", shop.applyStatus);
        // Clearing the description and picking a service image are the only two changes; the name
        // and avatar stay untouched.
        b.describe.setText("");
        pick(activity, b.layoutServiceImg);
        Thread.sleep(510);
        b.submit.performClick();
        review(activity);
        // Unchanged fields are sent equal to the approved values, while the cleared description
        // goes as an empty string and the new image differs.
        assertEquals("", shop.applyDescribe);
        assertNotEquals(shop.serviceImg, shop.applyServiceImg);
        assertEquals(shop.nickname, shop.applyNickname);
        assertEquals(shop.avatar, shop.applyAvatar);
    }

    @Test
    public void inReviewAndRejectedShowTheReviewPageAndResubmitOpensTheForm() throws Exception {
        storeLogin();
        Shop shop = server.shop(PHONE);
        // Status 0 with a pending name puts the shop in review, so the screen opens on the status
        // page showing the pending name and no re-edit button.
        shop.applyStatus = "0";
        shop.applyNickname = "新店名";
        String page = review(open());
        assertTrue(page, page.startsWith("返回|审核信息|您的店铺信息正在审核中...|"));
        assertTrue(page.contains("|新店名|") && !page.contains("重新编辑"));
        // Rejects the pending change with a reason, which the status page then shows together with
        // a re-edit button at the end.
        server.review(PHONE, false, "名称不符");
        MyInfoActivity activity = open();
        page = review(activity);
        assertTrue(page, page.contains("|抱歉，您的店铺信息审核未通过！|审核未通过原因：名称不符|") && page.endsWith("重新编辑|"));
        ((MyInfoStatusFragment) shown(activity)).getBinding().submit.performClick();
        // After the re-edit click, the form is filled with the approved name rather than the
        // rejected one.
        assertEquals(shop.nickname, edit(activity).getBinding().shopName.getText().toString());
    }

    @Test
    public void failureShowsTheErrorPageAndRetryLoads() throws Exception {
        storeLogin();
        server.setUnavailable(true);
        MyInfoActivity activity = open();
        waitUntil(() -> screen(activity).contains("服务器返回异常|重新加载|"));
        server.setUnavailable(false);
        activity.getBinding().layoutUnexpectedDisplay.errorOperation.performClick();
        // The loading text shows right after retry, before the reply turns the screen into the
        // form.
        assertTrue(screen(activity).contains("加载中..."));
        edit(activity);
    }

    @Test
    public void aReplyThatComesWhileTheScreenIsInTheBackgroundShowsOnReturn() throws Exception {
        storeLogin();
        ActivityController<MyInfoActivity> controller;
        // The server answers under its own lock, so the status reply waits until the screen is stopped.
        synchronized (server) {
            controller = Robolectric.buildActivity(MyInfoActivity.class).setup();
            // Saving instance state after stop leaves the screen in the state where ordinary
            // fragment commits are refused, which is the case this test covers.
            controller.pause().stop().saveInstanceState(new Bundle());
        }
        // Leaving the lock lets the reply through, and a fragment must be placed even while the
        // screen is stopped.
        waitUntil(() -> shown(controller.get()) != null);
        controller.restart().resume();
        edit(controller.get());
    }

    @Test
    public void changedDetailsGoToReviewAndShowOnTheMineTabOnceApproved() throws Exception {
        storeLogin();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().getBinding().my.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeMyFragment mine = (HomeMyFragment) main.get().getSupportFragmentManager().findFragmentByTag("my");
        mine.getBinding().shopInfo.performClick();
        MyInfoActivity activity = (MyInfoActivity) startNext();
        // Pausing main matches it lying under the info screen, so its later resume is what makes
        // the mine tab reload.
        main.pause();
        MyInfoEditFragment form = edit(activity);
        // A new head image plus the new name make two changes, while the description and service
        // image keep their approved values.
        pick(activity, form.getBinding().layoutShopHead);
        form.getBinding().shopName.setText("新店名");
        form.getBinding().submit.performClick();
        String page = review(activity);
        assertTrue(page, page.contains("您的店铺信息正在审核中...|") && page.contains("|新店名|"));
        Shop shop = server.shop(PHONE);
        assertEquals("新店名", shop.applyNickname);
        assertNotEquals(shop.avatar, shop.applyAvatar);
        assertEquals(shop.describe, shop.applyDescribe);
        assertEquals(shop.serviceImg, shop.applyServiceImg);
        // Approval makes the pending values current, so after main resumes the mine tab and the
        // stored portrait must match the new name and avatar.
        server.review(PHONE, true, null);
        main.resume();
        waitUntil(() -> "新店名".equals(mine.getBinding().shopName.getText().toString()));
        assertEquals(shop.avatar, UserDataManage.getInstance(app).getPortraitImg());
    }
}
