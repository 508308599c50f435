/*
 * Tests the second-credit path: a ChargeBackActivity opened with the second-credit extras leads
 * after agreement to SecondCreditWaitingActivity, which asks the stub server for the bank's
 * decision. An accepted decision starts MainActivity, shows a success toast, finishes the screen
 * and sets the stub user's secondCredit to "1". A pending decision keeps the screen open with
 * toasts until a later press succeeds.
 */
package com.fenravia.wallet.ui.activity.activateEdu;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.agreeToTheChargeback;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.customer;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.ExtraKeys;
import com.fenravia.wallet.entity.idauth.ProtocolEntity;
import com.fenravia.wallet.ui.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.State;

public class SecondCreditWaitingActivityTest extends AppTest {

    /** The chargeback screen as the withdraw flow opens it for a second credit. */
    private static ChargeBackActivity secondCreditAgreement() {
        ProtocolEntity protocol = new ProtocolEntity();
        protocol.KW = "代扣授权协议";
        // The protocol URL points at the stub server's chargeback file, which
        // `agreeToTheChargeback` opens and scrolls.
        protocol.URL = System.getProperty("wallet.server") + "file/chargeback.pdf";
        ArrayList<ProtocolEntity> protocols = new ArrayList<>();
        protocols.add(protocol);
        // With these extras, confirm starts SecondCreditWaitingActivity (checked below) rather
        // than the bank screen used in first activation.
        Intent intent = new Intent().putExtra("secondCredit", true).putExtra(ExtraKeys.protocolKey, protocols).putExtra("type", 2);
        return Robolectric.buildActivity(ChargeBackActivity.class, intent).setup().get();
    }

    @Test
    public void theSecondCreditIsGrantedAfterTheChargebackAgreement() {
        State.User user = customer("13800006021");
        // Status "3" is what first activation leaves in ActivateEduActivityTest, so this user
        // starts as already activated.
        user.activationStatus = "3";
        ChargeBackActivity chargeBack = secondCreditAgreement();
        agreeToTheChargeback(chargeBack);
        click(chargeBack.findViewById(R.id.btn_confirm));
        Intent toWaiting = started(chargeBack);
        assertEquals(SecondCreditWaitingActivity.class.getName(), toWaiting.getComponent().getClassName());

        SecondCreditWaitingActivity waiting = Robolectric.buildActivity(SecondCreditWaitingActivity.class, toWaiting).setup().get();
        // The screen needs no press here: setup alone queries the stub, and with no pending
        // decision set it goes straight home.
        assertEquals(MainActivity.class.getName(), started(waiting).getComponent().getClassName());
        assertEquals("授信成功", ShadowToast.getTextOfLatestToast());
        assertTrue(waiting.isFinishing());
        assertEquals("1", user.secondCredit);
    }

    @Test
    public void whileTheBankDecidesTheUserWaitsAndAsksAgain() {
        State.User user = customer("13800006022");
        user.bankDecision = "7";
        SecondCreditWaitingActivity waiting = Robolectric.buildActivity(SecondCreditWaitingActivity.class).setup().get();
        click(waiting.findViewById(R.id.btn_confirm));
        // The press right after setup is answered at once with this toast; the stub's pending
        // answer arrives later as a second toast.
        assertEquals("请勿频繁操作，授权中，请耐心等待", ShadowToast.getTextOfLatestToast());
        waitUntil("the bank's answer", () -> "授信审批中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(waiting.isFinishing());

        // Only the stub's decision changes, so the next press succeeds and finishes the screen.
        user.bankDecision = "1";
        click(waiting.findViewById(R.id.btn_confirm));
        waitUntil("the credit", waiting::isFinishing);
        assertEquals("1", user.secondCredit);
    }
}
