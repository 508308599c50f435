// Stand-in for the wallet's backend (see StubServer): one withdrawal contract of a user, from its
// application to its repayment plan. WithdrawFuncs moves it through its states, PaybackFuncs bills
// it and applies repayments to it.
package stubserver;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Contract {

    /**
     * The states in order: applied (the user checks the figures), confirmed (to sign), signed (the
     * trade password releases it), lending (the bank pays out), repaying, settled; or cancelled.
     */
    public static final String APPLIED = "applied", CONFIRMED = "confirmed", SIGNED = "signed", LENDING = "lending",
            REPAYING = "repaying", SETTLED = "settled", CANCELLED = "cancelled";
    /** The fee of each month, on the amount borrowed. */
    static final double MONTH_FEE_RATE = 0.006;
    private static final AtomicInteger numbers = new AtomicInteger(1);

    /** One period's bill: what it asks for and what was paid of it. */
    public static class Bill {
        public final int seq;
        public final LocalDate payDate;
        public final double principal;
        /** The month's fee; a loan settled early owes none for the months after. */
        public double fee;
        public double paid;

        Bill(int seq, LocalDate payDate, double principal, double fee) {
            this.seq = seq;
            this.payDate = payDate;
            this.principal = principal;
            this.fee = fee;
        }

        public double total() {
            return principal + fee;
        }

        /** 已还款, 逾期中 (its day has passed) or 还款中. */
        public String status() {
            if (paid >= total() - 0.005) return "已还款";
            return payDate.isBefore(LocalDate.now()) ? "逾期中" : "还款中";
        }
    }

    public final String id;
    public final String no;
    /** The loan's serial number (LOANSERIALNO, the records' SERIALNO). */
    public final String serialNo;
    public final String customerId;
    public final String lender;
    public final String bankCode;
    public final String cardNumber;
    public final double amount;
    public final int periods;
    public final int periodDays;
    public String state = APPLIED;
    public final long appliedAt = System.currentTimeMillis();
    /** When the bank's money arrives; lending until then. */
    public long paidOutAt;
    /** Shown among the withdrawal records until the user deletes it there. */
    public boolean listed = true;
    /** What happened to it, oldest first: {event, yyyy-MM-dd HH:mm:ss}. */
    public final List<String[]> events = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();

    public Contract(State.User user, double amount, int periods, int periodDays, Map<String, Object> card) {
        int number = numbers.getAndIncrement();
        this.id = String.valueOf(900000 + number);
        this.no = String.format("HT%08d", number);
        this.serialNo = String.format("LS%08d", number);
        this.customerId = user.customerId;
        this.lender = user.lenderCode;
        this.bankCode = String.valueOf(card.get("BANKCODE"));
        this.cardNumber = String.valueOf(card.get("CARDNUMBER"));
        this.amount = amount;
        this.periods = periods;
        this.periodDays = periodDays;
        event("提现申请已提交");
    }

    public void event(String text) {
        events.add(new String[]{text, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
    }

    /** The state now: the bank's money arrives at paidOutAt, and the plan starts that day. */
    public String state() {
        if (LENDING.equals(state) && System.currentTimeMillis() >= paidOutAt) {
            state = REPAYING;
            event("放款成功");
        }
        return state;
    }

    /** Sends the money: it arrives at paidOutAt, and each period's bill falls due a month apart from that day. */
    public void lend(long paidOutAt) {
        this.paidOutAt = paidOutAt;
        state = LENDING;
        event("放款中");
        bills.clear();
        bills.addAll(plan(Instant.ofEpochMilli(paidOutAt).atZone(ZoneId.systemDefault()).toLocalDate()));
    }

    /** The bills of a loan starting on the day: the principal in equal parts (the last takes the rest) and the month's fee. */
    public List<Bill> plan(LocalDate start) {
        List<Bill> plan = new ArrayList<>();
        double part = Math.floor(amount / periods * 100) / 100;
        for (int seq = 1; seq <= periods; seq++) {
            double principal = seq < periods ? part : Math.round((amount - part * (periods - 1)) * 100) / 100.0;
            plan.add(new Bill(seq, start.plusMonths(seq), principal, monthFee()));
        }
        return plan;
    }

    public double monthFee() {
        return Math.round(amount * MONTH_FEE_RATE * 100) / 100.0;
    }

    /** The first bill not paid in full, or null. */
    public Bill due() {
        for (Bill bill : bills) if (!"已还款".equals(bill.status())) return bill;
        return null;
    }

    /** Of a loan being repaid: 已结清, 逾期中 or 还款中. */
    public String repaymentStatus() {
        Bill due = due();
        return due == null ? "已结清" : due.status();
    }

    /** As the withdrawal records name it: 待确认, 待签约, 待放款, 放款中 or 放款成功. */
    public String progressStatus() {
        switch (state()) {
            case APPLIED: return "待确认";
            case CONFIRMED: return "待签约";
            case SIGNED: return "待放款";
            case LENDING: return "放款中";
            default: return "放款成功";
        }
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }
}
