/*
 * Checks where the home screen's tiles lead, based on the logged-in user's authentication progress
 * and activation status. The tileLeadsTo helper sets both fields on the server user before
 * building MainActivity, taps the tile, and returns the class name of the activity that was
 * started. The bill tile is the exception: it switches the home tab instead of starting a screen.
 */
package com.fenravia.wallet.ui.activity.main;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;

import android.widget.TabHost;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.ui.activity.PromoteEduActivity;
import com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivity;
import com.fenravia.wallet.ui.activity.activateEdu.BlackListWaitingBSActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianProgressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

public class MainFragmentTest extends AppTest {

    private static String scoreTileLeadsTo(String phone, String authProgress, String activationStatus) {
        return tileLeadsTo(R.id.fl_score, phone, authProgress, activationStatus);
    }

    /**
     * The status fields are set before setup because the home screen reads them while it loads.
     * Each call logs in a fresh phone so the users don't share state.
     */
    private static String tileLeadsTo(int tile, String phone, String authProgress, String activationStatus) {
        State.User user = loggedIn(phone);
        user.authProgress = authProgress;
        user.activationStatus = activationStatus;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(tile));
        return started(home).getComponent().getClassName();
    }

    @Test
    public void theScoreTileOpensTheCreditScoreOnceTheLineIsActive() {
        // With progress "4", the activation status chooses the target: "3" opens
        // PromoteEduActivity, "7" opens BlackListWaitingBSActivity, and "0" opens
        // ActivateEduActivity.
        assertEquals(PromoteEduActivity.class.getName(), scoreTileLeadsTo("13800006051", "4", "3"));
        assertEquals(BlackListWaitingBSActivity.class.getName(), scoreTileLeadsTo("13800006052", "4", "7"));
        assertEquals(ActivateEduActivity.class.getName(), scoreTileLeadsTo("13800006053", "4", "0"));
    }

    @Test
    public void theFlowSendsAnUnverifiedUserToAuthenticationFirst() {
        // With progress "1", the score tile opens authentication before any activation check.
        assertEquals(AuthenticationActivity.class.getName(), scoreTileLeadsTo("13800006054", "1", "0"));
    }

    @Test
    public void theProgressTileOpensTheWithdrawalsAndTheBillTileTheBills() {
        assertEquals(TixianProgressActivity.class.getName(), tileLeadsTo(R.id.fl_withdraw_progress, "13800006055", "4", "3"));
        State.User user = loggedIn("13800006056");
        user.authProgress = "4";
        user.activationStatus = "3";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        click(home.findViewById(R.id.fl_bill));
        // The bill tile starts no activity; instead, the tab host's current tag becomes "payback"
        // once the switch has happened.
        waitUntil("the bills", () -> "payback".equals(tabs.getCurrentTabTag()));
    }
}
