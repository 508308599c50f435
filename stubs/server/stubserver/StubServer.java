// Stand-in for the wallet's backend, which can't be had: its own program (main below) serving the
// app's funcNo protocol over HTTP on loopback. POST /FrameWeb/doInvoke2 and /doInvoke3 carry a form
// whose funcNo picks the operation; each area's *Funcs class registers its operations and answers
// from the in-memory State, in the reply envelope the app parses. GET /FrameWeb/User/Edition is the
// version check and GET /FrameWeb/file/<name> serves files (State.files first, then stubs/server/files).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    /** One server operation: answers the rows of the reply, or fails. */
    public interface Func {
        Object call(Req req) throws Fail;
    }

    /** A failed call: a business error (errorCode) or, with envelope set, a messcode error. */
    public static class Fail extends Exception {
        final String code;
        final boolean envelope;

        public Fail(String code, String message) {
            this(code, message, false);
        }

        Fail(String code, String message, boolean envelope) {
            super(message);
            this.code = code;
            this.envelope = envelope;
        }

        /** The session is missing or over: the app logs out. */
        public static Fail session() {
            return new Fail("444444", "登录已失效，请重新登录", true);
        }
    }

    /** One page of rows; the reply's total tells how many pages there are. */
    public static class Page {
        final Object rows;
        final int pages;

        public Page(Object rows, int pages) {
            this.rows = rows;
            this.pages = pages;
        }
    }

    /** A request: its form fields, the server state and the address it was sent to. */
    public static class Req {
        public final Map<String, String> form;
        public final State state;
        public final String baseUrl;

        Req(Map<String, String> form, State state, String baseUrl) {
            this.form = form;
            this.state = state;
            this.baseUrl = baseUrl;
        }

        /** The first of the named fields that was sent, or "". */
        public String get(String... names) {
            for (String name : names) {
                String value = form.get(name);
                if (value != null) return value;
            }
            return "";
        }

        /** The calling user, by session token or else by customer id; none fails the session. */
        public State.User user() throws Fail {
            State.User user = state.byToken(form.get("TOKEN"));
            if (user == null) user = state.byCustomerId(get("CUSTOMERID", "customerId", "customerID"));
            if (user == null) throw Fail.session();
            return user;
        }
    }

    public final State state = new State();
    private final Map<String, Func> funcs = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        StartFuncs.register(this);
        LoginFuncs.register(this);
        AuthFuncs.register(this);
        CreditFuncs.register(this);
        WithdrawFuncs.register(this);
        PaybackFuncs.register(this);
        MineFuncs.register(this);
        MessageFuncs.register(this);
    }

    public void register(String funcNo, Func func) {
        funcs.put(funcNo, func);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new StubServer(port).start();
        System.out.println("stub server on http://127.0.0.1:" + port + "/FrameWeb/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/FrameWeb/";
        try {
            if (path.equals("/FrameWeb/doInvoke2") || path.equals("/FrameWeb/doInvoke3")) {
                Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
                log("<- " + form);
                reply(exchange, 200, "application/json", invoke(form, baseUrl).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/FrameWeb/User/Edition")) {
                reply(exchange, 200, "application/json", envelope(state.edition, "").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/FrameWeb/file/")) {
                byte[] file = file(path.substring("/FrameWeb/file/".length()));
                if (file == null) reply(exchange, 404, "text/plain", new byte[0]);
                else reply(exchange, 200, contentType(path), file);
            } else {
                reply(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    String invoke(Map<String, String> form, String baseUrl) {
        Func func = funcs.get(form.get("funcNo"));
        if (func == null) return failure(new Fail("-1", "未知功能号 " + form.get("funcNo")));
        try {
            synchronized (state) {
                return envelope(func.call(new Req(form, state, baseUrl)), form.get("TOKEN"));
            }
        } catch (Fail fail) {
            return failure(fail);
        }
    }

    private String envelope(Object rows, String token) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("errorCode", 0);
        message.put("errorMsg", "");
        if (rows instanceof Page) {
            message.put("total", ((Page) rows).pages);
            rows = ((Page) rows).rows;
        } else {
            message.put("total", rows instanceof Collection ? ((Collection<?>) rows).size() : rows == null ? 0 : 1);
        }
        message.put("rows", rows);
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("messcode", "000000");
        all.put("message", message);
        all.put("token", token);
        return gson.toJson(all);
    }

    private String failure(Fail fail) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (fail.envelope) {
            all.put("messcode", fail.code);
            all.put("message", fail.getMessage());
        } else {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("errorCode", Integer.parseInt(fail.code));
            message.put("errorMsg", fail.getMessage());
            message.put("total", 0);
            message.put("rows", null);
            all.put("messcode", "000000");
            all.put("message", message);
        }
        return gson.toJson(all);
    }

    private byte[] file(String name) throws IOException {
        if (state.files.containsKey(name)) return state.files.get(name);
        File file = new File("stubs/server/files", name);
        if (name.contains("..") || !file.isFile()) return null;
        return Files.readAllBytes(file.toPath());
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
    }
}
