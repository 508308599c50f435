/*
 * Shares builders with the other withdrawal tests and walks the withdrawal flow one screen at a
 * time: applying, checking the figures, signing with a texted code, paying out with the trade
 * password, waiting and the result. Each screen is built straight from the intent the previous one
 * started, read with started(), so no screen runs in a real back stack. Users, cards, contracts,
 * texted codes and the lender's deposit live in the stub server's State, which the tests set up
 * before a screen loads and check after each action. The deposit test restores the one shared
 * value it changes in a finally block.
 */
package com.fenravia.wallet.ui.activity.tixian;

import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.dialogWithText;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.entity.tixian.TixianAgreementDataEntity;
import com.fenravia.wallet.network.request.TiXianRequest;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Contract;
import stubserver.State;

public class WithdrawTest extends AppTest {

    /** A verified user with an active credit line of 10000, a bank card and the trade password 123456. */
    public static State.User withdrawer(String phone) {
        // Each test passes its own phone number, so it gets its own user in the stub server.
        State.User user = loggedIn(phone);
        user.authProgress = "4";
        user.activationStatus = "3";
        user.creditAmount = "10000";
        user.tradePassword = "123456";
        // The card is a map of server field names; its number ends in 5678, which the screens show
        // as 尾号5678 and, with the CMB code, as 招商银行(5678).
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("CUSTOMERID", user.customerId);
        card.put("BANKCODE", "CMB");
        card.put("CARDNUMBER", "6225880112345678");
        card.put("ISDEFAULT", 1);
        user.bankCards.add(card);
        return user;
    }

    /** A contract of 3000 over 6 months, in the state. */
    public static Contract contract(State.User user, String state) {
        // The card is the user's first, so the user must already have one, as withdrawer gives;
        // the state is set after construction, replacing whatever the constructor chose.
        Contract contract = new Contract(user, 3000, 6, 30, user.bankCards.get(0));
        contract.state = state;
        user.contracts.add(contract);
        return contract;
    }

    public static String text(Activity activity, int id) {
        // The id must belong to a TextView in the activity's layout, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks the new contract's figures and confirms them: the signing screen's intent. */
    private static Intent checkAndConfirm(Contract contract) {
        TixianCheckActivity check = Robolectric.buildActivity(TixianCheckActivity.class,
                new Intent().putExtra("contractId", contract.id)).setup().get();
        // The figures come from the server by contract id, so the test waits for the amount before
        // checking the rest.
        waitUntil("the figures", () -> text(check, R.id.tv_check_amount).equals("¥3,000.00"));
        assertEquals("6个月(期)", text(check, R.id.tv_check_period));
        // Only the last four digits of the card are shown.
        assertEquals("尾号5678", text(check, R.id.tv_check_bank_card));
        click(viewWithText(check, "确认提现"));
        // The intent the confirmation started, from which the caller builds the signing screen.
        return started(check);
    }

    @Test
    public void applyingTakesAnAmountUpToTheCreditAndAProduct() {
        State.User user = withdrawer("13500070011");
        // The products and available credit come in as extras; 10000.0 shows as ¥10,000.00.
        WithdrawApplyActivity apply = Robolectric.buildActivity(WithdrawApplyActivity.class, new Intent()
                .putIntegerArrayListExtra("periodList", new ArrayList<>(Arrays.asList(3030, 6030, 12030)))
                .putExtra("availableCredit", 10000.0)).setup().get();
        assertEquals("¥10,000.00", text(apply, R.id.tv_available_credit));
        EditText amount = apply.findViewById(R.id.et_withdraw_amount);
        // The credit check runs before the product check: 20000 exceeds 10000 and is refused
        // though no product is chosen, while 3000 passes it and then fails for want of a product.
        amount.setText("20000");
        click(viewWithText(apply, "申请提现"));
        assertEquals("提现金额不能超过可提现额度", ShadowToast.getTextOfLatestToast());
        amount.setText("3000");
        click(viewWithText(apply, "申请提现"));
        assertEquals("请选择借款期限", ShadowToast.getTextOfLatestToast());
        // The chosen 6-month product gives the contract its 6 periods.
        click(viewWithText(apply, "6个月(期)"));
        click(viewWithText(apply, "申请提现"));
        // The application creates the user's first contract on the server and hands its id to the
        // check screen.
        Intent check = started(apply);
        Contract contract = user.contracts.get(0);
        assertEquals(TixianCheckActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(contract.id, check.getStringExtra("contractId"));
        assertEquals(3000, contract.amount, 0);
        assertEquals(6, contract.periods);
    }

    @Test
    public void theCheckShowsTheFiguresAndThePlanAndConfirmingLeadsToSigning() {
        Contract contract = contract(withdrawer("13500070012"), Contract.APPLIED);
        TixianCheckActivity check = Robolectric.buildActivity(TixianCheckActivity.class,
                new Intent().putExtra("contractId", contract.id)).setup().get();
        waitUntil("the figures", () -> text(check, R.id.tv_check_amount).equals("¥3,000.00"));
        // The plan screen is built from the intent the check screen started.
        click(viewWithText(check, "查看还款计划"));
        TixianRepayPlanActivity plan = Robolectric.buildActivity(TixianRepayPlanActivity.class, started(check)).setup().get();
        ListView rows = plan.findViewById(R.id.list_tixian_repay_detail);
        // One row more than the six periods.
        assertEquals(1 + 6, rows.getAdapter().getCount());
        // The sixth period's row and its amount are both on screen.
        assertTrue(viewWithText(plan, "第6期") != null && viewWithText(plan, "¥518.00") != null);

        // Confirming moves the contract to CONFIRMED and passes its id to the signing screen
        // inside a Parcelable.
        Intent sign = checkAndConfirm(contract);
        assertEquals(TixianAgreementActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(contract.id, ((TixianAgreementDataEntity) sign.getParcelableExtra("tixianAgreement")).getCONTRACTID());
        assertEquals(Contract.CONFIRMED, contract.state);
    }

    @Test
    public void signingTakesTheCodeTextedAfterTheDepositCheckAndTheTickedAgreement() {
        State.User user = withdrawer("13500070013");
        Contract contract = contract(user, Contract.APPLIED);
        TixianAgreementActivity sign = Robolectric.buildActivity(TixianAgreementActivity.class, checkAndConfirm(contract)).setup().get();
        // Shown on opening: the amount with two decimals and the bank's name with the card's last
        // four digits.
        assertEquals("3000.00元", text(sign, R.id.tv_tixian_agreement_business));
        assertEquals("招商银行(5678)", text(sign, R.id.tv_tixian_agreement_bank_card));
        // Asking for the code first runs the deposit check; the signing section appears only once
        // it passes.
        click(viewWithText(sign, "获取验证码"));
        waitUntil("the signing data", () -> sign.findViewById(R.id.ll_tixian_service_agreement).isShown());
        // The pattern allows 50 to 69 seconds left, so a tick or two passing before the check does
        // no harm.
        assertTrue(text(sign, R.id.tv_tixian_agreement_get_second_captcha_time).matches("[56]\\d秒后重新获取"));
        // Sixty seconds of main-thread time let the countdown end and the button offer a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(sign, R.id.tv_tixian_agreement_get_second_captcha_time));

        click(viewWithText(sign, "《服务协议》"));
        // The agreement link opens a choice of documents; the loan contract opens in the web view
        // at a page named by the contract number.
        click(dialogWithText("个人借款合同"));
        Intent page = shadowOf(sign).getNextStartedActivity();
        assertEquals(CommonWebView.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("loadUrl").endsWith("file/contract_" + contract.no + ".html"));

        EditText code = sign.findViewById(R.id.et_tixian_agreement_captcha);
        // The code the stub server texted to this phone for signing; the value typed next always
        // differs from it, 111111 when the texted code is 000000 and 000000 otherwise.
        String texted = state().smsCode(user.phone, "sign");
        code.setText(texted.equals("000000") ? "111111" : "000000");
        // Confirming stays disabled until the agreement icon is ticked.
        assertFalse(sign.findViewById(R.id.btn_tixian_agreement_confirm).isEnabled());
        click(sign.findViewById(R.id.iv_agreement_icon));
        click(viewWithText(sign, "确认提现"));
        // The server refuses the wrong code and the refusal arrives as a toast, so the test waits
        // for it.
        waitUntil("the refusal", () -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(texted);
        tap(viewWithText(sign, "确认提现"));
        // With the right code the contract becomes SIGNED and the trade password screen opens.
        assertEquals(InputTradePasswordActivity.class.getName(), started(sign).getComponent().getClassName());
        assertEquals(Contract.SIGNED, contract.state);
    }

    @Test
    public void aShortDepositEndsTheSigningWithItsReason() {
        Contract contract = contract(withdrawer("13500070014"), Contract.APPLIED);
        TixianAgreementActivity sign = Robolectric.buildActivity(TixianAgreementActivity.class, checkAndConfirm(contract)).setup().get();
        // lenderDeposit is shared server state, so the old value is kept and put back in finally
        // whatever the asserts do.
        double deposit = state().lenderDeposit;
        // 100 is less than the contract's 3000.
        state().lenderDeposit = 100;
        try {
            click(viewWithText(sign, "获取验证码"));
            // The failure opens the result screen straight away, with the reason as its
            // description.
            TixianResultSuccessActivity result = Robolectric.buildActivity(TixianResultSuccessActivity.class, started(sign)).setup().get();
            assertEquals("提现失败", text(result, R.id.tv_tixian));
            assertEquals("放款机构保证金余额不足，请稍后再试", text(result, R.id.tv_tixian_desc));
            // Retrying goes back to the main screen, not to the signing screen.
            click(viewWithText(result, "重新提现"));
            assertEquals(MainActivity.class.getName(), started(result).getComponent().getClassName());
        } finally {
            state().lenderDeposit = deposit;
        }
    }

    @Test
    public void thinkingAgainKeepsTheWithdrawalAndCancellingItGoesHome() {
        Contract contract = contract(withdrawer("13500070015"), Contract.APPLIED);
        TixianAgreementActivity sign = Robolectric.buildActivity(TixianAgreementActivity.class, checkAndConfirm(contract)).setup().get();
        click(viewWithText(sign, "取消提现"));
        // Kept before the choice so the test can check afterwards that 再想想 closed this dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialogWithText("再想想"));
        assertFalse(dialog.isShowing());
        click(viewWithText(sign, "取消提现"));
        // Only the confirmed cancel touches the contract: it becomes CANCELLED, a toast says so
        // and the main screen opens.
        click(dialogWithText("确认取消"));
        assertEquals(MainActivity.class.getName(), started(sign).getComponent().getClassName());
        assertEquals(Contract.CANCELLED, contract.state);
        assertEquals("已取消提现", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTradePasswordPaysOutAndTheResultFollows() throws IOException {
        Contract contract = contract(withdrawer("13500070016"), Contract.SIGNED);
        // Only the contract id is set, which is enough for the payout below.
        TixianAgreementDataEntity signed = new TixianAgreementDataEntity();
        signed.setCONTRACTID(contract.id);
        InputTradePasswordActivity password = Robolectric.buildActivity(InputTradePasswordActivity.class,
                new Intent().putExtra("tixianAgreement", signed)).setup().get();
        EditText input = password.findViewById(R.id.gpv_trade_password);
        input.setText("654321");
        click(viewWithText(password, "确定"));
        waitUntil("the refusal", () -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
        input.setText("123456");
        click(viewWithText(password, "确定"));
        // The right password moves the contract to LENDING and opens the waiting screen.
        Intent waiting = started(password);
        assertEquals(Contract.LENDING, contract.state);

        TixianResultWaitingActivity wait = Robolectric.buildActivity(TixianResultWaitingActivity.class, waiting).setup().get();
        assertEquals("提现结果", text(wait, R.id.toolbar_title));
        // Seven seconds of main-thread time let the waiting screen open the result by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        TixianResultSuccessActivity result = Robolectric.buildActivity(TixianResultSuccessActivity.class, started(wait)).setup().get();
        assertEquals("提现成功", text(result, R.id.tv_tixian));
        click(viewWithText(result, "确认"));
        Intent home = started(result);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP makes the main screen close the withdrawal screens above it in
        // the task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // leaving the wait before it ends goes home, and no result follows
        ActivityController<TixianResultWaitingActivity> left = Robolectric.buildActivity(TixianResultWaitingActivity.class, waiting).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The first started intent is the main screen from the back press; the second check finds
        // nothing, so the destroyed screen started no result.
        assertEquals(MainActivity.class.getName(), shadowOf(left.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        // the lending bank (BS) takes it on its own page, whose script posts it to the bank
        Contract bs = contract(withdrawer("13500070017"), Contract.SIGNED);
        // With the lender code BS the payout goes through the bank's page, whose address comes as
        // loadUrl.
        PrefUtils.put(AppConstants.lenderCodeKey, "BS");
        new TiXianRequest(password).withDrawAgain(bs.id);
        String page = started(password).getStringExtra("loadUrl");
        // A wrong password is refused in the reply and leaves the contract SIGNED; the right one
        // moves it to LENDING.
        assertTrue(postOnBankPage(page, "654321").contains("交易密码错误"));
        assertEquals(Contract.SIGNED, bs.state);
        postOnBankPage(page, "123456");
        assertEquals(Contract.LENDING, bs.state);
    }

    /** Posts the trade password from the bank's page as its script does; the reply. */
    private static String postOnBankPage(String page, String password) throws IOException {
        // Resolved against the page's address: for a page at /a/b/page.html, ../doInvoke2 gives
        // /a/doInvoke2.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(page), "../doInvoke2").openConnection();
        // Sending output makes the request a POST.
        post.setDoOutput(true);
        // The customer id is read from the page's own query string, as the script would see it.
        post.getOutputStream().write(("funcNo=7008010&ACTION=passwordSubmit&CUSTOMERID="
                + Uri.parse(page).getQueryParameter("customerId") + "&TRADEPASSWORD=" + password).getBytes(StandardCharsets.UTF_8));
        // A refusal comes back as text in the reply body, which is read whole and decoded as
        // UTF-8.
        try (InputStream in = post.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
