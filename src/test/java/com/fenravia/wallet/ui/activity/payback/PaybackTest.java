/*
 * Tests the repayment screens against loans created directly in the stub server. They cover the
 * home screen's bills tab, the bill detail with its paged plan and its refresh, a single bill, the
 * contract page, the more menu and the more page, and early repayment up to the screen that
 * follows for three lender codes. The helpers create a loan paid out a given number of days ago,
 * wait for the bills tab to list it, and open the detail from the list's first row. Several
 * helpers come from other test classes.
 */
package com.fenravia.wallet.ui.activity.payback;

import static com.fenravia.wallet.ui.activity.WebScreensTest.pageTitle;
import static com.fenravia.wallet.ui.activity.activateEdu.ActivateEduActivityTest.started;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.text;
import static com.fenravia.wallet.ui.activity.tixian.WithdrawTest.withdrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenravia.wallet.AppTest;
import com.fenravia.wallet.R;
import com.fenravia.wallet.constants.AppConstants;
import com.fenravia.wallet.data.RepaymentRefreshEvent;
import com.fenravia.wallet.entity.payback.Repayment;
import com.fenravia.wallet.ui.Activity.MainActivity;
import com.fenravia.wallet.ui.activity.tixian.TixianResultWaitingActivity;
import com.fenravia.wallet.ui.activity.webapp.CommonWebView;
import com.fenravia.wallet.utils.PrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import stubserver.Contract;
import stubserver.State;

public class PaybackTest extends AppTest {

    /** A loan of the user paid out the given days ago. */
    static Contract loan(State.User user, double amount, int periods, int daysAgo) {
        // The loan uses the user's first card, so the user must already hold one, or get(0)
        // throws.
        Contract contract = new Contract(user, amount, periods, 30, user.bankCards.get(0));
        // Backdating the pay-out moves the due dates back. At 40 days the first bill is overdue in
        // the detail test, while at 0 days the loan shows as being repaid.
        contract.lend(System.currentTimeMillis() - Duration.ofDays(daysAgo).toMillis());
        contract.state();
        // The loan is added to the user's contracts only after it has been paid out.
        user.contracts.add(contract);
        return contract;
    }

    /** The bills tab of the home, once the loans are listed. */
    private static MainActivity billsTab(Contract contract) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is chosen by clicking the parent view of its label.
        click((View) viewWithText(home, "还款").getParent());
        waitUntil("the loans", () -> viewWithText(home, "合同号：" + contract.no) != null);
        return home;
    }

    /** The bill detail, opened from the bills tab. */
    private static PaybackDetailActivity detail(Contract contract) {
        MainActivity home = billsTab(contract);
        ListView loans = home.findViewById(R.id.lv_bills);
        // Clicks the first loan row. The helper started reads the intent that click started, and
        // that intent is used to build the detail screen.
        loans.performItemClick(loans.getChildAt(0), 0, 0);
        PaybackDetailActivity detail = Robolectric.buildActivity(PaybackDetailActivity.class, started(home)).setup().get();
        // The plan list carries one extra footer row, so a count above one means at least one bill
        // has arrived.
        waitUntil("the plan", () -> ((ListView) detail.findViewById(R.id.list_payback_main_info)).getCount() > 1);
        return detail;
    }

    private static String status(ListView plan, int position) {
        // Asks the adapter for a fresh row view, so a status can be read at a position that is not
        // on screen.
        return ((TextView) plan.getAdapter().getView(position, null, plan).findViewById(R.id.tv_repay_state)).getText().toString();
    }

    private static Repayment.RepayRow row(Contract contract) {
        // A row with only the loan serial number is enough for the screens that read the
        // contractDetail extra here.
        Repayment.RepayRow row = new Repayment.RepayRow();
        row.LOANSERIALNO = contract.serialNo;
        return row;
    }

    @Test
    public void theBillsTabListsTheLoansWithTheBillDueAndReloadsAfterARepayment() {
        Contract contract = loan(withdrawer("13500080001"), 3000, 6, 0);
        MainActivity home = billsTab(contract);
        assertNotNull(viewWithText(home, "第1期 " + contract.bills.get(0).payDate + " 应还¥518.00"));
        assertNotNull(viewWithText(home, "还款中"));
        // Pays every stub bill in full and then posts the refresh event. The tab is expected to
        // reload and show the loan as settled.
        for (Contract.Bill bill : contract.bills) bill.paid = bill.total();
        EventBus.getDefault().post(new RepaymentRefreshEvent());
        waitUntil("the settled loan", () -> viewWithText(home, "已结清") != null);
    }

    @Test
    public void theDetailPagesThePlanRefreshesAndOpensABillAndTheContract() {
        Contract contract = loan(withdrawer("13500080002"), 12000, 12, 40);
        PaybackDetailActivity detail = detail(contract);
        assertEquals("合同号：" + contract.no, text(detail, R.id.contract_number));
        assertEquals("¥12,000.00", text(detail, R.id.loan_account));
        assertEquals("12个月(期)", text(detail, R.id.deadline));
        ListView plan = detail.findViewById(R.id.list_payback_main_info);
        // The plan is paged ten bills at a time with one footer row. That gives 11 rows at first,
        // and 13 once the last two of the twelve bills arrive.
        assertEquals(10 + 1, plan.getCount());
        assertEquals("逾期中", status(plan, 0));
        // Scrolling far down the list makes the next page load.
        for (int i = 0; i < 20; i++) plan.scrollListBy(100);
        waitUntil("the second page", () -> plan.getCount() == 12 + 1);
        // The footer at position 12 reports that there is nothing more to load.
        assertEquals("没有更多了", ((TextView) plan.getAdapter().getView(12, null, plan)).getText().toString());

        contract.bills.get(0).paid = contract.bills.get(0).total();
        // Calls the refresh handler directly, as a pull would. The plan drops back to the first
        // page, and the bill paid just above now shows as repaid.
        detail.onRefreshBegin(detail.findViewById(R.id.store_house_ptr_frame));
        waitUntil("the plan again", () -> plan.getCount() == 10 + 1 && "已还款".equals(status(plan, 0)));

        // Position 1 is the second bill, so the bill screen is expected to show period 2 of 12.
        plan.performItemClick(plan.getChildAt(1), 1, 0);
        EachBillDetailActivity bill = Robolectric.buildActivity(EachBillDetailActivity.class, started(detail)).setup().get();
        assertEquals("第2/12期", text(bill, R.id.tv_bill_period));
        assertEquals("还款日：" + contract.bills.get(1).payDate, text(bill, R.id.tv_bill_date));
        // The items arrive asynchronously. The 1,000.00 item is 12,000 spread over 12 periods.
        waitUntil("the items", () -> viewWithText(bill, "应还¥1,000.00  已还¥0.00") != null);
        assertNotNull(viewWithText(bill, "应还¥72.00  已还¥0.00"));

        click(detail.findViewById(R.id.contract_number));
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, started(detail)).setup().get();
        click(viewWithText(protocol, "个人借款合同"));
        Intent page = shadowOf(protocol).getNextStartedActivity();
        assertEquals(CommonWebView.class.getName(), page.getComponent().getClassName());
        // The contract page opens as a web view whose URL ends with a file named after the
        // contract number.
        assertTrue(page.getStringExtra("loadUrl").endsWith("file/contract_" + contract.no + ".html"));
    }

    @Test
    public void theMenuOffersOfflineAndEarlyRepayment() {
        Contract contract = loan(withdrawer("13500080003"), 3000, 6, 0);
        PaybackDetailActivity detail = detail(contract);
        // Waits for the asynchronous answer on early repayment before opening the menu.
        waitUntil("the early repayment's answer", () -> detail.earlyRepayable);
        click(viewWithText(detail, "更多"));
        assertTrue(detail.moreWindow.isShowing());
        click(detail.moreWindow.getContentView().findViewById(R.id.ll_payback_early));
        Intent early = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayBackEarlyDetailActivity.class.getName(), early.getComponent().getClassName());
        // The early-repayment screen gets the loan's row as a serializable extra, and choosing an
        // entry closes the menu.
        assertEquals(contract.serialNo, ((Repayment.RepayRow) early.getSerializableExtra("contractDetail")).LOANSERIALNO);
        assertFalse(detail.moreWindow.isShowing());
        click(viewWithText(detail, "更多"));
        click(detail.moreWindow.getContentView().findViewById(R.id.ll_offline));
        // The offline entry opens a page titled offline repayment.
        assertEquals("线下还款", pageTitle(shadowOf(detail).getNextStartedActivity()));
    }

    @Test
    public void theMorePageOffersTheSameTwo() {
        Intent intent = new Intent().putExtra("contractDetail", row(loan(withdrawer("13500080004"), 3000, 6, 0)));
        PaybackDetailMoreActivity more = Robolectric.buildActivity(PaybackDetailMoreActivity.class, intent).setup().get();
        // Without the isShow extra the early-repayment row is hidden. The same intent is then
        // reused with isShow set to true.
        assertFalse(more.findViewById(R.id.payback_early_relay).isShown());
        more = Robolectric.buildActivity(PaybackDetailMoreActivity.class, intent.putExtra("isShow", true)).setup().get();
        click(more.findViewById(R.id.payback_early_relay));
        assertEquals(PayBackEarlyDetailActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        click(more.findViewById(R.id.payback_offline_relay));
        assertEquals("线下还款", pageTitle(shadowOf(more).getNextStartedActivity()));
    }

    /** Repays the loan early for the lender: the next screen. */
    private static Intent repayEarly(Contract contract, String lender) {
        // The lender code stored in the preferences decides which screen follows the confirmation,
        // as the three tests below show.
        PrefUtils.put(AppConstants.lenderCodeKey, lender);
        PayBackEarlyDetailActivity early = Robolectric.buildActivity(PayBackEarlyDetailActivity.class,
                new Intent().putExtra("contractDetail", row(contract))).setup().get();
        // The confirm button is enabled only after the figures have loaded, so it serves as the
        // signal that they have arrived.
        waitUntil("the figures", () -> early.findViewById(R.id.btn_early_confirm).isEnabled());
        assertEquals("¥3,000.00", text(early, R.id.tv_early_principal));
        assertEquals("¥3,048.00", text(early, R.id.tv_early_total));
        click(viewWithText(early, "确认还款"));
        Intent next = started(early);
        // By the time the next screen has been started, the stub contract is already settled.
        assertEquals(Contract.SETTLED, contract.state);
        assertEquals("已结清", contract.repaymentStatus());
        return next;
    }

    @Test
    public void repayingEarlySettlesTheLoanAndTheResultFollows() {
        Intent waiting = repayEarly(loan(withdrawer("13500080005"), 3000, 6, 40), "");
        TixianResultWaitingActivity wait = Robolectric.buildActivity(TixianResultWaitingActivity.class, waiting).setup().get();
        assertEquals("还款结果", text(wait, R.id.toolbar_title));
        // Runs the main looper 7 seconds ahead, so the waiting screen's delayed step starts the
        // result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        PaybackEarlyResultActivity result = Robolectric.buildActivity(PaybackEarlyResultActivity.class, started(wait)).setup().get();
        click(viewWithText(result, "确认"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void lenderJsTakesItAsAnApplication() {
        EarlyRepaySuccessActivity tips = Robolectric.buildActivity(EarlyRepaySuccessActivity.class,
                repayEarly(loan(withdrawer("13500080006"), 3000, 6, 40), "JS")).setup().get();
        assertEquals("提前还款申请已提交，¥3,048.00将从尾号5678的银行卡扣除。", text(tips, R.id.tips));
    }

    @Test
    public void theBanksTipsOfferItsServicePhone() {
        BSPaybackEarlySuccessTipsActivity tips = Robolectric.buildActivity(BSPaybackEarlySuccessTipsActivity.class,
                repayEarly(loan(withdrawer("13500080007"), 3000, 6, 40), "BS")).setup().get();
        click(tips.findViewById(R.id.tv_service_phone));
        Intent dial = shadowOf(tips).getNextStartedActivity();
        // Tapping the service phone opens the dialer with the number filled in instead of placing
        // a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8888", dial.getDataString());
    }
}
