// Stand-in for the wallet's backend (see StubServer): withdrawing cash: the checks before it, the
// application, signing with an SMS code, the trade password, the payout and the records of it.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WithdrawFuncs {

    /** The products: so many periods of PERIOD_DAYS days. */
    private static final List<Integer> PERIODS = Arrays.asList(3, 6, 12);
    private static final int PERIOD_DAYS = 30;
    /** The least one withdrawal takes. */
    private static final double MINIMUM = 500;
    /** The bank's money arrives this long after the trade password. */
    private static final long PAYOUT_MILLIS = 2 * 60 * 60 * 1000L;
    static final String PAYMENT_METHOD = "等本等息";
    private static final List<String> IN_TRANSIT = Arrays.asList(Contract.APPLIED, Contract.CONFIRMED, Contract.SIGNED, Contract.LENDING);

    static void register(StubServer server) {
        // 1002016 在途提现合同: CODE 1-4 the step of the contract not yet paid out (applied, to sign,
        // signed, lending), 5 while a loan is overdue, else 0
        server.register("1002016", req -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CODE", "0");
            for (Contract contract : req.user().contracts) {
                int step = IN_TRANSIT.indexOf(contract.state());
                if (step >= 0) {
                    row.put("CODE", String.valueOf(step + 1));
                    row.put("CONTRACTID", contract.id);
                    row.put("CONTRACTNO", contract.no);
                } else if (Contract.REPAYING.equals(contract.state) && "逾期中".equals(contract.repaymentStatus())) {
                    row.put("CODE", "5");
                }
            }
            return row;
        });
        // 1002001 可提现额度: the line less the principal owed; paymentAmount while a loan is repaid
        server.register("1002001", req -> {
            State.User user = req.user();
            double owed = owed(user);
            Map<String, String> row = new LinkedHashMap<>();
            row.put("AMOUNTTYPE", owed > 0 ? "paymentAmount" : "creditAmount");
            row.put("SURPLUS", Contract.money(Double.parseDouble(user.creditAmount) - owed));
            row.put("CREDITAMOUNT", Contract.money(Double.parseDouble(user.creditAmount)));
            row.put("PAYMENT", Contract.money(owed));
            row.put("REMAININGBALANCE", Contract.money(Double.parseDouble(user.creditAmount) - owed));
            row.put("CUSTOMERID", user.customerId);
            row.put("IDCARDNUM", req.get("idcardnum"));
            return row;
        });
        // 1002028 提现资格: 0 may withdraw; 3 not now; 4 the lender (BS) grants a second credit
        // first; 2 the bank refuses the customer
        server.register("1002028", req -> {
            State.User user = req.user();
            if ("0".equals(user.bankDecision)) return message("2", "很抱歉，银行审核未通过，暂时无法提现");
            if (user.bankCards.isEmpty()) return message("3", "请先绑定银行卡");
            if (Double.parseDouble(user.creditAmount) - owed(user) < MINIMUM) return message("3", "可提现额度不足500元");
            if ("BS".equals(user.lenderCode) && !"1".equals(user.secondCredit)) return message("4", "请先完成二次授信");
            return message("0", "可以申请提现");
        });
        // 1002010 工作时间: withdrawals are taken from workFrom until workUntil o'clock
        server.register("1002010", req -> {
            req.user();
            int hour = LocalTime.now().getHour();
            if (hour >= req.state.workFrom && hour < req.state.workUntil) return message("1", "工作时间");
            return message("0", String.format("提现服务时间为每日%d:00-%d:00，请在服务时间内申请", req.state.workFrom, req.state.workUntil));
        });
        // 9010018 产品期数: {periods: days of a period} of each product
        server.register("9010018", req -> {
            req.user();
            List<Map<String, Integer>> rows = new ArrayList<>();
            for (int periods : PERIODS) rows.add(Collections.singletonMap(String.valueOf(periods), PERIOD_DAYS));
            return rows;
        });
        // 1002011 提现申请 of BUSINESSSUM over TOTALPERIOD periods of PERIODDAY days, paid to the
        // default card; its agreement pages are written under file/
        server.register("1002011", req -> {
            State.User user = req.user();
            String sum = req.get("BUSINESSSUM");
            double available = Double.parseDouble(user.creditAmount) - owed(user);
            if (!sum.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(sum) < MINIMUM || Double.parseDouble(sum) > available) {
                throw new StubServer.Fail("-100201101", "提现金额须在500元至" + Contract.money(available) + "元之间");
            }
            if (!PERIODS.contains(Integer.valueOf(req.get("TOTALPERIOD"))) || !String.valueOf(PERIOD_DAYS).equals(req.get("PERIODDAY"))) {
                throw new StubServer.Fail("-100201102", "请选择借款期限");
            }
            if (user.bankCards.isEmpty()) throw new StubServer.Fail("-100201103", "请先绑定银行卡");
            Map<String, Object> card = user.bankCards.get(0);
            for (Map<String, Object> each : user.bankCards) if ("1".equals(String.valueOf(each.get("ISDEFAULT")))) card = each;
            Contract contract = new Contract(user, Double.parseDouble(sum), Integer.parseInt(req.get("TOTALPERIOD")), PERIOD_DAYS, card);
            user.contracts.add(contract);
            req.state.files.put("withdraw_service_" + contract.no + ".html", page("提现服务协议", contract));
            req.state.files.put("contract_" + contract.no + ".html", page("个人借款合同", contract));
            Map<String, String> row = new LinkedHashMap<>();
            row.put("CONTRACTID", contract.id);
            row.put("CONTRACTNO", contract.no);
            return row;
        });
        // 1100025 提现合同信息 of CONTRACTID
        server.register("1100025", req -> agreement(contract(req.user(), req.get("CONTRACTID"))));
        // 1002014 还款计划 of CONTRACTID: its bills, or those it would have if paid out today
        server.register("1002014", req -> {
            Contract contract = contract(req.user(), req.get("CONTRACTID"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Contract.Bill bill : contract.bills.isEmpty() ? contract.plan(LocalDate.now()) : contract.bills) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("SEQID", bill.seq);
                row.put("PAYAMT", Math.round(bill.total() * 100) / 100.0);
                row.put("PAYDATE", bill.payDate.toString());
                row.put("CONTRACTNO", contract.no);
                rows.add(row);
            }
            return rows;
        });
        // 1002012 确认提现: the user agrees to the figures; the contract is to be signed
        server.register("1002012", req -> step(contract(req.user(), req.get("CONTRACTID")), Contract.APPLIED, Contract.CONFIRMED, "已确认提现信息"));
        // 3018006 保证金余额: messageCode 1 when the lenders' deposit covers BUSINESSSUM
        server.register("3018006", req -> {
            contract(req.user(), req.get("CONTRACTID"));
            if (Double.parseDouble(req.get("BUSINESSSUM")) <= req.state.lenderDeposit) return message("1", "保证金余额充足");
            return message("0", "放款机构保证金余额不足，请稍后再试");
        });
        // 1002004 签约参数: texts the signing code to the customer's phone; the transaction and the
        // agreement pages of each lender (the fields are sent in lower case)
        server.register("1002004", req -> {
            State.User user = req.state.byCustomerId(req.get("customerid"));
            if (user == null) throw StubServer.Fail.session();
            Contract contract = contract(user, req.get("contractid"));
            if (!Contract.CONFIRMED.equals(contract.state())) throw new StubServer.Fail("-100200401", "合同状态有误，请重新提现");
            req.state.sendSms(user.phone, "sign");
            String service = req.baseUrl + "file/withdraw_service_" + contract.no + ".html";
            String loan = req.baseUrl + "file/contract_" + contract.no + ".html";
            Map<String, String> row = new LinkedHashMap<>();
            row.put("transID", contract.serialNo);
            row.put("htmlurl", service);
            row.put("loadurl", loan);
            row.put("contractstatus", contract.state);
            row.put("contractno", contract.no);
            row.put("paymentdate", LocalDate.now().toString());
            for (String lender : new String[]{"bs", "yjf", "js"}) {
                row.put(lender + "serviceUrl", service);
                row.put(lender + "contractUrl", loan);
            }
            return row;
        });
        // 1002006 签约: the code texted for it (CHALLENGECODE) signs the contract
        server.register("1002006", req -> {
            State.User user = req.user();
            Contract contract = contract(user, req.get("CONTRACTID"));
            if (!req.state.checkSms(user.phone, "sign", req.get("CHALLENGECODE"))) throw new StubServer.Fail("-100200903", "验证码不正确");
            return step(contract, Contract.CONFIRMED, Contract.SIGNED, "已签约");
        });
        // 1002007 取消提现 of a contract not yet paid out
        server.register("1002007", req -> {
            Contract contract = contract(req.user(), req.get("CONTRACTID"));
            if (!notPaidOut(contract)) throw new StubServer.Fail("-100200701", "已放款，无法取消");
            return step(contract, contract.state, Contract.CANCELLED, "已取消提现");
        });
        // passwordValidate: the lending bank's (BS) page where the trade password is entered
        CreditFuncs.BANK_ACTIONS.put("passwordValidate", req -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("BSREGISTPWDURL", req.baseUrl + "file/bsPassword.html?customerId=" + req.user().customerId);
            return row;
        });
        // passwordSubmit: the trade password typed on that page (TRADEPASSWORD, plain) pays out the signed contract
        CreditFuncs.BANK_ACTIONS.put("passwordSubmit", req -> {
            State.User user = req.user();
            MineFuncs.checkTradePassword(user, req.get("TRADEPASSWORD"));
            for (Contract contract : user.contracts) if (Contract.SIGNED.equals(contract.state())) return lend(req.state, contract);
            throw new StubServer.Fail("-100200801", "合同状态有误，请重新提现");
        });
        // 1002008 放款 of a signed contract
        server.register("1002008", req -> lend(req.state, contract(req.user(), req.get("CONTRACTID"))));
        // 1002015 提现记录, newest first: those not paid out only of the last three days
        server.register("1002015", req -> {
            State.User user = req.user();
            List<Map<String, String>> rows = new ArrayList<>();
            for (Contract contract : user.contracts) {
                boolean old = System.currentTimeMillis() - contract.appliedAt > 3 * 24 * 60 * 60 * 1000L;
                if (!contract.listed || Contract.CANCELLED.equals(contract.state()) || (notPaidOut(contract) && old)) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("SERIALNO", contract.serialNo);
                row.put("CONTRACTNO", contract.no);
                row.put("CONTRACTSTATUS", contract.state);
                row.put("STATUS", contract.progressStatus());
                row.put("BUSINESSSUM", Contract.money(contract.amount));
                row.put("MONTHFEE", Contract.money(contract.monthFee()));
                row.put("TOTALPERIOD", String.valueOf(contract.periods));
                row.put("PAYMETHOD", PAYMENT_METHOD);
                row.put("CUSTOMERID", user.customerId);
                row.put("CUSTOMERNAME", user.name);
                rows.add(0, row);
            }
            return rows;
        });
        // 1002019 删除提现记录 (SERIALNOS, comma separated); those not yet paid out are cancelled
        server.register("1002019", req -> {
            List<String> serials = Arrays.asList(req.get("SERIALNOS").split(","));
            for (Contract contract : req.user().contracts) {
                if (!serials.contains(contract.serialNo)) continue;
                contract.listed = false;
                if (notPaidOut(contract)) step(contract, contract.state, Contract.CANCELLED, "已取消提现");
            }
            return null;
        });
        // 1002020 提现进度详情: what happened to the record SERIALNO
        server.register("1002020", req -> {
            Contract contract = contract(req.user(), req.get("SERIALNO"));
            List<Map<String, String>> rows = new ArrayList<>();
            for (String[] event : contract.events) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("CONTRACTEVENT", event[0]);
                row.put("CREATEBY", "系统");
                row.put("CREATEDATE", event[1]);
                row.put("CONTRACTID", contract.id);
                row.put("SERIALNO", contract.serialNo);
                rows.add(row);
            }
            return rows;
        });
    }

    /** The user's contract with the id, number or serial number. */
    static Contract contract(State.User user, String key) throws StubServer.Fail {
        for (Contract contract : user.contracts) {
            if (key.equals(contract.id) || key.equals(contract.no) || key.equals(contract.serialNo)) return contract;
        }
        throw new StubServer.Fail("-100201601", "合同不存在");
    }

    /** Pays out a signed contract from the lenders' deposit; the money arrives later. */
    private static Map<String, String> lend(State state, Contract contract) throws StubServer.Fail {
        if (!Contract.SIGNED.equals(contract.state())) throw new StubServer.Fail("-100200801", "合同状态有误，请重新提现");
        if (contract.amount > state.lenderDeposit) throw new StubServer.Fail("-100200802", "放款机构保证金余额不足，请稍后再试");
        state.lenderDeposit -= contract.amount;
        contract.lend(System.currentTimeMillis() + PAYOUT_MILLIS);
        return message("1", "提现申请已提交");
    }

    /** Applied, confirmed or signed: the bank has not been asked to pay. */
    private static boolean notPaidOut(Contract contract) {
        int step = IN_TRANSIT.indexOf(contract.state());
        return step >= 0 && step < 3;
    }

    /** The principal the user still owes on loans paid out or being paid out. */
    private static double owed(State.User user) {
        double owed = 0;
        for (Contract contract : user.contracts) {
            for (Contract.Bill bill : contract.bills) if (!"已还款".equals(bill.status())) owed += bill.principal;
        }
        return owed;
    }

    private static Map<String, String> step(Contract contract, String from, String to, String event) throws StubServer.Fail {
        if (!from.equals(contract.state())) throw new StubServer.Fail("-100201201", "合同状态有误，请重新提现");
        contract.state = to;
        contract.event(event);
        return message("1", event);
    }

    /** The figures of the contract as it is signed (TixianAgreementDataEntity). */
    static Map<String, String> agreement(Contract contract) {
        List<Contract.Bill> bills = contract.bills.isEmpty() ? contract.plan(LocalDate.now()) : contract.bills;
        Map<String, String> row = new LinkedHashMap<>();
        row.put("CONTRACTID", contract.id);
        row.put("CONTRACTNO", contract.no);
        row.put("CUSTOMERID", contract.customerId);
        row.put("PRODUCTID", "P" + contract.periods);
        row.put("PRODUCTNAME", contract.periods + "期现金贷");
        row.put("BUSINESSSUM", Contract.money(contract.amount));
        row.put("TRANSAMOUNT", Contract.money(contract.amount));
        row.put("SERVICEFEE", Contract.money(contract.monthFee() * contract.periods));
        row.put("REDUCTAMOUNT", "0.00");
        row.put("TOTALPERIOD", String.valueOf(contract.periods));
        row.put("PAYMENTMETHOD", PAYMENT_METHOD);
        row.put("FIRSTDATE", bills.get(0).payDate.toString());
        row.put("BANKCODE", contract.bankCode);
        row.put("BANKCARD", contract.cardNumber);
        return row;
    }

    private static byte[] page(String title, Contract contract) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>合同编号："
                + contract.no + "</p><p>借款金额：" + Contract.money(contract.amount) + "元，借款期限：" + contract.periods
                + "个月，还款方式：" + PAYMENT_METHOD + "。</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static Map<String, String> message(String code, String message) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("messageCode", code);
        row.put("message", message);
        return row;
    }
}
