// Stand-in for the wallet's backend (see StubServer): logging in, registering, SMS codes, passwords and gestures.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class LoginFuncs {

    private static final String WRONG_CODE = "-100200903";
    private static final String NO_USER = "-110000703";
    private static final String REGISTERED = "-110005303";

    static void register(StubServer server) {
        // verified codes: phone/purpose -> the key that the next step takes
        Map<String, String> verified = new HashMap<>();

        // 1000101 password login
        server.register("1000101", req -> {
            State.User user = existing(req);
            if (!user.password.equals(req.get("PASSWORD"))) throw new StubServer.Fail("-110000704", "用户名或密码错误");
            return session(req.state, user);
        });
        // 1000108 gesture login
        server.register("1000108", req -> {
            State.User user = existing(req);
            if (user.gesture == null || !user.gesture.equals(req.get("GESTURE"))) {
                throw new StubServer.Fail("-110006203", "手势密码错误");
            }
            return session(req.state, user);
        });
        // 1000109 sets the session user's gesture
        server.register("1000109", req -> {
            req.user().gesture = req.get("GESTURE");
            return null;
        });
        // 1000103 may the phone register?
        server.register("1000103", req -> {
            if (req.state.byPhone(req.get("PHONENUM")) != null) throw new StubServer.Fail(REGISTERED, "该用户已被注册!");
            return null;
        });
        // 1002005 texts a code for the purpose: register (a new phone) or loginpwd (a user's phone)
        server.register("1002005", req -> {
            String phone = req.get("PHONENUM");
            boolean known = req.state.byPhone(phone) != null;
            if ("register".equals(req.get("TYPE")) && known) throw new StubServer.Fail(REGISTERED, "该用户已被注册!");
            if (!"register".equals(req.get("TYPE")) && !known) throw new StubServer.Fail(NO_USER, "用户不存在");
            req.state.sendSms(phone, req.get("TYPE"));
            return null;
        });
        // 1002009 checks a code; its key lets the next step go on
        server.register("1002009", req -> {
            String phoneAndPurpose = req.get("PHONENUM") + "/" + req.get("TYPE");
            if (!req.state.checkSms(req.get("PHONENUM"), req.get("TYPE"), req.get("CAPTCHA"))) {
                throw new StubServer.Fail(WRONG_CODE, "验证码不正确");
            }
            verified.put(phoneAndPurpose, UUID.randomUUID().toString());
            return row("KEY", verified.get(phoneAndPurpose));
        });
        // 1000104 registers a phone whose code was verified
        server.register("1000104", req -> {
            String phone = req.get("PHONENUM");
            if (!req.get("KEY").equals(verified.get(phone + "/register"))) throw new StubServer.Fail(WRONG_CODE, "验证码不正确");
            if (req.state.byPhone(phone) != null) throw new StubServer.Fail(REGISTERED, "该用户已被注册!");
            verified.remove(phone + "/register");
            return row("CUSTOMERID", req.state.addUser(phone, req.get("PASSWORD")).customerId);
        });
        // 1000105 sets a new login password for a phone whose loginpwd code was verified
        server.register("1000105", req -> {
            State.User user = existing(req);
            if (verified.remove(user.phone + "/loginpwd") == null) throw new StubServer.Fail(WRONG_CODE, "验证码不正确");
            if (!req.get("PASSWORD").equals(req.get("CONFIRMPASSWORD"))) throw new StubServer.Fail("-1", "新密码必须一致");
            user.password = req.get("PASSWORD");
            return null;
        });
        // 1000106 the account state
        server.register("1000106", req -> {
            State.User user = req.user();
            Map<String, String> row = row("CUSTOMERID", user.customerId);
            row.put("ACCOUNTSTATE", user.accountState);
            return row;
        });
        // 1000107 the session user's settings, under the app's preference keys
        server.register("1000107", req -> {
            State.User user = req.user();
            Map<String, String> row = row("customerId", user.customerId);
            row.put("phoneNum", user.phone);
            row.put("identifyProgress", user.authProgress);
            return row;
        });
        // 1100033 the user's profile
        server.register("1100033", req -> {
            State.User user = req.user();
            Map<String, String> row = row("CUSTOMERID", user.customerId);
            row.put("PHONENUM", user.phone);
            row.put("CUSTOMERNAME", user.name);
            row.put("IDENTITYCODE", user.idNo);
            row.put("ISINVITATION", user.invited);
            row.put("LENDERCODE", user.lenderCode);
            return row;
        });
        // 1100034 the user's city, kept on the user
        server.register("1100034", req -> {
            State.User user = req.user();
            user.cityCode = req.get("CITYCODE");
            return row("CUSTOMERID", user.customerId);
        });
        // 1100016 the user's bank cards
        server.register("1100016", req -> req.user().bankCards);
        // 1000102 the agreements the user signed (the pages under file/)
        server.register("1000102", req -> {
            req.user();
            List<Map<String, String>> rows = new ArrayList<>();
            String[][] agreements = {{"注册服务协议", "service_agreement.html"}, {"隐私政策", "privacy_policy.html"}};
            for (String[] agreement : agreements) {
                Map<String, String> row = row("KW", agreement[0]);
                row.put("URL", req.baseUrl + "file/" + agreement[1]);
                rows.add(row);
            }
            return rows;
        });
    }

    private static State.User existing(StubServer.Req req) throws StubServer.Fail {
        State.User user = req.state.byPhone(req.get("PHONENUM"));
        if (user == null) throw new StubServer.Fail(NO_USER, "用户不存在");
        return user;
    }

    /** A new session: the login row. */
    private static Map<String, String> session(State state, State.User user) {
        Map<String, String> row = row("CUSTOMERID", user.customerId);
        row.put("PHONENUM", user.phone);
        row.put("CUSTOMERNAME", user.name);
        row.put("TOKEN", state.newToken(user));
        row.put("ACCOUNTSTATE", user.accountState);
        return row;
    }

    private static Map<String, String> row(String name, String value) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put(name, value);
        return row;
    }
}
