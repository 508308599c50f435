/*
 * Checks that the credit promotion screen shows the logged-in user's credit score from the server
 * state, shows the sign-in row and the late-repayment item, and that its sign-in button starts
 * SignInActivity.
 */
package com.fenravia.wallet.ui.activity;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

public class PromoteEduActivityTest extends AppTest {

    @Test
    public void showsTheCreditScoreAndWhatMovesItAndLeadsToTheCheckIn() {
        State.User user = loggedIn("13800006041");
        // Set after login but before the screen is built, so the score the screen fetches must be
        // 615.
        user.creditScore = 615;
        PromoteEduActivity promote = Robolectric.buildActivity(PromoteEduActivity.class).setup().get();
        TextView score = promote.findViewById(R.id.tv_credit_score);
        // The score arrives after the screen is built, so the test waits for it before checking
        // what is shown.
        waitUntil("the score", () -> "615".contentEquals(score.getText()));
        assertTrue(promote.findViewById(R.id.tr_sign_in).isShown());
        assertTrue(viewWithText(promote, "逾期还款").isShown());

        click(promote.findViewById(R.id.btn_sign_in));
        assertEquals(SignInActivity.class.getName(), started(promote).getComponent().getClassName());
    }
}
