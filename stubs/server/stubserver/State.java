// Stand-in for the wallet's backend (see StubServer): the data it keeps in memory.
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {

    public static class User {
        public String customerId;
        public String phone;
        public String password;
        public String token;
        public String name = "";
        public String idNo = "";
        // PROGRESSSTATUS, CERTIFICATIONSTATUS, CREDITSTATUS, CREDITAMOUNT, ACTIVATIONSTATUS
        public String authProgress = "0";
        public String blackStatus = "";
        public String creditStatus = "0";
        public String creditAmount = "0";
        public String activationStatus = "0";
        /** "1" once the user was invited (ISINVITATION), and the lending bank (LENDERCODE). */
        public String invited = "1";
        public String lenderCode = "";
        /** The city the app last told (funcNo 1100034). */
        public String cityCode = "";
        /** The account state the app keeps at login; for 1 and 3 it asks for it again (funcNo 1000106). */
        public String accountState = "0";
        /** The gesture password as the app sends it (encrypted), or null. */
        public String gesture;
        /** Bank cards: {CUSTOMERID, BANKCODE, CARDNUMBER, BANKNAME, ISDEFAULT}. */
        public final List<Map<String, Object>> bankCards = new ArrayList<>();
        // The credit line (CreditFuncs): the lending bank's decision on this customer ("1" approves,
        // "7" is still deciding, "0" refuses), the second credit ("" none, "7" applied, "1"
        // granted), the credit score and the weekly check-ins {yyyy-MM-dd, latitude, longitude,
        // address}.
        public String bankDecision = "1";
        public String secondCredit = "";
        public int creditScore = 600;
        public final List<String[]> signIns = new ArrayList<>();
        /** The withdrawal contracts (WithdrawFuncs, PaybackFuncs), oldest first. */
        public final List<Contract> contracts = new ArrayList<>();
        // Identity authentication (AuthFuncs): the phone operator's passwords and session, the forms
        // sent, the images uploaded (by key) and the houses the customer owns.
        public String operatorPassword = "";
        public String operatorQueryPassword = "";
        public String operatorToken = "";
        public boolean operatorVerified;
        public String loanUsage = "";
        public String workUnit = "";
        public String companyName = "";
        public String tradePassword = "";
        /** A set trade password is replaced only after a check of it, the id and card, or a security answer. */
        public boolean tradePasswordChecked;
        public final Map<String, String> answers = new LinkedHashMap<>();
        public final Map<String, String> personalInfo = new LinkedHashMap<>();
        public final Map<String, String> images = new LinkedHashMap<>();
        public final List<Map<String, Object>> houses = new ArrayList<>();
        /** The user's messages, oldest first: {MESSAGENO, MESSAGETYPE, TITLE, CONTENT, DATEFLAG, INPUTDATE, PUSHDATE}. */
        public final List<Map<String, Object>> messages = new ArrayList<>();
        /** The numbers of the messages the phone reported it holds. */
        public final Set<String> messagesReceived = new HashSet<>();
        // Mine (MineFuncs): the feedback sent {CONTENT, CONTACT, TYPE}; the push device bound to
        // the user ("" unbinds it).
        public final List<Map<String, String>> feedback = new ArrayList<>();
        public String deviceNo = "";
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCustomer = 10001;
    private int nextMessage = 1;

    /** The newest edition of the app: {EDITIONID, NEWEDITION, ADDRESS, DESCRIPTON, SOFTWARESIZE}. */
    public Map<String, Object> edition = new LinkedHashMap<>();
    /** The current notice {NOTICETITLE, NOTICECONTENT}, or null. */
    public Map<String, String> notice = new LinkedHashMap<>();
    /** Banner pictures (names under file/) with their links. */
    public final List<String[]> ads = new ArrayList<>();
    /** Withdrawals are taken from workFrom o'clock until workUntil o'clock, and paid from the lenders' deposit. */
    public int workFrom = 0;
    public int workUntil = 24;
    public double lenderDeposit = 1000000;

    State() {
        edition.put("EDITIONID", 1);
        edition.put("NEWEDITION", "1.0");
        edition.put("ADDRESS", "wallet-1.0.apk");
        edition.put("DESCRIPTON", "钱包 1.0");
        edition.put("SOFTWARESIZE", "0");
        notice.put("NOTICETITLE", "系统公告");
        notice.put("NOTICECONTENT", "钱包服务正常，欢迎使用。");
        ads.add(new String[]{"banner1.png", "https://www.app.example/activity/1"});
        ads.add(new String[]{"banner2.png", "https://www.app.example/activity/2"});
    }

    public User addUser(String phone, String password) {
        User user = new User();
        user.customerId = String.valueOf(nextCustomer++);
        user.phone = phone;
        user.password = password;
        users.put(phone, user);
        return user;
    }

    /** Sends the user a message (type "0" the user's own, "1" a notice), dated now. */
    public Map<String, Object> addMessage(User user, String type, String title, String content) {
        Date now = new Date();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("MESSAGENO", String.valueOf(nextMessage++));
        message.put("MESSAGETYPE", type);
        message.put("TITLE", title);
        message.put("CONTENT", content);
        message.put("DATEFLAG", now.getTime());
        message.put("INPUTDATE", date);
        message.put("PUSHDATE", date);
        user.messages.add(message);
        return message;
    }

    public User byPhone(String phone) {
        return users.get(phone);
    }

    public User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User user : users.values()) if (token.equals(user.token)) return user;
        return null;
    }

    public User byCustomerId(String customerId) {
        for (User user : users.values()) if (user.customerId.equals(customerId)) return user;
        return null;
    }

    /** Starts a session for the user. */
    public String newToken(User user) {
        user.token = UUID.randomUUID().toString();
        return user.token;
    }

    /** Makes a six-digit code for the phone and purpose; a real server would text it. */
    public String sendSms(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + purpose, code);
        StubServer.log("SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** True once for the code last sent to the phone for the purpose; a wrong code leaves it valid. */
    public boolean checkSms(String phone, String purpose, String code) {
        return code != null && smsCodes.remove(phone + "/" + purpose, code);
    }

    public String smsCode(String phone, String purpose) {
        return smsCodes.get(phone + "/" + purpose);
    }
}
