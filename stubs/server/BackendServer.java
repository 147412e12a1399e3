// Stand-in for the app's backend, which can't be had: a small HTTP server on the JDK's
// com.sun.net.httpserver that serves the endpoints the app calls from its own data files
// (stubs/server/data/*.json, read once at start and then kept in memory). Started by tests and by
// the README's start command; BackendServer.start(port) returns the base URL the app is pointed at.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer {

    /** Where the data files are; a relative path is read from the working directory. */
    public static final String DATA_DIR = System.getProperty("backend.data", "stubs/server/data");

    private static BackendServer running;

    private final HttpServer http;
    private final SdkEndpoints sdk;
    private final String base;
    private final Gson gson = new Gson();
    private final JsonObject users, content, configuration;
    private final JsonArray invoices, notifications, directory;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();   // token -> username
    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();     // email -> OTP
    private volatile boolean sessionOpen;   // the app's session: its start goes before the app has a device id
    private final List<String> pings = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, List<String>>> headers = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        users = read("users.json").getAsJsonObject();
        content = read("content.json").getAsJsonObject();
        invoices = read("invoices.json").getAsJsonArray();
        notifications = read("notifications.json").getAsJsonArray();
        directory = read("directory.json").getAsJsonArray();
        // The endpoints object points back at this server.
        configuration = JsonParser.parseString(read("configuration.json").toString().replace("{base}", base)).getAsJsonObject();
        http.createContext("/", this::handle);
        sdk = SdkEndpoints.mount(http);
        http.createContext("/push", PushEndpoints.get());
        http.start();
    }

    /** Starts the server (0 = any free port) once per process and returns its base URL. */
    public static synchronized String start(int port) {
        try {
            if (running == null) running = new BackendServer(port);
            return running.base;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    public static BackendServer get() {
        return running;
    }

    /** The measurement SDK's endpoints on this server. */
    public SdkEndpoints sdk() {
        return sdk;
    }

    /** The session pings received so far, oldest first ("start", "keep", "end"). */
    public List<String> pings() {
        return new ArrayList<>(pings);
    }

    /** Method, path and answered status of each request received, oldest first. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** The headers of the last request received. */
    public Map<String, List<String>> lastHeaders() {
        return headers.isEmpty() ? null : headers.get(headers.size() - 1);
    }

    /** A data file of DATA_DIR; one that DATA_DIR lacks is the default's, and an object there lays its keys over the default's. */
    private JsonElement read(String name) throws IOException {
        File base = new File("stubs/server/data", name), over = new File(DATA_DIR, name);
        JsonElement data = parse(base.exists() ? base : over);
        if (over.exists() && !over.equals(base)) {
            JsonElement laid = parse(over);
            if (!data.isJsonObject() || !laid.isJsonObject()) return laid;
            laid.getAsJsonObject().entrySet().forEach(e -> data.getAsJsonObject().add(e.getKey(), e.getValue()));
        }
        return data;
    }

    private static JsonElement parse(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static final class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Reply error(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("httpStatusCode", String.valueOf(status));
        return new Reply(status, o);
    }

    /** One request: dispatches on the first path segment to the handler of that group. */
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        headers.add(new HashMap<>(ex.getRequestHeaders()));
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Object body;
        int status = 200;
        try {
            String[] p = path.substring(1).split("/");
            switch (p[0]) {
                case "configuration": body = configuration(ex); break;
                case "zr": body = session(p[p.length - 1]); break;
                case "auth": body = auth(ex, p[1]); break;
                case "content": body = content(ex, p[1]); break;
                case "billing": body = billing(ex, p[1], q); break;
                case "notifications": body = notifications(ex, p[1], q); break;
                case "account": body = account(ex, p[1], q); break;
                case "device": body = device(ex, p[1], p.length > 2 ? p[2] : null); break;
                default: throw error(404, "NOT_FOUND", "No endpoint " + path);
            }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (RuntimeException e) {
            status = 400;
            body = error(400, "BAD_REQUEST", String.valueOf(e.getMessage())).body;
        }
        requests.add(ex.getRequestMethod() + " " + path + " " + status);
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        if (!(body instanceof byte[])) ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, status == 304 || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- configuration: the ETag is a digest of the content, so an unchanged one answers 304

    private Object configuration(HttpExchange ex) {
        String etag = digest(configuration.toString());
        ex.getResponseHeaders().set("ETag", etag);
        ex.getResponseHeaders().set("X-Epoch", String.valueOf(System.currentTimeMillis() / 1000));
        if (etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) throw new Reply(304, null);
        return configuration;
    }

    // ---- session pings of the app, not of a device (the device id comes after the start): keep and end need an open one

    private Object session(String kind) {
        if (kind.equals("start")) sessionOpen = true;
        else if (!sessionOpen) throw error(409, "NO_SESSION", "No open session");
        else if (kind.equals("end")) sessionOpen = false;
        else if (!kind.equals("keep")) throw error(404, "NOT_FOUND", kind);
        pings.add(kind);
        return new JsonObject();
    }

    // ---- login by password, cookie or token; logout; password change

    private JsonObject user(String username) {
        JsonElement u = username == null ? null : users.get(username);
        return u == null ? null : u.getAsJsonObject();
    }

    /** The user whose token a header or cookie of the request carries, or 401. */
    private String caller(HttpExchange ex) {
        for (List<String> values : ex.getRequestHeaders().values()) {
            for (String value : values) {
                for (String part : value.split("[;,= ]")) {
                    String name = tokens.get(part.trim());
                    if (name != null) return name;
                }
            }
        }
        throw error(401, "UNAUTHORIZED", "Missing or expired session");
    }

    /** Ends the life of the access tokens issued so far: requests that carry them get 401; refresh tokens still live. */
    public void endAccessTokens() {
        tokens.keySet().removeIf(token -> !token.startsWith("rt-"));
    }

    /** An access token as the app reads it: an unsigned JWT whose exp ends its life, an hour from now. */
    private String accessToken(String username) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", username);
        claims.addProperty("jti", UUID.randomUUID().toString());
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private JsonObject newSession(HttpExchange ex, String username) {
        String access = accessToken(username), refresh = "rt-" + UUID.randomUUID();
        tokens.put(access, username);
        tokens.put(refresh, username);
        ex.getResponseHeaders().add("Set-Cookie", "session=" + access + "; Path=/");
        JsonObject app = new JsonObject();
        app.addProperty("accessToken", access);
        app.addProperty("refreshToken", refresh);
        app.addProperty("header", "x-auth-token");   // the name the app reads the session's token under (AccessModel.getAuthToken)
        JsonObject map = new JsonObject();
        map.addProperty("x-auth-token", access);
        JsonObject refreshMap = new JsonObject();
        refreshMap.addProperty("refreshToken", refresh);
        JsonObject o = new JsonObject();   // both session shapes, whichever the app reads
        o.add("appToken", app);
        o.add("dxlToken", app);
        o.add("oldDxlToken", app);   // the login by token sends two refresh tokens, the dxl and the old dxl one
        o.addProperty("auth_token", access);
        o.add("token_exchange_map", map);
        o.add("refresh_token_map", refreshMap);
        return o;
    }

    private Object auth(HttpExchange ex, String op) {
        JsonObject in = body(ex);
        switch (op) {
            case "login": {   // wrong credentials are a bad request: the app reads 401 as an expired session
                String name = str(in, "username");
                JsonObject u = user(name);
                if (u == null) throw error(400, "WEB-2", "User not found");
                if (!str(u, "password").equals(str(in, "password"))) throw error(400, "WEB-3", "Incorrect password");
                if (u.has("mustChangePassword")) {   // a one-time password: the challenge the app answers with its change
                    throw new Reply(400, JsonParser.parseString("{\"errors\":[{\"message\":\"Unauthorized\"},"
                            + "{\"message\":\"WEB-5 One time password user\",\"internal_code\":602}]}"));
                }
                return newSession(ex, name);
            }
            case "cookie":   // the session cookie of an earlier login
                return newSession(ex, caller(ex));
            case "token":    // a body that maps header names to tokens of a live session
                for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                    String name = tokens.get(e.getValue().getAsString());
                    if (name != null) return newSession(ex, name);
                }
                throw error(401, "UNAUTHORIZED", "No live token");
            case "logout":
                String name = caller(ex);
                tokens.values().removeIf(name::equals);
                return null;
            case "password": {   // the app sends the passwords RSA-encrypted (Locker), in Base64
                JsonObject u = user(str(in, "username"));   // one who must change is not logged in: the body names them
                if (u == null || !u.has("mustChangePassword")) u = user(caller(ex));
                if (!str(u, "password").equals(decrypt(str(in, "oldPassword")))) throw error(400, "WRONG_PASSWORD", "Old password is wrong");
                String pw = decrypt(str(in, "newPassword"));
                if (pw.length() < 8 || !pw.equals(decrypt(str(in, "newPasswordConfirmation")))) throw error(400, "INVALID_PASSWORD", "New password refused");
                u.addProperty("password", pw);
                u.remove("mustChangePassword");
                return new JsonObject();
            }
            default:
                throw error(404, "NOT_FOUND", op);
        }
    }

    // ---- profile, menus, dashboards, news, overlays, hub page, counters: per-user content

    private Object content(HttpExchange ex, String name) {
        if (name.endsWith("anonymous") || name.equals("tutorials")) return content.get(name);   // the tutorials come with the configuration, before a login
        JsonObject u = user(caller(ex));
        if (name.equals("profile")) return u.get(name);
        if (name.equals("bo_details")) {   // the details of the billing object the path ends with
            String[] path = ex.getRequestURI().getPath().split("/");
            JsonElement line = u.getAsJsonObject(name).get(path[path.length - 1]);
            if (line == null) throw error(404, "NOT_FOUND", path[path.length - 1]);
            return line;
        }
        JsonElement e = content.get(name);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String id = name.equals("hub") ? q.get("page") : name.equals("anchor_lookup") ? q.get("anchorId") : null;
        if (e != null && id != null) e = e.getAsJsonObject().get(id);   // the billing account's hub page, the anchor's link
        if (e == null) throw error(404, "NOT_FOUND", name);
        if (name.equals("asset_detail")) {   // each tab's entries holding the searched text, the page asked for
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(tab -> out.add(tab.getKey(), page(find(tab.getValue().getAsJsonArray(), q.getOrDefault("toSearch", "")), q)));
            return out;
        }
        String msisdn = q.get("msisdn");
        if (msisdn == null || !e.isJsonArray()) return e;
        JsonArray lines = new JsonArray();   // counters of the asked line only
        for (JsonElement line : e.getAsJsonArray()) if (msisdn.equals(str(line.getAsJsonObject(), "msisdn"))) lines.add(line);
        return lines;
    }

    // ---- invoices of the caller's customer: list, detail, the PDF

    private Object billing(HttpExchange ex, String op, Map<String, String> q) {
        JsonObject u = user(caller(ex));
        JsonArray mine = new JsonArray();
        for (JsonElement e : invoices) {
            if (str(e.getAsJsonObject(), "customerId").equals(str(u, "customerId"))) mine.add(e);
        }
        if (op.equals("invoices")) {
            int limit = number(q.get("limit"), 0);
            JsonArray out = new JsonArray();
            for (int i = 0; i < mine.size() && (limit <= 0 || i < limit); i++) out.add(mine.get(i));
            return out;
        }
        // No number asks for the last invoice: the first of the list, which is newest first.
        String wanted = q.containsKey("invoiceNo") || mine.size() == 0 ? q.get("invoiceNo") : str(mine.get(0).getAsJsonObject(), "billNo");
        for (JsonElement e : mine) {
            JsonObject bill = e.getAsJsonObject();
            if (!str(bill, "billNo").equals(wanted)) continue;
            byte[] pdf = pdf(bill);
            if (op.equals("pdf")) return pdf;
            JsonObject copy = bill.deepCopy();
            if ("true".equals(q.get("extractInvoiceDocument"))) {
                JsonObject doc = new JsonObject();
                doc.addProperty("id", str(bill, "billNo"));
                doc.addProperty("document", java.util.Base64.getEncoder().encodeToString(pdf));
                doc.addProperty("pageType", "1");
                doc.addProperty("description", "PDF");
                JsonArray docs = new JsonArray();
                docs.add(doc);
                copy.add("billDocument", docs);
            }
            return copy;
        }
        throw error(404, "NOT_FOUND", "No invoice " + wanted);
    }

    /** A one-page PDF that states the invoice's number, date and amount. */
    private static byte[] pdf(JsonObject bill) {
        String text = "Invoice " + str(bill, "billNo") + " of " + str(bill, "billDate") + ": "
                + bill.getAsJsonObject("amountDue").get("value") + " EUR";
        String stream = "BT /F1 12 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer << /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- notifications of the caller: list (state filter and paging), RTM offers, mark read

    private Object notifications(HttpExchange ex, String op, Map<String, String> q) {
        String receiver = str(user(caller(ex)), "delegationCustCode");
        String campaign = op.equals("read") ? str(body(ex), "campCode") : null;
        JsonArray out = new JsonArray();
        for (JsonElement e : notifications) {
            JsonObject n = e.getAsJsonObject();
            if (!receiver.equals(str(n, "receiverId")) || op.equals("list") == "rtm".equals(str(n, "kind"))) continue;
            if (campaign != null && campaign.equals(str(n, "offerCode"))) {
                n.addProperty("status", "Read");
                return null;
            }
            String state = op.equals("list") ? q.get("state") : q.get("status");
            String value = op.equals("list") ? str(n, "state") : str(n, "status");
            if (state == null || state.contains(value)) out.add(n);
        }
        if (campaign != null) throw error(404, "NOT_FOUND", "No campaign " + campaign);
        if (op.equals("rtm")) {
            JsonObject o = new JsonObject();
            o.add("shoppingCart", out);
            return o;
        }
        int offset = number(q.get("offset"), 0), limit = number(q.get("limit"), out.size());
        JsonArray page = new JsonArray();
        for (int i = offset; i < out.size() && page.size() < limit; i++) page.add(out.get(i));
        return page;
    }

    private static int number(String s, int otherwise) {
        return s != null && s.matches("\\d+") ? Integer.parseInt(s) : otherwise;
    }

    // ---- account management, assets, business/SIM search, stores, delete-account OTP

    private Object account(HttpExchange ex, String op, Map<String, String> q) {
        if (op.equals("stores")) return stores(body(ex));
        JsonObject u = user(caller(ex));
        String email = str(u, "email");
        switch (op) {
            case "management": {
                JsonObject in = body(ex);
                if (!str(u, "customerId").equals(str(in, "customerId"))) throw error(403, "FORBIDDEN", "Not your customer");
                return u.get("management");
            }
            case "search": {   // businesses and lines whose name or number holds the searched text
                JsonObject o = new JsonObject();
                String s = q.getOrDefault("toSearch", "");
                o.add("brivaNorResponse", find("business", s));
                o.add("mobileList", page(find("mobile", s), q));
                o.add("fixedLineList", page(find("fixed", s), q));
                o.add("linkAccountList", page(find("link", s), q));
                return o;
            }
            case "otp": {
                String otp = String.format("%06d", new java.util.Random().nextInt(1_000_000));
                otps.put(email, otp);
                System.out.println("[backend] delete-account OTP for " + email + ": " + otp);
                return new JsonObject();
            }
            case "delete": {
                if (!email.equals(q.get("email"))) throw error(403, "WRONG_EMAIL", "Not your account");
                String otp = otps.get(email);
                if (otp == null || !otp.equals(q.get("OTP"))) throw error(401, "WRONG_OTP", "The code does not match");
                otps.remove(email);
                users.remove(str(u, "username"));
                tokens.values().removeIf(str(u, "username")::equals);
                return new JsonObject();
            }
            default:
                throw error(404, "NOT_FOUND", op);
        }
    }

    /** The rows a paged request asks for: at most limit from offset, which counts from 1 (the app's first page asks for "1"). */
    private static JsonArray page(JsonArray all, Map<String, String> q) {
        int from = Math.max(number(q.get("offset"), 1) - 1, 0), limit = number(q.get("limit"), all.size());
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && out.size() < limit; i++) out.add(all.get(i));
        return out;
    }

    /** The directory entries of a kind whose text holds the searched one, ignoring case. */
    private JsonArray find(String kind, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : directory) {
            JsonObject o = e.getAsJsonObject();
            if (kind.equals(str(o, "kind"))) out.add(o);
        }
        return find(out, text);
    }

    /** The entries whose text holds the searched one, ignoring case. */
    private static JsonArray find(JsonArray all, String text) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) if (e.toString().toLowerCase().contains(text.toLowerCase())) out.add(e);
        return out;
    }

    /** Stores whose text holds the searched place, nearest first with their distance in km when a position is sent. */
    private JsonArray stores(JsonObject in) {
        JsonArray found = find("store", str(in, "location"));
        JsonObject at = in.has("position") ? in.getAsJsonObject("position") : null;
        if (at == null) return found;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : found) {
            JsonObject o = e.getAsJsonObject().deepCopy(), p = o.getAsJsonObject("position");
            double dLat = Math.toRadians(p.get("latitude").getAsDouble() - at.get("latitude").getAsDouble());
            double dLon = Math.toRadians(p.get("longitude").getAsDouble() - at.get("longitude").getAsDouble());
            double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(at.get("latitude").getAsDouble()))
                    * Math.cos(Math.toRadians(p.get("latitude").getAsDouble())) * Math.pow(Math.sin(dLon / 2), 2);
            o.addProperty("distance", 12742 * Math.asin(Math.sqrt(h)));
            list.add(o);
        }
        list.sort((x, y) -> Double.compare(x.get("distance").getAsDouble(), y.get("distance").getAsDouble()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The code last sent for an email: what the user would read in the mail. */
    /** The device registered under this installation id, with what its updates added; null when none is. */
    public JsonObject device(String id) {
        return devices.get(id);
    }

    public String otpFor(String email) {
        return otps.get(email);
    }

    // ---- devices: register gives an installation id; update and delete need a registered one

    private Object device(HttpExchange ex, String op, String id) {
        String method = ex.getRequestMethod();
        if (op.equals("register")) {
            JsonObject d = body(ex);
            String installationId = "inst-" + UUID.randomUUID();
            devices.put(installationId, d);
            JsonObject o = new JsonObject();
            o.addProperty("installationId", installationId);
            return o;
        }
        if (id == null || !devices.containsKey(id)) throw error(404, "NO_DEVICE", "Unknown device " + id);
        if (method.equals("DELETE")) devices.remove(id);
        else devices.get(id).add(op, body(ex));
        return new JsonObject();
    }

    // ---- shared helpers

    private JsonObject body(HttpExchange ex) {
        try {
            String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return s.isBlank() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decrypt(String base64) {
        return new String(com.beeweeb.locker.Locker.rsaDecryptData(java.util.Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String digest(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder("\"");
            for (int i = 0; i < 8; i++) sb.append(String.format("%02x", d[i]));
            return sb.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the server alone: java server.BackendServer [port]. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
