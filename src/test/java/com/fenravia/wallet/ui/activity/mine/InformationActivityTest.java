/*
 * Checks the profile screen for two kinds of logged-in user, whose profile values are written
 * straight into the preferences before the screen is built. For the first user, the stored codes
 * are expected to appear as labels, the phone is masked and the income is grouped. Logging out
 * through the confirmation sheet returns to the home screen and leaves the token and customer id
 * empty. For the second user, the address row and the income row both lead to authentication.
 */
package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class InformationActivityTest extends MineTest {

    @Test
    public void aVerifiedUsersProfileIsShownAndLogoutUnbindsAndClears() {
        loggedIn("13700009051");
        PrefUtils.put(AppConstants.identifyProgressKey, "4");
        PrefUtils.put(AppConstants.eduBackgroundKey, "2");
        PrefUtils.put(AppConstants.maritalStatusKey, "2");
        PrefUtils.put(AppConstants.haveKidKey, "1");
        PrefUtils.put(AppConstants.incomeMonthKey, "120000");
        PrefUtils.put(AppConstants.communityKey, "幸福小区3号楼");
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // The codes 2, 2 and 1 are expected to show as their labels, and 120000 as 120,000. Each
        // assertion names the missing text when it fails.
        for (String shown : new String[]{"137****9051", "本科", "已婚", "有子女", "120,000", "幸福小区3号楼"}) {
            assertNotNull(shown, viewWithText(info, shown));
        }

        click(info.findViewById(R.id.btn_loginoff));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(sheet.getWindow().getDecorView(), "确定退出登录?"));
        click(viewWithText(sheet.getWindow().getDecorView(), "退出登录"));
        Intent home = next(info, MainActivity.class);
        assertTrue(home.getBooleanExtra("fromLogin", false));
        // The flags are compared whole, so any flag other than FLAG_ACTIVITY_CLEAR_TOP on the home
        // intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(info.isFinishing());
        assertEquals("", PrefUtils.getToken());
        assertEquals("", PrefUtils.getCustomerId());
    }

    @Test
    public void anUnverifiedUserIsSentToAuthentication() {
        loggedIn("13700009052");
        PrefUtils.put(AppConstants.isInvitationKey, "1");
        PrefUtils.put(AppConstants.creditStatusKey, "0");
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class).setup().get();
        click(info.findViewById(R.id.tv_address));
        next(info, AuthenticationActivity.class);
        // Instead of a value, the income row shows a prompt. Clicking that prompt text also opens
        // authentication.
        click(viewWithText(info.findViewById(R.id.item_income), "请先完成认证"));
        next(info, AuthenticationActivity.class);
    }
}
