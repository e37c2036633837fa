/*
 * Answers the app's HTTP calls on a loopback port from one in-memory JSON state, which the data
 * resources seed and the routes then change in place. Each request goes through serve and
 * dispatch, which try the routes in the order they were added, matching method and path regex. A
 * token header that maps to no user gives 401, and so does a route that needs a user but gets
 * none. The body is parsed once and shared, and a handler's null reply passes the request on to
 * the next route. OTP sessions from sendOtp are consumed by verify (for signed-up users) or by
 * takeOtpSession, and they lead to the token maps that later requests are checked against.
 */
package backendstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 (a free
 * port) for the endpoints the app's jobs call, with its state in memory and its first data from
 * backend-data.json. The OTPs it issues go to an outbox and to the log, as an SMS or e-mail
 * gateway would send them; it never returns them to the app. start() points the app's base-URL
 * setting (valmera.api.url) at it.
 */
public final class BackendServer {

    /**
     * A route's reply; null leaves the request (e.g. a GET of other query parameters) to the next
     * route of its path.
     */
    interface Handler {
        Object handle(JsonObject body, Matcher path, Map<String, String> query, JsonObject user) throws HttpError;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String path, boolean needsUser, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.needsUser = needsUser;
            this.handler = handler;
        }
    }

    static final class HttpError extends Exception {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class OtpSession {
        final String identifier;
        final String otp;

        OtpSession(String identifier, String otp) {
            this.identifier = identifier;
            this.otp = otp;
        }
    }

    private final HttpServer server;
    private final JsonObject data;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong nextSessionId = new AtomicLong(1000);
    private final Map<Long, OtpSession> otpSessions = new HashMap<>();
    private final Map<String, JsonObject> accessTokens = new HashMap<>();
    private final Map<String, JsonObject> refreshTokens = new HashMap<>();
    private final List<String[]> outbox = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> userTracks = Collections.synchronizedList(new ArrayList<>());
    private final ThreadLocal<HttpExchange> request = new ThreadLocal<>();

    private BackendServer(JsonObject data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        addRoutes();
        server.start();
    }

    /**
     * Starts a server with the shipped data and points the app at it.
     */
    public static BackendServer start() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            BackendServer backend = new BackendServer(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            System.setProperty("valmera.api.url", backend.url());
            return backend;
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("valmera.api.url");
    }

    /**
     * The last OTP sent to a mobile number or an e-mail address, or null.
     */
    public String lastOtpSentTo(String identifier) {
        synchronized (outbox) {
            for (int i = outbox.size() - 1; i >= 0; i--) {
                if (outbox.get(i)[0].equals(identifier)) {
                    return outbox.get(i)[1];
                }
            }
        }
        return null;
    }

    /**
     * Versions before this one must be updated (the data file's minVersion until this is called).
     */
    public void requireVersion(String minVersion) {
        data.getAsJsonObject("org").addProperty("minVersion", minVersion);
    }

    /**
     * The install attributions uploaded so far, each with the "userId" of its sender (if any).
     */
    public List<JsonObject> userTracks() {
        return new ArrayList<>(userTracks);
    }

    /**
     * The stand-in's state: the records of the data files, which the routes change in place.
     */
    public JsonObject data() {
        return data;
    }

    /**
     * Adds an endpoint; each area's routes (the XxxRoutes classes beside this one) are added so.
     */
    void route(String method, String path, boolean needsUser, Handler handler) {
        routes.add(new Route(method, path, needsUser, handler));
    }

    /**
     * Adds the records of an area's data file (a test resource beside backend-data.json).
     */
    void load(String resource) {
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(entry -> data.add(entry.getKey(), entry.getValue()));
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    private void addRoutes() {
        routes.add(new Route("GET", "/v2/org/settings/login", false, (body, path, query, user) -> {
            JsonObject org = data.getAsJsonObject("org");
            if (!org.get("orgCode").getAsString().equals(query.get("orgCode"))) {
                throw new HttpError(404, "No such organisation");
            }
            JsonObject settings = new JsonObject();
            settings.add("orgName", org.get("orgName"));
            settings.add("tagline", org.get("tagline"));
            return withData(settings);
        }));
        routes.add(new Route("POST", "/v2/otp/generate", false, (body, path, query, user) -> sendOtp(body, false)));
        routes.add(new Route("POST", "/v2/otp/retry", false, (body, path, query, user) ->
                sendOtp(body, body.has("retryVoice") && body.get("retryVoice").getAsBoolean())));
        routes.add(new Route("POST", "/v2/users/verify", false, (body, path, query, user) -> verify(body)));
        routes.add(new Route("GET", "/users/details", true, (body, path, query, user) -> withData(details(user))));
        routes.add(new Route("POST", "/users/refreshAccessToken", false, (body, path, query, user) -> {
            JsonObject owner = body.has("refreshToken") ? refreshTokens.remove(body.get("refreshToken").getAsString()) : null;
            if (owner == null) {
                throw new HttpError(401, "Please log in again");
            }
            return issueTokens(owner);
        }));
        routes.add(new Route("GET", "/orgs/([^/]+)/forceUpdate", true, (body, path, query, user) -> {
            JsonObject org = data.getAsJsonObject("org");
            JsonObject forceUpdate = new JsonObject();
            forceUpdate.addProperty("required", compareVersions(query.get("versionName"), org.get("minVersion").getAsString()) < 0);
            forceUpdate.addProperty("message", "This version of the app is no longer supported.");
            forceUpdate.add("url", org.get("updateUrl"));
            JsonObject reply = new JsonObject();
            reply.add("forceUpdate", forceUpdate);
            return reply;
        }));
        // an install is attributed before anyone logs in, so a request without a token is taken
        routes.add(new Route("POST", "/v2/users/userTrack", false, (body, path, query, user) -> {
            if (user != null) {
                body.add("userId", user.get("id"));
            }
            userTracks.add(body);
            return message("Saved");
        }));
        routes.add(new Route("POST", "/v2/course/content/updateSubscriberActivity", true, (body, path, query, user) -> {
            body.add("userId", user.get("id"));
            addTo("subscriberActivities", body);
            return withData(new JsonObject());
        }));
        // each area's endpoints, one line an area: XxxRoutes.add(this);
        AccountRoutes.add(this);
        SurveyRoutes.add(this);
        StudyMaterialRoutes.add(this);
        EnquiryRoutes.add(this);
        BatchesRoutes batches = BatchesRoutes.add(this);
        CoursesRoutes.add(this);
        ChatRoutes.add(this);
        FeesRoutes.add(this);
        NotificationRoutes.add(this);
        StudentRoutes.add(this);
        AttendanceRoutes.add(this, batches);
        TestRoutes.add(this, batches);
    }

    private synchronized Object sendOtp(JsonObject body, boolean byCall) throws HttpError {
        String identifier = body.has("mobile") ? body.get("mobile").getAsString()
                : body.has("email") ? body.get("email").getAsString() : null;
        if (identifier == null || identifier.isEmpty()) {
            throw new HttpError(400, "A mobile number or an e-mail address is needed");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        long sessionId = nextSessionId.incrementAndGet();
        otpSessions.put(sessionId, new OtpSession(identifier, otp));
        outbox.add(new String[]{identifier, otp});
        System.out.println("[backend] " + (byCall ? "call" : body.has("email") ? "e-mail" : "SMS") + " to " + identifier + ": your OTP is " + otp);
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", sessionId);
        return withData(session);
    }

    private synchronized Object verify(JsonObject body) throws HttpError {
        String identifier = body.has("mobile") ? body.get("mobile").getAsString()
                : body.has("email") ? body.get("email").getAsString() : "";
        OtpSession session = body.has("sessionId") ? otpSessions.get(body.get("sessionId").getAsLong()) : null;
        if (session == null || !session.identifier.equals(identifier) || !session.otp.equals(body.has("otp") ? body.get("otp").getAsString() : "")) {
            throw new HttpError(400, "The OTP is not correct");
        }
        JsonObject user = findUser(identifier);
        JsonObject reply;
        if (user == null || user.get("signedUp").getAsInt() == 0) {
            // the session stays open: the sign-up presents it again (takeOtpSession)
            reply = new JsonObject();
            JsonObject summary = user != null ? userSummary(user) : new JsonObject();
            summary.addProperty("exists", user != null ? 1 : 0);
            summary.addProperty("signedUp", 0);
            reply.add("user", summary);
        } else {
            otpSessions.remove(body.get("sessionId").getAsLong());
            reply = details(user);
            JsonObject tokens = issueTokens(user);
            reply.add("accessToken", tokens.get("accessToken"));
            reply.add("refreshToken", tokens.get("refreshToken"));
        }
        reply.add("countries", data.get("countries"));
        return withData(reply);
    }

    /**
     * Whether the OTP of the session was sent to identifier; the session ends when it was.
     */
    synchronized boolean takeOtpSession(long sessionId, String identifier, String otp) {
        OtpSession session = otpSessions.get(sessionId);
        if (session == null || !session.identifier.equals(identifier) || !session.otp.equals(otp)) {
            return false;
        }
        otpSessions.remove(sessionId);
        return true;
    }

    /**
     * The user an access token was issued to, or null.
     */
    synchronized JsonObject userOf(String token) {
        return token != null ? accessTokens.get(token) : null;
    }

    JsonObject userById(int id) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject findUser(String identifier) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if ((user.has("mobile") && user.get("mobile").getAsString().equals(identifier))
                    || (user.has("email") && user.get("email").getAsString().equalsIgnoreCase(identifier))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject userSummary(JsonObject user) {
        JsonObject summary = new JsonObject();
        for (String field : new String[]{"id", "name", "mobile", "email", "type"}) {
            if (user.has(field)) {
                summary.add(field, user.get(field));
            }
        }
        return summary;
    }

    JsonObject details(JsonObject user) {
        JsonObject details = new JsonObject();
        JsonObject summary = userSummary(user);
        summary.addProperty("exists", 1);
        summary.add("signedUp", user.get("signedUp"));
        details.add("user", summary);
        JsonObject org = new JsonObject();
        org.add("orgId", data.getAsJsonObject("org").get("orgId"));
        org.add("orgName", data.getAsJsonObject("org").get("orgName"));
        details.add("org", org);
        // an option with "types" is offered to users of those types only
        JsonArray options = new JsonArray();
        for (JsonElement option : data.getAsJsonArray("drawerOptions")) {
            JsonObject fields = option.getAsJsonObject();
            if (!fields.has("types") || fields.getAsJsonArray("types").contains(user.get("type"))) {
                options.add(option);
            }
        }
        details.add("drawerOptions", options);
        for (String field : new String[]{"tutorId", "premiumStatus", "premiumExpiry", "studentId", "parents", "parentId", "children"}) {
            if (user.has(field)) {
                details.add(field, user.get(field));
            }
        }
        details.addProperty("isVoiceNotesEnabled", false);
        details.addProperty("isNotificationEnabled", true);
        details.addProperty("notificationCount", NotificationRoutes.unreadCount(data, user));
        return details;
    }

    synchronized JsonObject issueTokens(JsonObject user) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, user);
        refreshTokens.put(refreshToken, user);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", accessToken);
        tokens.addProperty("refreshToken", refreshToken);
        return tokens;
    }

    /**
     * Negative when version a is older than version b ("1.0.9" < "1.0.10").
     */
    private static int compareVersions(String a, String b) {
        String[] partsA = a == null ? new String[0] : a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int numberA = i < partsA.length ? Integer.parseInt(partsA[i]) : 0;
            int numberB = i < partsB.length ? Integer.parseInt(partsB[i]) : 0;
            if (numberA != numberB) {
                return Integer.compare(numberA, numberB);
            }
        }
        return 0;
    }

    /**
     * Appends a record to a list of the state (made when missing).
     */
    synchronized void addTo(String list, JsonElement record) {
        if (!data.has(list)) {
            data.add(list, new com.google.gson.JsonArray());
        }
        data.getAsJsonArray(list).add(record);
    }

    static JsonObject withData(JsonElement element) {
        JsonObject reply = new JsonObject();
        reply.add("data", element);
        return reply;
    }

    static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object reply;
        try {
            reply = dispatch(exchange);
        } catch (HttpError e) {
            status = e.status;
            reply = message(e.getMessage());
        } catch (RuntimeException e) {
            status = 400;
            reply = message("Bad request: " + e);
        }
        // a file is sent as it is; any other reply as JSON
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A header of the request being answered (the tests library's calls carry their own token).
     */
    String header(String name) {
        return request.get().getRequestHeaders().getFirst(name);
    }

    private Object dispatch(HttpExchange exchange) throws IOException, HttpError {
        request.set(exchange);
        URI uri = exchange.getRequestURI();
        JsonObject body = null;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(uri.getPath());
            if (!route.method.equals(exchange.getRequestMethod()) || !matcher.matches()) {
                continue;
            }
            String token = exchange.getRequestHeaders().getFirst("x-access-token");
            JsonObject user = token != null ? accessTokens.get(token) : null;
            if ((route.needsUser || token != null) && user == null) {
                throw new HttpError(401, "Session expired");
            }
            if (body == null) {
                body = new JsonObject();
                try (InputStream in = exchange.getRequestBody()) {
                    JsonElement parsed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                    }
                }
            }
            Object reply = route.handler.handle(body, matcher, query(uri), user);
            if (reply != null) {
                return reply;
            }
        }
        throw new HttpError(404, "No such endpoint: " + exchange.getRequestMethod() + " " + uri.getPath());
    }

    private static Map<String, String> query(URI uri) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
