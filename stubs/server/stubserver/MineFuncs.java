// Stand-in for the wallet's backend (see StubServer): the profile, feedback, trade password, security questions and bank cards.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineFuncs {

    private static final String CARD_EXISTS = "-110001511";
    private static final String CARD_REFUSED = "-110001512";

    /** Refuses a password that is not the user's trade password (plain), as 1100028 and the bank's page ask. */
    static void checkTradePassword(State.User user, String password) throws StubServer.Fail {
        if (user.tradePassword.isEmpty() || !user.tradePassword.equals(password)) {
            throw new StubServer.Fail("-110002804", "交易密码错误");
        }
    }

    static void register(StubServer server) {
        // 1100028 checks the session user's trade password (Base64 with "-" for "+"; AuthFuncs keeps it plain)
        server.register("1100028", req -> {
            State.User user = req.user();
            String password = new String(Base64.getDecoder().decode(req.get("TRADEPASSWORD").replace('-', '+')), StandardCharsets.UTF_8);
            checkTradePassword(user, password);
            user.tradePasswordChecked = true;
            Map<String, String> row = new LinkedHashMap<>();
            row.put("messageCode", "1");
            row.put("message", "交易密码正确");
            return row;
        });
        // 1100029 a forgotten trade password: the id number and a bound card must be the user's
        server.register("1100029", req -> {
            State.User user = req.user();
            if (!user.idNo.equalsIgnoreCase(req.get("IDENTITYCODE")) || card(user, req.get("CARDNUMBER")) == null) {
                throw new StubServer.Fail("-110002901", "身份证号或银行卡号不正确");
            }
            user.tradePasswordChecked = true;
            return null;
        });
        // 1100030 a forgotten trade password: the user's security questions (AuthFuncs keeps the
        // answers by question, the first list of psw_question.json), or with an ANSWER its check
        server.register("1100030", req -> {
            State.User user = req.user();
            if (user.answers.isEmpty()) throw new StubServer.Fail("-110003001", "您尚未设置密保问题");
            if (!req.get("ANSWER").isEmpty()) {
                if (!req.get("ANSWER").equals(user.answers.get(req.get("QUESTIONNAME")))) throw new StubServer.Fail("-110003002", "答案错误");
                user.tradePasswordChecked = true;
                return null;
            }
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map.Entry<String, String> answer : user.answers.entrySet()) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("QUESTIONNAME", answer.getKey());
                row.put("QUESTIONTYPE", "1");
                row.put("CUSTOMERID", user.customerId);
                rows.add(row);
            }
            return rows;
        });
        // 1100040 feedback
        server.register("1100040", req -> {
            State.User user = req.user();
            if (req.get("CONTENT").trim().isEmpty()) throw new StubServer.Fail("-110004001", "意见不能为空！");
            Map<String, String> feedback = new LinkedHashMap<>();
            feedback.put("CONTENT", req.get("CONTENT"));
            feedback.put("CONTACT", req.get("CONTACT"));
            feedback.put("TYPE", req.get("TYPE"));
            user.feedback.add(feedback);
            return null;
        });
        // 3015005 binds the user's push device (DEVICENO; "" unbinds it)
        server.register("3015005", req -> {
            req.user().deviceNo = req.get("DEVICENO");
            return null;
        });
        // 1100015 binds a card (newCardNo: it replaces the bound ones)
        server.register("1100015", req -> {
            State.User user = req.user();
            String number = req.get("cardNumber");
            if (!number.matches("\\d{16,19}") || !req.get("MOBILENO").matches("1\\d{10}") || req.get("BANKCODE").isEmpty()) {
                throw new StubServer.Fail(CARD_REFUSED, "银行卡信息有误");
            }
            if (card(user, number) != null) throw new StubServer.Fail(CARD_EXISTS, "该银行卡已存在请更换");
            if (!req.get("newCardNo").isEmpty()) user.bankCards.clear();
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("CUSTOMERID", user.customerId);
            card.put("BANKCODE", req.get("BANKCODE"));
            card.put("CARDNUMBER", number);
            card.put("BANKNAME", req.get("BANKNAME"));
            card.put("ISDEFAULT", user.bankCards.isEmpty() ? 1 : 0);
            user.bankCards.add(card);
            return result("绑卡成功");
        });
        // 7008010 resetBankCardBefore: may the bound card be changed for newCardNo?
        CreditFuncs.BANK_ACTIONS.put("resetBankCardBefore", req -> {
            State.User user = req.user();
            if (user.bankCards.isEmpty()) throw new StubServer.Fail(CARD_REFUSED, "您尚未绑定银行卡");
            if (card(user, req.get("newCardNo")) != null) throw new StubServer.Fail(CARD_EXISTS, "该银行卡已存在请更换");
            return result("可以更换银行卡");
        });
    }

    private static Map<String, Object> card(State.User user, String number) {
        for (Map<String, Object> card : user.bankCards) if (card.get("CARDNUMBER").equals(number)) return card;
        return null;
    }

    /** A BankcardCommitResponse of a done operation. */
    private static Map<String, String> result(String message) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("RESULT", "1");
        row.put("RESULTMESSAGE", message);
        return row;
    }
}
