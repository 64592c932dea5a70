/*
 * Robolectric tests of the update check that runs when main opens. A newer version prompts, and
 * confirming downloads the APK under a progress dialog and starts an install intent through the
 * file provider. A forced version hides cancel and ignores back, while an equal version or a
 * server failure shows no prompt. prompt logs in, opens main and waits for the first dialog;
 * settledMain waits for the home loading view to go and then gives the check time to answer.
 */
package code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.elvenia.ymall.R;

import code.page.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpdateTest extends AppHarness {

    private AlertDialog prompt() throws Exception {
        storeLogin();
        Robolectric.setupActivity(MainActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Main once its home tab has loaded and the update check has had time to answer. */
    private MainActivity settledMain() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The check answers apart from the home load, so the extra half second and settle pass
        // keep a late prompt from being missed.
        waitUntil(() -> main.findViewById(R.id.load_layout).getVisibility() != View.VISIBLE);
        Thread.sleep(500);
        waitUntil(() -> true);
        return main;
    }

    @Test
    public void newerVersionPromptsAndConfirmDownloadsAndInstallsTheApk() throws Exception {
        // Robolectric starts a manifest provider only on first use; the system does it at start.
        app.getContentResolver().getType(Uri.parse("content://cn.elvenia.ymall.com.liulishuo.okdownload"));
        AlertDialog prompt = prompt();
        assertEquals("发现新版本 1.1|1. 数据中心新增昨日数据\n2. 修复已知问题|取消|立即更新|", texts(prompt.getWindow().getDecorView()));
        prompt.getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress bar is the first child of the dialog's custom area.
        ProgressBar bar = (ProgressBar) ((ViewGroup) progress.findViewById(R.id.custom)).getChildAt(0);
        waitUntil(() -> !progress.isShowing());
        assertEquals(100, bar.getProgress());
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is saved under the external files apk dir and offered through the app's file
        // provider URI.
        assertEquals("content://cn.elvenia.ymall.fileprovider/external_files/apk/ymall-1.1.apk", install.getDataString());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/ymall-1.1.apk")),
                Files.readAllBytes(new File(app.getExternalFilesDir("apk"), "ymall-1.1.apk").toPath()));
    }

    @Test
    public void forcedUpdatePromptCanNotBeCancelled() throws Exception {
        // Publishes version 3, named 1.2; the prompt that follows has no cancel button.
        server.publishVersion(3, "1.2", "必须更新", 2);
        AlertDialog prompt = prompt();
        assertEquals("发现新版本 1.2|必须更新|立即更新|", texts(prompt.getWindow().getDecorView()));
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());
    }

    @Test
    public void noPromptWhenTheServersVersionIsNotNewerOrTheServerFails() throws Exception {
        storeLogin();
        // A published version 1 is not newer, so main must open without a dialog.
        server.publishVersion(1, "1.0", "", 1);
        settledMain();
        assertNull(ShadowDialog.getLatestDialog());
        server.setUnavailable(true);
        MainActivity main = settledMain();
        assertNull(ShadowDialog.getLatestDialog());
        // On failure the home tab shows the error page, while the four bottom tabs stay in place.
        assertEquals("服务器返回异常|重新加载|首页|消息|店铺预览|我的|", screen(main));
    }
}
