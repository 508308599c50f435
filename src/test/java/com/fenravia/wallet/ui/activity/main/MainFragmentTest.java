package com.fenravia.wallet.ui.activity.main;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;

import com.fenravia.wallet.JobTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.ui.activity.PromoteEduActivity;
import com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivity;
import com.fenravia.wallet.ui.activity.activateEdu.BlackListWaitingBSActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

public class MainFragmentTest extends JobTest {

    private static String scoreTileLeadsTo(String phone, String authProgress, String activationStatus) {
        State.User user = loggedIn(phone);
        user.authProgress = authProgress;
        user.activationStatus = activationStatus;
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.fl_score));
        return started(home).getComponent().getClassName();
    }

    @Test
    public void theScoreTileOpensTheCreditScoreOnceTheLineIsActive() {
        assertEquals(PromoteEduActivity.class.getName(), scoreTileLeadsTo("13800006051", "4", "3"));
        assertEquals(BlackListWaitingBSActivity.class.getName(), scoreTileLeadsTo("13800006052", "4", "7"));
        assertEquals(ActivateEduActivity.class.getName(), scoreTileLeadsTo("13800006053", "4", "0"));
    }

    @Test
    public void theFlowSendsAnUnverifiedUserToAuthenticationFirst() {
        assertEquals(AuthenticationActivity.class.getName(), scoreTileLeadsTo("13800006054", "1", "0"));
    }
}
