// Stand-in for the wallet's backend (see StubServer): bills, repayment plans and early repayment,
// from the contracts WithdrawFuncs paid out.
package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PaybackFuncs {

    /** The bills of a plan's page. */
    private static final int PAGE_SIZE = 10;
    /** Settling early costs this part of the principal left. */
    private static final double EARLY_PENALTY_RATE = 0.01;

    static void register(StubServer server) {
        // 1100069 还款列表: the loans paid out, newest first, with the bill due next
        server.register("1100069", req -> {
            State.User user = req.user();
            List<Map<String, String>> rows = new ArrayList<>();
            for (Contract contract : user.contracts) {
                if (contract.bills.isEmpty() || Contract.LENDING.equals(contract.state())) continue;
                Contract.Bill due = contract.due();
                Map<String, String> row = new LinkedHashMap<>();
                row.put("CONTRACTNO", contract.no);
                row.put("LOANSERIALNO", contract.serialNo);
                row.put("CUSTOMERID", user.customerId);
                row.put("BUSINESSSUM", Contract.money(contract.amount));
                row.put("ACTUALPUTOUTSUM", Contract.money(contract.amount));
                row.put("STARTDATE", contract.bills.get(0).payDate.minusMonths(1).toString());
                row.put("DEADLINE", contract.bills.get(contract.periods - 1).payDate.toString());
                row.put("TOTALPERIOD", String.valueOf(contract.periods));
                row.put("LABEL", WithdrawFuncs.PAYMENT_METHOD);
                row.put("FEEAMOUNT", Contract.money(contract.monthFee() * contract.periods));
                row.put("REDUCTAMOUNT", "0.00");
                row.put("CONTRACTSTATUS", contract.repaymentStatus());
                row.put("SEQID", due == null ? "" : String.valueOf(due.seq));
                row.put("PAYDATE", due == null ? "" : due.payDate.toString());
                row.put("PAYAMT", due == null ? "0.00" : Contract.money(due.total() - due.paid));
                row.put("REMAININGDAYS", due == null ? "" : String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), due.payDate)));
                row.put("SERVICEURL", req.baseUrl + "file/withdraw_service_" + contract.no + ".html");
                row.put("CONTRACTURL", req.baseUrl + "file/contract_" + contract.no + ".html");
                row.put("HTMLURL", "contract_" + contract.no + ".html");
                rows.add(0, row);
            }
            return rows;
        });
        // 1100070 还款计划: the page PAGENO of the bills of CONTRACTNO
        server.register("1100070", req -> {
            Contract contract = WithdrawFuncs.contract(req.user(), req.get("CONTRACTNO"));
            int from = (Integer.parseInt(req.get("PAGENO")) - 1) * PAGE_SIZE;
            List<Map<String, String>> rows = new ArrayList<>();
            for (Contract.Bill bill : contract.bills.subList(Math.min(from, contract.periods), Math.min(from + PAGE_SIZE, contract.periods))) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("SEQID", String.valueOf(bill.seq));
                row.put("RN", String.valueOf(bill.seq));
                row.put("CONTRACTNO", contract.no);
                row.put("TOTALPERIOD", String.valueOf(contract.periods));
                row.put("PAYDATE", bill.payDate.toString());
                row.put("PAYSTATUS", bill.status());
                row.put("BASEPRICE", Contract.money(bill.principal));
                row.put("FEE", Contract.money(bill.fee));
                row.put("TOTALPAYAMT", Contract.money(bill.total()));
                row.put("ACTUALPAYAMT", Contract.money(bill.paid));
                rows.add(row);
            }
            return new StubServer.Page(rows, (contract.periods + PAGE_SIZE - 1) / PAGE_SIZE);
        });
        // 1100071 账单明细 of the bill SEQID of LOANSERIALNO: the principal and the fee, paid fee first
        server.register("1100071", req -> {
            Contract.Bill bill = loan(req).bills.get(Integer.parseInt(req.get("SEQID")) - 1);
            List<Map<String, String>> rows = new ArrayList<>();
            rows.add(item("1", "本金", bill.principal, Math.max(0, bill.paid - bill.fee)));
            rows.add(item("2", "服务费", bill.fee, Math.min(bill.paid, bill.fee)));
            return rows;
        });
        // 1100067 提前还款试算 of LOANSERIALNO: the principal left, the fees due by the current
        // bill, the penalty, the total and the card it is taken from; MESSAGECODE 1 when allowed
        server.register("1100067", req -> {
            Contract contract = loan(req);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CONTRACTNO", contract.no);
            row.put("TRANSDATE", LocalDate.now().toString());
            row.put("BASEACCOUNT", contract.cardNumber);
            Contract.Bill due = contract.due();
            if (!Contract.REPAYING.equals(contract.state()) || due == null) {
                row.put("MESSAGECODE", "0");
                row.put("MESSAGEINFO", "该借款当前不能提前还款");
                return row;
            }
            double principal = 0, fee = 0;
            for (Contract.Bill bill : contract.bills) {
                if (bill.paid >= bill.total() - 0.005) continue;
                principal += bill.principal;
                if (!bill.payDate.isAfter(due.payDate)) fee += bill.fee;
            }
            double penalty = Math.round(principal * EARLY_PENALTY_RATE * 100) / 100.0;
            row.put("PAYPRINCIPALAMT", Contract.money(principal));
            row.put("PAYFEE", Contract.money(fee));
            row.put("PAYEXPIATIONAMT", Contract.money(penalty));
            row.put("TOTALFEE", Contract.money(fee + penalty));
            row.put("PAYTOTALAMT", Contract.money(principal + fee + penalty));
            row.put("ACTUALPAYAMT", Contract.money(principal + fee + penalty));
            row.put("MESSAGECODE", "1");
            row.put("MESSAGEINFO", "可以提前还款");
            return row;
        });
        // 1100068 提前结清 of LOANSERIALNO: the bills due by now are paid, the later ones pay their
        // principal only; the loan is settled
        server.register("1100068", req -> {
            Contract contract = loan(req);
            Contract.Bill due = contract.due();
            if (!Contract.REPAYING.equals(contract.state()) || due == null) throw new StubServer.Fail("-110006801", "该借款当前不能提前还款");
            for (Contract.Bill bill : contract.bills) {
                if (bill.payDate.isAfter(due.payDate)) bill.fee = 0;
                bill.paid = bill.total();
            }
            contract.state = Contract.SETTLED;
            contract.event("提前结清");
            Map<String, String> row = new LinkedHashMap<>();
            row.put("MESSAGECODE", "1");
            row.put("MESSAGEINFO", "操作成功");
            return row;
        });
    }

    /** The contract of the loan LOANSERIALNO, whoever asks. */
    private static Contract loan(StubServer.Req req) throws StubServer.Fail {
        for (State.User user : req.state.users.values()) {
            for (Contract contract : user.contracts) if (contract.serialNo.equals(req.get("LOANSERIALNO"))) return contract;
        }
        throw new StubServer.Fail("-110006701", "借款不存在");
    }

    private static Map<String, String> item(String number, String type, double amount, double paid) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("RN", number);
        row.put("PAYTYPE", type);
        row.put("PAYAMT", Contract.money(amount));
        row.put("ACTUALPAYAMT", Contract.money(paid));
        return row;
    }
}
