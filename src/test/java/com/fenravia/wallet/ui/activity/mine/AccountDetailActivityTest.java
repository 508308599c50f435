/*
 * Checks that the account page fills in the masked phone number from the server, and that
 * confirming logout in its sheet clears the token, opens login and finishes the page.
 */
package com.fenravia.wallet.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.LoginActivity;
import com.fenravia.wallet.ui.Activity.mine.AccountDetailActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountDetailActivityTest extends MineTest {

    @Test
    public void theAccountComesFromTheServerAndLogoutLeavesForTheLogin() {
        loggedIn("13700009021");
        // The stored phone is cleared so the masked number on screen can only come from the server
        // reply.
        PrefUtils.put(AppConstants.phoneNumKey, "");
        AccountDetailActivity account = Robolectric.buildActivity(AccountDetailActivity.class).setup().get();
        waitUntil("account", () -> viewWithText(account, "137****9021") != null);

        click(account.findViewById(R.id.logout_layout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(sheet.getWindow().getDecorView(), "确定退出登出?"));
        // The sheet's own "退出登录" text view is tapped, so the test depends on that label.
        click(viewWithText(sheet.getWindow().getDecorView(), "退出登录"));
        next(account, LoginActivity.class);
        assertTrue(account.isFinishing());
        assertEquals("", PrefUtils.getToken());
    }
}
