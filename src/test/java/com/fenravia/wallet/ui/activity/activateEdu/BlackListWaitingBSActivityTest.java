/*
 * Tests BlackListWaitingBSActivity opened on its own, with the stub user's activation status and
 * the stored preference set to the same value and the bank's decision set on the stub. A pending
 * decision ("7") shows a waiting dialog that leaves the screen open, so pressing confirm asks
 * again. A refusal ("0") sends the user home.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.customer;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.dialogWithText;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.State;

public class BlackListWaitingBSActivityTest extends AppTest {

    @Test
    public void whileTheBankDecidesTheUserWaitsAndAsksAgain() {
        State.User user = customer("13800006011");
        user.activationStatus = "7";
        user.bankDecision = "7";
        PrefUtils.put(AppConstants.activationStatusKey, "7");
        BlackListWaitingBSActivity bank = Robolectric.buildActivity(BlackListWaitingBSActivity.class).setup().get();
        waitUntil("the bank's answer", () -> dialogWithText("银行授权处理中，请耐心等待") != null);
        // Dismissing the waiting dialog must not finish the screen; the user stays to ask again.
        click(dialogWithText("确认"));
        assertFalse(bank.isFinishing());

        // Changing the stub's decision between presses makes the next query succeed, which
        // finishes the screen with OK and sets status "3".
        user.bankDecision = "1";
        click(bank.findViewById(R.id.btn_confirm));
        waitUntil("the activation", bank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        assertEquals("3", user.activationStatus);
    }

    @Test
    public void aCustomerTheBankRefusesGoesBackHome() {
        State.User user = customer("13800006012");
        user.activationStatus = "2";
        user.bankDecision = "0";
        PrefUtils.put(AppConstants.activationStatusKey, "2");
        BlackListWaitingBSActivity bank = Robolectric.buildActivity(BlackListWaitingBSActivity.class).setup().get();
        waitUntil("the bank's answer", () -> dialogWithText("很抱歉，银行审核未通过") != null);
        click(dialogWithText("确认"));
        Intent home = started(bank);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // A bitwise test, because the intent may carry other flags besides CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // A refusal leaves the stub's status at "2".
        assertEquals("2", user.activationStatus);
    }
}
