/*
 * Taps the withdraw tile on the home screen again and again, changing one piece of the server's
 * user or contract state before each tap. After each tap it checks which screen is started and its
 * extras, or which toast or dialog appears. The withdraw helper waits for a started activity and
 * removes it, so each tap's intent is consumed before the next. The alert helper waits for a
 * dialog with the given text and then dismisses it. Users and contracts come from the withdrawal
 * tests' shared helpers.
 */
package com.fenravia.wallet.network.request;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.dialogWithText;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.contract;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.text;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.withdrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.Activity.authentication.AuthenticationActivity;
import com.fenravia.wallet.ui.activity.activateEdu.ChargeBackActivity;
import com.fenravia.wallet.ui.activity.tixian.InputTradePasswordActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianAgreementActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianApplyFailActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianCheckActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianProgressActivity;
import com.fenravia.wallet.ui.activity.tixian.WithdrawApplyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import stubserver.Contract;
import stubserver.State;

public class TiXianRequestTest extends AppTest {

    /** Taps the withdraw tile; the screen the checks lead to (some follow 200 ms later). */
    private static Intent withdraw(Activity home) {
        click(home.findViewById(R.id.fl_tixian));
        waitUntil("the next screen", () -> {
            // Advancing the main looper by 100 ms on each poll lets a screen that is started 200
            // ms after the checks appear within a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // peek leaves the intent in place, and getNextStartedActivity below removes it, so the
            // next call sees only its own tap's screen.
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        return shadowOf(home).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static void withdrawAlerts(Activity home, String message) {
        click(home.findViewById(R.id.fl_tixian));
        waitUntil(message, () -> dialogWithText(message) != null);
        // Dismissed so that no dialog stays open over the home screen for the next tap.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void eachAnswerOfTheChecksLeadsWhereTheCodeLeads() {
        State.User user = withdrawer("13500070001");
        // Authentication progress "1" sends the tap to the authentication screen. Setting "4"
        // afterwards lets the checks go on to the contract.
        user.authProgress = "1";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(AuthenticationActivity.class.getName(), screen(withdraw(home)));
        user.authProgress = "4";

        Contract contract = contract(user, Contract.APPLIED);
        Intent check = withdraw(home);
        assertEquals(TixianCheckActivity.class.getName(), screen(check));
        // The check screen gets the id of the contract in the applied state.
        assertEquals(contract.id, check.getStringExtra("contractId"));
        contract.state = Contract.CONFIRMED;
        Intent sign = withdraw(home);
        assertEquals(TixianAgreementActivity.class.getName(), screen(sign));
        // When the contract is confirmed, the agreement screen receives a parcel that carries the
        // contract number.
        assertEquals(contract.no, ((TixianAgreementDataEntity) sign.getParcelableExtra("tixianAgreement")).getCONTRACTNO());
        contract.state = Contract.SIGNED;
        assertEquals(InputTradePasswordActivity.class.getName(), screen(withdraw(home)));
        // A lending dated a minute ahead leads to the progress screen. One dated 40 days back
        // shows a toast, and one dated now shows a dialog with the same text. All three block the
        // withdrawal.
        contract.lend(System.currentTimeMillis() + 60000);
        assertEquals(TixianProgressActivity.class.getName(), screen(withdraw(home)));
        contract.lend(System.currentTimeMillis() - Duration.ofDays(40).toMillis());
        click(home.findViewById(R.id.fl_tixian));
        waitUntil("the toast", () -> "请先结清当前借款后，再申请提现".equals(ShadowToast.getTextOfLatestToast()));
        contract.lend(System.currentTimeMillis());
        withdrawAlerts(home, "请先结清当前借款后，再申请提现");
        // Paying every bill in full clears the loan that blocked the tile, so the remaining checks
        // can run.
        for (Contract.Bill bill : contract.bills) bill.paid = bill.total();

        // Bank decision "0" leads to the failure screen. There, the confirm button starts the home
        // screen.
        user.bankDecision = "0";
        Intent fail = withdraw(home);
        TixianApplyFailActivity failed = Robolectric.buildActivity(TixianApplyFailActivity.class, fail).setup().get();
        assertEquals("很抱歉，银行审核未通过，暂时无法提现", text(failed, R.id.tv_msg));
        click(failed.findViewById(R.id.btn_confirm));
        assertEquals(MainActivity.class.getName(), screen(shadowOf(failed).getNextStartedActivity()));
        user.bankDecision = "1";
        // Lender code "BS" leads to the charge-back screen with the secondCredit flag set. The
        // code is blanked afterwards so the checks can pass it.
        user.lenderCode = "BS";
        Intent secondCredit = withdraw(home);
        assertEquals(ChargeBackActivity.class.getName(), screen(secondCredit));
        assertTrue(secondCredit.getBooleanExtra("secondCredit", false));
        user.lenderCode = "";
        // The first bank card is removed only for this alert and appended back afterwards, so
        // later checks find a bound card.
        Map<String, Object> card = user.bankCards.remove(0);
        withdrawAlerts(home, "请先绑定银行卡");
        user.bankCards.add(card);

        // A work window ending at hour 0 puts every tap outside the service time, and the message
        // reads 0:00-0:00. The finally block restores 24 even when the assertion fails, because
        // the server state is static and shared by every test in the process.
        state().workUntil = 0;
        try {
            withdrawAlerts(home, "提现服务时间为每日0:00-0:00，请在服务时间内申请");
        } finally {
            state().workUntil = 24;
        }
        Intent apply = withdraw(home);
        assertEquals(WithdrawApplyActivity.class.getName(), screen(apply));
        // Once every check passes, the apply screen receives the period list and an available
        // credit of 10000. Both come from the fixtures made by withdrawer and contract.
        assertEquals(Arrays.asList(3030, 6030, 12030), apply.getIntegerArrayListExtra("periodList"));
        assertEquals(10000, apply.getDoubleExtra("availableCredit", 0), 0);
    }
}
