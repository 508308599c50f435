/*
 * Checks the about page: the version label, opening the app store with and without an app able to
 * handle it, and the three rows that open titled web pages.
 */
package com.fenravia.wallet.ui.activity.mine;

import static com.fenravia.wallet.ui.activity.WebScreensTest.pageTitle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AboutUsActivityTest extends MineTest {

    @Test
    public void theVersionTheStoreAndTheThreePages() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertNotNull(viewWithText(about, "V1.0"));

        // With activity checking on, starting an intent nothing resolves throws, which sends the
        // page down its failure-toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(about.findViewById(R.id.rl_goto_evaluate));
        assertEquals("打开应用商店失败", ShadowToast.getTextOfLatestToast());
        // With checking off, the same tap records the market intent for this package, so the store
        // link can be checked.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(about.findViewById(R.id.rl_goto_evaluate));
        Intent store = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.fenravia.wallet", store.getDataString());

        String[] titles = {"公司介绍", "注册服务协议", "隐私政策"};
        int[] rows = {R.id.rl_company_introduce, R.id.tv_register_contract, R.id.tv_private_contract};
        // Titles and rows are paired by index; next() takes the started CommonWebView and
        // pageTitle reads its title.
        for (int i = 0; i < rows.length; i++) {
            click(about.findViewById(rows[i]));
            assertEquals(titles[i], pageTitle(next(about, CommonWebView.class)));
        }
    }
}
