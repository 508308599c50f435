/*
 * Tests the web screens: CommonWebView showing a page with its title, its error dialog and its
 * menu refresh; HelpCenterWebActivity opened from the wallet tab, with its back and close
 * handling; and the calls the page's script makes on the android bridge. Robolectric's WebView
 * loads nothing, so show fetches the URL itself and replays on the view's clients the callbacks a
 * real engine would make, and other tests use pageTitle to run the same loading. A notice dialog
 * follows a loaded page, and dismissNotice closes it before the test goes on.
 */
package com.fenravia.wallet.ui.activity;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.dialogWithText;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ApiUrls;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.activity.tixian.WithdrawApplyActivity;
import com.fenravia.wallet.ui.activity.tixian.WithdrawTest;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.ui.activity.webapp.WebViewJS;

import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebScreensTest extends AppTest {

    /**
     * Plays the web engine, which Robolectric lacks: fetches the page and hands its title and its
     * end, or the failure, to the view's clients, as a WebView does.
     */
    private static void show(WebView view, String url) {
        // The history entry is pushed first so that getUrl and back navigation see the page, as
        // they would after a real load.
        ShadowWebView shadow = shadowOf(view);
        shadow.pushEntryToHistory(url);
        // The page is fetched with plain java.net, so the URL must be reachable from the test JVM.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream; the loop also stops on 0.
            for (int n; (n = in.read(buffer)) > 0; ) page.write(buffer, 0, n);
            // The page is decoded as UTF-8, and since . does not match line ends, the title and
            // its tags must sit on one line; a page with no match gets no title callback.
            Matcher title = Pattern.compile("<title>(.*)</title>").matcher(new String(page.toByteArray(), StandardCharsets.UTF_8));
            if (title.find()) shadow.getWebChromeClient().onReceivedTitle(view, title.group(1));
            // The title callback runs before onPageFinished, the order a screen's clients would
            // see.
            shadow.getWebViewClient().onPageFinished(view, url);
        } catch (IOException e) {
            // Any IO failure, a refused connection included, is reported as ERROR_CONNECT with the
            // exception text as its description.
            shadow.getWebViewClient().onReceivedError(view, WebViewClient.ERROR_CONNECT, e.toString(), url);
        }
    }

    private static WebView webView(CommonWebView activity) {
        // HelpCenterWebActivity is passed here too, so it is a CommonWebView and shares this view
        // id.
        return activity.findViewById(R.id.wv_tixian_record);
    }

    /** What the page's script reaches as window.android. */
    private static WebViewJS bridge(WebView view) {
        // The object registered on the view under the name android, cast to the app's bridge
        // class.
        return (WebViewJS) shadowOf(view).getJavascriptInterface("android");
    }

    private static String title(CommonWebView activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The title the screen shows once the page the intent names has loaded in it. */
    public static String pageTitle(Intent intent) {
        // The intent's loadUrl extra names the page to fetch; the title is read from the toolbar
        // after the fetch.
        CommonWebView activity = Robolectric.buildActivity(CommonWebView.class, intent).setup().get();
        show(webView(activity), intent.getStringExtra("loadUrl"));
        return title(activity);
    }

    private static void dismissNotice() {
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice must be an AlertDialog with this message; its positive button has to close
        // it.
        assertEquals("请仔细阅读页面内容。", shadowOf((AlertDialog) notice).getMessage().toString());
        click(((AlertDialog) notice).getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(notice.isShowing());
    }

    @Test
    public void showsThePageWithItsTitleAndRefreshesFromTheMenu() {
        String page = ApiUrls.fileUrl + "helpAnswer.html";
        CommonWebView activity = Robolectric.buildActivity(CommonWebView.class,
                new Intent().putExtra("loadUrl", page)).setup().get();
        WebView view = webView(activity);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        show(view, page);
        assertEquals("常见问题", title(activity));
        dismissNotice();

        // Loading another URL first gives the refresh something to prove: the menu's refresh must
        // go back to the intent's page and not reload the current one.
        view.loadUrl(ApiUrls.HELP_CENTER_URL);
        click(viewWithText(activity, "刷新"));
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aPageThatCannotLoadShowsTheErrorDialog() throws IOException {
        // Port 0 gives a free port, and closing the socket leaves nothing listening on it, so the
        // fetch is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String page = "http://127.0.0.1:" + closedPort + "/FrameWeb/file/helpCenter.html";
        CommonWebView activity = Robolectric.buildActivity(CommonWebView.class,
                new Intent().putExtra("titleName", "帮助").putExtra("loadUrl", page)).setup().get();
        show(webView(activity), page);
        assertEquals("加载失败，请点击右上角刷新。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // With the load failed, no title callback runs, so the titleName extra stays in the
        // toolbar.
        assertEquals("帮助", title(activity));
    }

    @Test
    public void helpCentreOpensFromTheWalletTabWalksBackAndCloses() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen opens a notice dialog on start, which is closed before the tab is
        // tapped.
        waitUntil("notice", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        click(home.findViewById(R.id.fl_helpcenter));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(HelpCenterWebActivity.class.getName(), opened.getComponent().getClassName());

        HelpCenterWebActivity activity = Robolectric.buildActivity(HelpCenterWebActivity.class, opened).setup().get();
        WebView view = webView(activity);
        View close = activity.findViewById(R.id.tv_close);
        show(view, ApiUrls.HELP_CENTER_URL);
        assertEquals("帮助中心", title(activity));
        dismissNotice();
        // On the help centre's first page the close control is hidden.
        assertFalse(close.isShown());

        // a question's link; its page calls JumpToNext() on the bridge
        show(view, ApiUrls.fileUrl + "helpAnswer.html#withdraw");
        // JumpToNext is called straight on the bridge, as the page's script would; it must change
        // the title and show close.
        bridge(view).JumpToNext();
        assertEquals("常见问题", title(activity));
        assertTrue(close.isShown());
        click(viewWithText(activity, "刷新"));
        // On an answer page, refresh reloads the current page once.
        assertEquals(1, shadowOf(view).getReloadInvocations());

        // Back from an answer page goes through the view's history to the help centre and hides
        // close without finishing the screen.
        activity.onBackPressed();
        assertEquals(ApiUrls.HELP_CENTER_URL, view.getUrl());
        assertFalse(close.isShown());
        assertFalse(activity.isFinishing());

        show(view, ApiUrls.fileUrl + "helpAnswer.html#payback");
        bridge(view).JumpToNext();
        // From an answer page, close finishes the whole screen.
        click(close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePagesBridgeWithdrawsLogsInAndOpensTheService() {
        CommonWebView activity = Robolectric.buildActivity(CommonWebView.class,
                new Intent().putExtra("loadUrl", ApiUrls.HELP_CENTER_URL)).setup().get();
        WebViewJS bridge = bridge(webView(activity));
        // Before any login, withdrawing opens the login screen.
        bridge.newExtract();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bridge.login();
        // login() flags its login intent as coming from the main screen.
        assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("isFromMain", false));
        bridge.showCustomerService();
        assertEquals(OnlineServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // withdrawer sets up a logged-in user; the stored lender code then chooses the path.
        WithdrawTest.withdrawer("13500070031");
        // With lender code JSYX, withdrawing shows a tips dialog instead of starting a screen;
        // with an empty code it opens the withdrawal application.
        PrefUtils.put(AppConstants.lenderCodeKey, "JSYX");
        bridge.newExtract();
        assertTrue(dialogWithText(activity.getString(R.string.main_tixian_js_tixian_tips)) != null);
        PrefUtils.put(AppConstants.lenderCodeKey, "");
        bridge.newExtract();
        assertEquals(WithdrawApplyActivity.class.getName(), started(activity).getComponent().getClassName());
    }
}
