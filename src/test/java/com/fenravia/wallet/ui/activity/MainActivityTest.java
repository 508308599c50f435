/*
 * Tests the home screen against the server. The tests cover the wallet tab with a two-page banner,
 * switching among the three tabs, and the notice dialog shown when no newer version exists. They
 * also cover the update offer and its download when the server reports a newer edition, and the
 * two-press back exit. openHome waits until the first dialog appears. The After method puts the
 * edition id back to 1, because the server state is shared by every test in the process.
 */
package com.fenravia.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.service.DownloadService;
import com.fenravia.wallet.ui.Activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class MainActivityTest extends AppTest {

    @After
    public void restoreEdition() {
        state().edition.put("EDITIONID", 1);
    }

    private MainActivity openHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first dialog of the home screen is waited for in every test, so later steps do not
        // race against it.
        waitUntil("notice", () -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    @Test
    public void opensOnTheWalletTabWithTheServersBanner() {
        MainActivity activity = openHome();
        // The banner container holds its ViewPager as the first child. The wait ends once the
        // pager's adapter reports two pages.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.cb_pic)).getChildAt(0);
        waitUntil("banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        assertTrue(activity.findViewById(R.id.fl_tixian).isShown());
        assertNotNull(viewWithText(activity, "还款"));
        assertNotNull(viewWithText(activity, "我的"));
    }

    private static View tab(MainActivity activity, String label) {
        return (View) viewWithText(activity, label).getParent();
    }

    @Test
    public void switchingTabsShowsTheirFragments() {
        MainActivity activity = openHome();
        // Dismissed before the tabs are clicked, so the clicks reach the activity with no dialog
        // over it.
        ShadowDialog.getLatestDialog().dismiss();
        click(tab(activity, "还款"));
        assertTrue(activity.findViewById(R.id.tv_empty).isShown());
        assertFalse(activity.findViewById(R.id.fl_tixian).isShown());
        click(tab(activity, "我的"));
        assertTrue(viewWithText(activity, "安全设置").isShown());
        click(tab(activity, "钱包"));
        assertTrue(activity.findViewById(R.id.fl_tixian).isShown());
    }

    @Test
    public void withoutANewVersionTheNoticeShowsAndCloses() {
        openHome();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(notice.getWindow().getDecorView(), "系统公告"));
        notice.findViewById(R.id.ic_close).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() {
        // Raising EDITIONID to 2 and naming a file makes the server report a newer version, so the
        // first dialog is the update offer rather than the notice. The file's 11 bytes of "release
        // 2.0" are what the length check after the download expects.
        state().edition.put("EDITIONID", 2);
        state().edition.put("NEWEDITION", "2.0");
        state().edition.put("ADDRESS", "wallet-2.0.apk");
        state().files.put("wallet-2.0.apk", "release 2.0".getBytes(StandardCharsets.UTF_8));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("update offer", () -> ShadowDialog.getLatestDialog() != null);
        android.support.v7.app.AlertDialog offer = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(offer.getButton(AlertDialog.BUTTON_POSITIVE));

        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the service start, so the service is created and given its
        // intent here, with start id 1.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "wallet-2.0.apk");
        waitUntil("download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, apk.length());

        // the system restarts the killed service without its intent
        DownloadService restarted = Robolectric.buildService(DownloadService.class).create().get();
        // A null intent, as after a system restart, must make the service stop itself with start
        // id 2 rather than fail.
        restarted.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void backOnceWarnsAndTwiceLeaves() {
        MainActivity activity = openHome();
        activity.onBackPressed();
        // The first press only shows the toast and leaves the screen open. The second press
        // finishes it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
