/*
 * Drives the online service screen through its three buttons in one test: copying the service
 * account to the clipboard, saving the QR code image through the content resolver, and closing,
 * which must also end a help centre screen that is already open. The help centre is built first so
 * that there is a screen for the close button to finish. An output stream is registered for the
 * first image row before any tap, so the saved image bytes land where the test can count them.
 * Each tap follows a pause.
 */
package com.fenravia.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.constants.ApiUrls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

public class OnlineServiceActivityTest extends AppTest {

    /**
     * Blocks the test thread between taps; an interrupt becomes an AssertionError, so the test
     * fails instead of going on with taps that could be merged.
     */
    private static void pause() {
        try {
            Thread.sleep(600); // taps closer together count as one
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void copiesTheAccountSavesTheCodeAndClosesWithTheHelpCentre() {
        // Built before the service screen, so the close step can show that it finishes this screen
        // as well.
        HelpCenterWebActivity helpCentre = Robolectric.buildActivity(HelpCenterWebActivity.class,
                new Intent().putExtra("loadUrl", ApiUrls.HELP_CENTER_URL)).setup().get();
        OnlineServiceActivity activity = Robolectric.buildActivity(OnlineServiceActivity.class).setup().get();
        ContentResolver resolver = activity.getContentResolver();
        ShadowContentResolver shadowResolver = shadowOf(resolver);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The first insert is assumed to come back as row 1 of the external images table, so the
        // activity's write to that row's Uri goes into this buffer, and saved.size() can show that
        // image bytes were written.
        shadowResolver.registerOutputStream(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("1").build(), saved);

        pause();
        click(viewWithText(activity, "复制客服账号"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied account is read back as the text of the first item of the primary clip.
        assertEquals("example_service", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        pause();
        click(viewWithText(activity, "保存二维码到相册"));
        // The first recorded insert must target the external images table; the stream check below
        // shows that data followed the insert.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowResolver.getInsertStatements().get(0).getUri());
        assertTrue(saved.size() > 0);
        assertEquals("已将二维码保存到相册", ShadowToast.getTextOfLatestToast());

        pause();
        click(viewWithText(activity, "关闭"));
        // Close ends this screen and the help centre built at the start.
        assertTrue(activity.isFinishing());
        assertTrue(helpCentre.isFinishing());
    }
}
