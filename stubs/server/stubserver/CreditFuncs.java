// Stand-in for the wallet's backend (see StubServer): the credit line: activation, second credit, limit raising, check-in.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CreditFuncs {

    /** The agreements each lender has its customers sign: {name, file under file/}. */
    private static final Map<String, String[]> PROTOCOLS = new HashMap<>();
    /** The lending bank's (BS) operations under funcNo 7008010, by the field ACTION. */
    static final Map<String, StubServer.Func> BANK_ACTIONS = new HashMap<>();

    static {
        PROTOCOLS.put("BS", new String[]{"代扣授权协议", "chargeback.pdf"});
    }

    static void register(StubServer server) {
        // 1100055 首次定额激活: the final credit amount of an authenticated customer; 3 once active
        server.register("1100055", req -> {
            State.User user = req.user();
            if (!"4".equals(user.authProgress)) return codeAndMessage("messageCode", 2, "请先完成身份认证");
            if (Double.parseDouble(user.creditAmount) <= 0) return codeAndMessage("messageCode", 0, "很抱歉，您暂未获得授信额度");
            Map<String, Object> row = codeAndMessage("messageCode", "3".equals(user.activationStatus) ? 3 : 1, "额度已确认");
            row.put("creditAmount", user.creditAmount);
            return row;
        });
        // 1002032 the lender's agreements (LENDERCODE) as files to show
        server.register("1002032", req -> {
            req.user();
            List<Map<String, String>> files = new ArrayList<>();
            String[] protocol = PROTOCOLS.get(req.get("LENDERCODE"));
            if (protocol != null) {
                Map<String, String> file = new LinkedHashMap<>();
                file.put("KW", protocol[0]);
                file.put("URL", req.baseUrl + "file/" + protocol[1]);
                file.put("FILETYPE", "pdf");
                file.put("SIGNSEQ", "1");
                file.put("SHOWTYPE", req.get("TYPE"));
                files.add(file);
            }
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("FILELIST", files);
            return list;
        });
        // 3020001 提交授权申请: the activation status; "3" only once the bank has authorized
        server.register("3020001", req -> {
            State.User user = req.user();
            String status = req.get("AUTHTYPE");
            if ("3".equals(status) && !("7".equals(user.activationStatus) && "1".equals(user.bankDecision))) {
                throw new StubServer.Fail("-1", "银行尚未授权");
            }
            user.activationStatus = status;
            return null;
        });
        // 3020002 查询授权结果 of the activation with the bank
        server.register("3020002", req -> {
            State.User user = req.user();
            if (!"7".equals(user.activationStatus) && !"3".equals(user.activationStatus)) {
                return codeAndMessage("messageCode", "2", "请先提交客户信息");
            }
            return decision(user, "messageCode", "1", "授权成功", "7", "银行授权处理中，请耐心等待", "很抱歉，银行授权未通过");
        });
        server.register("7008010", req -> {
            StubServer.Func action = BANK_ACTIONS.get(req.get("ACTION"));
            if (action == null) throw new StubServer.Fail("-1", "未知操作 " + req.get("ACTION"));
            return action.call(req);
        });
        // customerAuthenticate 提交客户信息: the bank checks the customer; 1 passes with the amount
        BANK_ACTIONS.put("customerAuthenticate", req -> {
            State.User user = req.user();
            if (req.get("CUSTOMERNAME").isEmpty() || req.get("IDCARDNUM").isEmpty()) {
                return codeAndMessage("messageCode", 2, "客户信息不完整，请稍后重试");
            }
            if ("0".equals(user.bankDecision)) return codeAndMessage("messageCode", 4, "很抱歉，银行审核未通过");
            Map<String, Object> row = codeAndMessage("messageCode", 1, "提交成功");
            row.put("creditAmount", user.creditAmount);
            return row;
        });
        // guoYuBaseApprove 授信申请 of a second credit
        BANK_ACTIONS.put("guoYuBaseApprove", req -> {
            req.user().secondCredit = "7";
            return null;
        });
        // queryCustomerCredit 查询授信结果 of the second credit
        BANK_ACTIONS.put("queryCustomerCredit", req -> {
            State.User user = req.user();
            if (user.secondCredit.isEmpty()) return codeAndMessage("MESSAGECODE", "2", "请先提交授信申请");
            Map<String, Object> row = decision(user, "MESSAGECODE", "1", "授信成功", "2", "授信审批中，请稍后再试", "很抱歉，授信未通过");
            if ("1".equals(row.get("MESSAGECODE"))) user.secondCredit = "1";
            return row;
        });
        // 3020003 当前信用分
        server.register("3020003", req -> {
            Map<String, String> row = new LinkedHashMap<>();
            row.put("currentScore", String.valueOf(req.user().creditScore));
            return row;
        });
        // 3020004 签到记录 of YEARMONTH (yyyyMM), from the Sunday of its first week
        server.register("3020004", req -> {
            State.User user = req.user();
            YearMonth month = YearMonth.parse(req.get("YEARMONTH"), DateTimeFormatter.ofPattern("yyyyMM"));
            LocalDate from = weekStart(month.atDay(1));
            List<Map<String, String>> rows = new ArrayList<>();
            for (String[] signIn : user.signIns) {
                LocalDate date = LocalDate.parse(signIn[0]);
                if (date.isBefore(from) || date.isAfter(month.atEndOfMonth())) continue;
                Map<String, String> row = new LinkedHashMap<>();
                row.put("CUSTOMERID", user.customerId);
                row.put("SERIALNO", String.valueOf(user.signIns.indexOf(signIn) + 1));
                row.put("INPUTTIME", signIn[0]);
                rows.add(row);
            }
            return rows;
        });
        // 3020005 签到: once a week (from Sunday), where the user stands; each raises the score by 5
        server.register("3020005", req -> {
            State.User user = req.user();
            LocalDate today = LocalDate.now();
            for (String[] signIn : user.signIns) {
                if (!LocalDate.parse(signIn[0]).isBefore(weekStart(today))) {
                    return codeAndMessage("MESSAGECODE", "1", "本周已签到，下周再来吧");
                }
            }
            user.signIns.add(new String[]{today.toString(), req.get("LATITUDE"), req.get("LONGITUDE"), req.get("ADDRESS")});
            user.creditScore += 5;
            return codeAndMessage("MESSAGECODE", "0", "签到成功，信用分+5");
        });
    }

    private static LocalDate weekStart(LocalDate date) {
        return date.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
    }

    /** The bank's answer from its decision on the user: approved, still deciding, or refused ("0"). */
    private static Map<String, Object> decision(State.User user, String codeName, String approved, String approvedText,
            String pending, String pendingText, String refusedText) {
        if ("1".equals(user.bankDecision)) return codeAndMessage(codeName, approved, approvedText);
        if ("7".equals(user.bankDecision)) return codeAndMessage(codeName, pending, pendingText);
        return codeAndMessage(codeName, "0", refusedText);
    }

    private static Map<String, Object> codeAndMessage(String codeName, Object code, String message) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(codeName, code);
        row.put(codeName.equals("MESSAGECODE") ? "MESSAGE" : "message", message);
        return row;
    }
}
