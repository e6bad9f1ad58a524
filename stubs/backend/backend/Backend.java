// Replacement of the app's backend for local runs and tests, not the real server.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory server for the app's REST API (network/ApiService.kt) and its realtime events, listening on
 * 127.0.0.1 only.
 *
 * Base URL (the app's API_URL): {@code http://127.0.0.1:<port>/} - every route is {@code api/...} below it.
 * Socket URL: {@code http://127.0.0.1:<port>/realtime} - the centrifuge stand-in gets it as centrifugeSocketUrl
 * from {@code POST api/users/{id}/socketToken}; the Scaledrone stand-in reads it from the system property
 * {@code renretro.socket.url}. App config key {@code prod_client_socket_type} names the transport
 * (centrifuge unless {@link #setConfig} changes it).
 *
 * Realtime protocol (plain HTTP, one line of JSON per event):
 * {@code GET /realtime/connect} answers 200 (server reachable);
 * {@code GET /realtime/auth?token=T} answers 200 when T is a live socket token, else 401;
 * {@code GET /realtime/stream?token=T&channel=C} answers 200 and keeps the chunked body open, writing each
 * event published on C as one line {"eventName":..,"eventData":{..}}. C is {@code user#<userId>} (only
 * the token's own user; a bare user id means the same) or {@code presence} (every user). Lines "{}" only keep
 * the stream alive.
 *
 * Errors are HTTP 4xx with body {"code":N,"message":".."}: 401 no or expired session (a new sign-in of the
 * same account ends the older session and sends it "newLogin"), 3000 not enough gold, 214 ticket not
 * found, 604 conversation expired, 605 chat closed or too many blind chats, 511/512 poke or call refused,
 * 207/208/209 already friends / already asked / no friend request left, 212 no free extension left,
 * 216 Plus-only avatar, 301 invalid nickname, 100-104 sign-up and sign-in, 9000 captcha header
 * (x-android-captcha-token) missing, 9003 purchase not verified.
 *
 * Use in tests: {@code Backend b = Backend.start(0); b.url(); ... b.stop();} plus the test hooks below
 * (addGold, registerPurchase, setConfig, expireSession). Run alone: {@code java backend.Backend [port]}.
 */
public final class Backend {

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.url());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port); {@link #url()} gives its base URL. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        b.server.createContext("/", b::serve);
        b.server.start();
        b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        return b;
    }

    public String url() { return base; }

    public String socketUrl() { return base + "realtime"; }

    public void stop() {
        for (Stream s : streams) s.close();
        server.stop(0);
    }

    // ---------------------------------------------------------------- test hooks

    /** Adds (or with a negative amount takes) gold as the given transaction type, as the server's own rules do. */
    public synchronized void addGold(String userId, int amount, String type) { gold(user(userId), amount, type); }

    /** Makes a store purchase token verifiable once: only test code does this, a stand-in billing never does. */
    public synchronized void registerPurchase(String purchaseToken, String productId) { purchases.put(purchaseToken, productId); }

    /** Changes one app-config value; QBStatus changes are pushed on the presence channel. */
    public synchronized void setConfig(String key, Object value) {
        config.put(key, value);
        if (key.equals("QBStatus")) publish("presence", event("QBStatus", o("status", value)));
    }

    public synchronized String userIdForToken(String token) {
        Session s = sessions.get(token);
        return s == null ? null : s.userId;
    }

    /** Lets a friend conversation run out now, as its lifetime would. */
    public synchronized void expireConversation(String conversationId) { conversations.get(conversationId).expiresAt = ms() - 1; }

    /** Dates a conversation's messages back by the given time, as if they had been sent then. */
    public synchronized void ageMessages(String conversationId, long millis) { for (Msg m : conversations.get(conversationId).messages) m.createdAt -= millis; }

    /** Lets a session run out now, as its lifetime would. */
    public synchronized void expireSession(String token) {
        Session s = sessions.get(token);
        if (s != null) s.expiresAt = 0;
    }

    // ---------------------------------------------------------------- state

    static final long DAY = 24 * 3600_000L;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final SecureRandom random = new SecureRandom();
    HttpServer server;
    String base;
    long sessionLifetime = 30 * DAY;

    final Map<String, Object> config = new LinkedHashMap<>();
    final Map<String, Integer> prices = new LinkedHashMap<>();
    final List<JsonObject> channels = new ArrayList<>();
    final List<JsonObject> avatars = new ArrayList<>();
    final List<JsonObject> goldSkus = new ArrayList<>();
    final List<JsonObject> subSkus = new ArrayList<>();
    final List<JsonObject> passSkus = new ArrayList<>();
    final Map<String, String> purchases = new HashMap<>();
    final Set<String> usedPurchases = new HashSet<>();

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> socketTokens = new HashMap<>();
    final Map<String, Ticket> tickets = new LinkedHashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    final Map<String, Friendship> friendships = new LinkedHashMap<>();
    final List<Request> requests = new ArrayList<>();
    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<Stream> streams = new CopyOnWriteArrayList<>();
    int nextVoiceId = 500000; // apart from the ids the QuickBlox stand-in gives (QBUserStore), which the app stores as voiceId

    static final class User {
        String id, identity, passwordHash, username, nickname, biography = "", language = "en", deviceLanguage = "en",
                platform = "android", appVersion = "", notificationId = "", deviceId = "", gender, age, avatarId, channelId,
                voicePassword = "", voiceUsername = "", createdAt, updatedAt;
        boolean isPremium, isOnline, isWaitingForCall, isBanned;
        int voiceId, gold, totalLikeCount, weeklyCallCount, availableFriendRequest = 3, availableDoubleCall = 3,
                availableRejectCall, availableVideoCall = 1, availableFriendCall = 3, leaderScore;
        double score, lat, lng;
        long lastAwardGold, lastAwardFriend, lastAwardDouble, noAdsUntil, passUntil, boostUntil, lastPokeAt, limitsDay = ms() / DAY;
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final Set<String> paidAvatars = new HashSet<>();
        final Set<String> blockedLastCall = new HashSet<>();
        final Map<String, Long> removedFriends = new LinkedHashMap<>();
        JsonObject voice = new JsonObject();
    }

    static final class Session { String userId; long expiresAt; }

    static final class Ticket {
        String id, userId, channelId, stage = "TICKET_CREATED", opponent, autoJoinToken = "", callId, chatId;
        boolean blind;
        long createdAt;
    }

    static final class Call {
        String id, type, initiator, receiver, ticketId = "";
        int duration, doubleCount, initiatorResponse, receiverResponse;
        long createdAt;
        boolean ended;
    }

    static final class Friendship {
        String a, b, createdAt;
        final Map<String, String> alias = new HashMap<>();
        final Map<String, Long> mutedUntil = new HashMap<>();
    }

    static final class Request { String id, from, to, callId, chatId, type; long createdAt; }

    static final class Conversation {
        String id, initiator, receiver, channelId, ticketId = "";
        boolean blind, rejected;
        long startedAt, expiresAt, acceptAt;
        int extendCount, doubleCount, duration;
        final List<String> doubleByLimit = new ArrayList<>(), doubleByGold = new ArrayList<>();
        final List<Msg> messages = new ArrayList<>();
    }

    static final class Msg {
        String id, sender, receiver, text, payload = "";
        int type;
        boolean read, system, unlocked = true;
        long createdAt;
        final Set<String> hiddenFrom = new HashSet<>();
    }

    static final class Stream {
        final String channel, socketToken;
        final HttpExchange ex;
        final OutputStream out;
        volatile boolean open = true;
        Stream(String channel, String socketToken, HttpExchange ex) { this.channel = channel; this.socketToken = socketToken; this.ex = ex; this.out = ex.getResponseBody(); }
        synchronized boolean send(String line) {
            if (!open) return false;
            try { out.write((line + "\n").getBytes(StandardCharsets.UTF_8)); out.flush(); return true; }
            catch (IOException e) { close(); return false; }
        }
        void close() {
            open = false;
            synchronized (this) { notifyAll(); }
            ex.close();
        }
    }

    static final class ApiError extends RuntimeException {
        final int status, code;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    static ApiError err(int status, int code, String message) { return new ApiError(status, code, message); }

    Backend() {
        config.put("prod_client_socket_type", "centrifuge");
        config.put("QBStatus", true);
        config.put("isActiveCallRejectInitiator", true);
        config.put("language_list", "en-tr");
        config.put("auto_call_timeout", 20);
        config.put("AND_LASTCHANCE", true);
        config.put("and_chat_service_enabled", true);
        config.put("REWARD_CLAIM_PERIOD", 0);
        config.put("plus_reject_limit", 10);
        config.put("blind_chat_delete_hour_threshold", 24);
        String[][] p = {{"recoverFriend", "10"}, {"addFriend", "10"}, {"extendCall", "5"}, {"initiateLastCall", "15"},
                {"videoAward", "5"}, {"videoFriend", "10"}, {"createConversation", "10"}, {"extendConversation", "10"},
                {"rejectCall", "2"}, {"unlockPayload", "3"}, {"sendGold", "5"}, {"boost", "20"}, {"noAds", "30"},
                {"extendChat", "10"}, {"doubleChat", "5"}, {"avatar", "0"}};
        for (String[] e : p) prices.put(e[0], Integer.parseInt(e[1]));
        String[][] ch = {{"general", "voice", "General", "Genel"}, {"xox", "voice,xoxGame", "Tic-tac-toe", "XOX"},
                {"words", "voice,wordGame", "Word game", "Kelime"}, {"match", "voice,matchGame", "Match cards", "Eslestir"},
                {"video", "randomVid", "Video", "Video"}, {"chat", "chat", "Blind chat", "Kor sohbet"}};
        for (int i = 0; i < ch.length; i++) {
            JsonArray tr = new JsonArray();
            tr.add(o("_id", "t" + i + "en", "language", "en", "text", ch[i][2], "name", ch[i][2]));
            tr.add(o("_id", "t" + i + "tr", "language", "tr", "text", ch[i][3], "name", ch[i][3]));
            JsonArray caps = new JsonArray();
            for (String c : ch[i][1].split(",")) caps.add(c);
            channels.add(o("_id", ch[i][0], "__v", 0, "iconName", ch[i][0], "icon", "", "color", "5B6CFF", "isActive", true,
                    "translations", tr, "capabilities", caps, "createdAt", now(), "updatedAt", now()));
        }
        int[][] av = {{0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 20, 0}, {0, 40, 0}, {0, 0, 1}};
        for (int i = 0; i < av.length; i++)
            avatars.add(o("_id", "avatar" + (i + 1), "__v", 0, "url", "avatars/" + (i + 1) + ".png", "minScore", av[i][0],
                    "goldAmount", av[i][1], "isPremium", av[i][2] == 1, "isActive", true, "createdAt", now(), "updatedAt", now()));
        int[] amounts = {5, 10, 20, 30, 50, 100};
        for (int a : amounts)
            goldSkus.add(o("_id", "gold" + a, "id", "gold" + a, "sku", "renretro." + a + ".gold", "price", a * 10, "goldAmount", a,
                    "promotion", 0, "bestPrice", a == 50, "bestValue", a == 100, "platform", "android", "type", 1, "active", true,
                    "yeni", false, "test", false, "discount", 0, "conditions", new JsonArray(), "updatedAt", now()));
        subSkus.add(o("_id", "plus1m", "sku", "renretro.plus.monthly", "active", true, "price", 99.0, "platform", "android", "type", 2,
                "interval", 1, "intervalDays", 30, "goldGiftAmount", 20, "discount", 0.0, "bestPrice", true, "bestValue", false));
        subSkus.add(o("_id", "plus6m", "sku", "renretro.plus.sixmonths", "active", true, "price", 399.0, "platform", "android", "type", 2,
                "interval", 6, "intervalDays", 180, "goldGiftAmount", 100, "discount", 0.0, "bestPrice", false, "bestValue", true));
        passSkus.add(o("_id", "pass30", "sku", "renretro.pass.30", "platform", "android", "minutes", 30, "active", true,
                "createdAt", now(), "updatedAt", now()));
        passSkus.add(o("_id", "pass60", "sku", "renretro.pass.60", "platform", "both", "minutes", 60, "active", true,
                "createdAt", now(), "updatedAt", now()));
    }

    // ---------------------------------------------------------------- helpers

    static final java.time.format.DateTimeFormatter ISO = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);
    static String iso(long millis) { return ISO.format(Instant.ofEpochMilli(millis)); }
    static String now() { return iso(ms()); }
    static long ms() { return System.currentTimeMillis(); }
    int idCounter;

    /** 24 hex digits that sort in creation order (seconds, counter, random), as the app sorts messages by id. */
    String newId() { return String.format("%08x%06x%010x", ms() / 1000, ++idCounter & 0xffffff, random.nextLong() & 0xffffffffffL); }

    /** Builds an object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], tree(kv[i + 1]));
        return j;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    static JsonObject ok() { return o("success", true); }

    static JsonObject event(String name, JsonObject data) { return o("eventName", name, "eventData", data); }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String str(JsonObject j, String k) { return j != null && j.has(k) && !j.get(k).isJsonNull() ? j.get(k).getAsString() : null; }

    static String need(JsonObject j, String k) {
        String v = str(j, k);
        if (v == null || v.trim().isEmpty()) throw err(400, 400, k + " is required");
        return v.trim();
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw err(404, 404, "user not found");
        return u;
    }

    /** Adds or takes gold; taking more than the balance is error 3000. */
    void gold(User u, int change, String type) {
        if (change < 0 && u.gold + change < 0) throw err(400, 3000, "not enough gold");
        u.gold += change;
        if (change != 0) u.transactions.add(0, o("change", change, "detail", type, "createdAt", now(), "type", type));
    }

    void charge(User u, String priceKey) { gold(u, -prices.get(priceKey), priceKey); }

    JsonObject channel(String id) {
        for (JsonObject c : channels) if (str(c, "_id").equals(id)) return c;
        return channels.get(0);
    }

    JsonObject avatar(String id) {
        for (JsonObject a : avatars) if (str(a, "_id").equals(id)) return a;
        return null;
    }

    static final int[][] LEVELS = {{0, 50, 45, 3, 3}, {50, 150, 60, 4, 4}, {150, 400, 75, 5, 5}, {400, 1000, 90, 6, 6}, {1000, 1000000, 120, 8, 8}};

    static int levelIndex(double score) {
        for (int i = LEVELS.length - 1; i >= 0; i--) if (score >= LEVELS[i][0]) return i;
        return 0;
    }

    static JsonObject level(int i) {
        int[] l = LEVELS[i];
        return o("name", String.valueOf(i + 1), "startingPoint", l[0], "endingPoint", l[1], "callTime", l[2], "doubleLimit", l[3], "friendLimit", l[4]);
    }

    boolean online(User u) {
        if (u.isOnline) return true;
        for (Stream s : streams) if (s.open && s.channel.equals("user#" + u.id)) return true;
        return false;
    }

    JsonObject limits(User u) {
        return o("availableFriendRequest", u.availableFriendRequest, "availableDoubleCall", u.availableDoubleCall,
                "availableRejectCall", u.availableRejectCall, "availableVideoCall", u.availableVideoCall,
                "availablefriendCall", u.availableFriendCall, "cronUpdatedAt", 0);
    }

    JsonObject avatarOf(User u) { JsonObject a = avatar(u.avatarId); return a != null ? a : avatars.get(0); }

    JsonObject userJson(User u) {
        JsonArray paid = new JsonArray();
        for (String a : u.paidAvatars) paid.add(o("id", a));
        JsonArray coords = new JsonArray();
        coords.add(u.lng);
        coords.add(u.lat);
        return o("_id", u.id, "id", u.id, "username", u.username, "nickname", u.nickname, "biography", u.biography,
                "email", u.username, "language", u.language, "deviceLanguage", u.deviceLanguage, "platform", u.platform,
                "appVersion", u.appVersion, "notificationId", u.notificationId, "gender", u.gender, "age", u.age,
                "isWoman", "female".equals(u.gender), "score", u.score, "totalLikeCount", u.totalLikeCount,
                "isOnline", online(u), "isWaitingForCall", u.isWaitingForCall, "isBanned", u.isBanned,
                "isOnlineInBackground", false, "isAdmin", false, "isPremium", u.isPremium, "isVerified", true, "betaTester", false,
                "voiceId", u.voiceId, "voicePassword", u.voicePassword, "voiceUsername", u.voiceUsername,
                "avatar", avatarOf(u), "channel", channel(u.channelId), "level", level(levelIndex(u.score)), "limits", limits(u),
                "location", o("_id", u.id + "loc", "type", "Point", "coordinates", coords), "paidAvatars", paid,
                "userGold", String.valueOf(u.gold), "rank", "", "weeklyCallCount", u.weeklyCallCount,
                "lastVideoAwardFriendRequest", u.lastAwardFriend / 1000, "lastVideoAwardDoubleCall", u.lastAwardDouble / 1000,
                "lastVideoAwardGold", u.lastAwardGold / 1000, "lastAwardNotification", 0, "levelChanges", new JsonArray(),
                "seenPublicNotifications", new JsonArray(), "deletedPublicNotifications", new JsonArray(),
                "voiceService", false, "policyPopUp", false, "pass", u.passUntil > ms() ? iso(u.passUntil) : null,
                "ban", null, "createdAt", u.createdAt, "updatedAt", u.updatedAt);
    }

    /** The user object plus the same object under "user", so both the wrapped and the bare reply models parse. */
    JsonObject userReply(User u) {
        JsonObject j = userJson(u);
        j.add("user", userJson(u));
        return j;
    }

    JsonObject profile(User u) {
        return o("_id", u.id, "id", u.id, "nickname", u.nickname, "biography", u.biography, "isPremium", u.isPremium,
                "avatar", avatarOf(u), "level", level(levelIndex(u.score)), "isOnline", online(u), "totalLikeCount", u.totalLikeCount,
                "platform", u.platform, "score", u.score, "voiceId", u.voiceId);
    }

    /** The flat user data sent inside socket events (channel as its id). */
    JsonObject userData(User u) {
        JsonObject j = userJson(u);
        j.addProperty("channel", str(channel(u.channelId), "_id"));
        j.add("location", o("_id", u.id + "loc", "type", "Point", "coordinates", new JsonArray()));
        j.add("limits", o("availableDoubleCall", u.availableDoubleCall, "availableFriendRequest", u.availableFriendRequest, "cronUpdatedAt", 0));
        return j;
    }

    void notify(User to, String type, String title, String body, String action, String data) {
        JsonArray actions = new JsonArray();
        if (action != null) actions.add(o("_id", newId(), "action", action, "data", data));
        to.notifications.add(0, o("_id", newId(), "userId", to.id, "title", title, "body", body, "type", type,
                "createdAt", now(), "isRead", false, "notificationActionList", actions));
        publishUser(to.id, event("newNotification", o("userId", to.id)));
    }

    // ---------------------------------------------------------------- realtime

    void publishUser(String userId, JsonObject ev) { publish("user#" + userId, ev); }

    void publish(String channel, JsonObject ev) {
        String line = ev.toString();
        for (Stream s : streams) if (s.channel.equals(channel) && !s.send(line)) streams.remove(s);
    }

    void realtime(HttpExchange ex, String path, Map<String, List<String>> q) throws IOException {
        String token = q.containsKey("token") ? q.get("token").get(0) : "";
        String userId;
        synchronized (this) { userId = socketTokens.get(token); }
        if (path.equals("realtime/connect")) { reply(ex, 200, o("connected", true)); return; }
        if (userId == null) { reply(ex, 401, o("code", 401, "message", "bad socket token")); return; }
        if (path.equals("realtime/auth")) { reply(ex, 200, o("userId", userId)); return; }
        if (!path.equals("realtime/stream") || !q.containsKey("channel")) { reply(ex, 404, o("code", 404, "message", "not found")); return; }
        String channel = q.get("channel").get(0);
        if (!channel.equals("presence") && !channel.startsWith("user#")) channel = "user#" + channel;
        if (!channel.equals("presence") && !channel.equals("user#" + userId)) { reply(ex, 403, o("code", 403, "message", "not your channel")); return; }
        ex.getResponseHeaders().set("Content-Type", "application/x-ndjson");
        ex.sendResponseHeaders(200, 0);
        Stream s = new Stream(channel, token, ex);
        streams.add(s);
        s.send("{}");
        synchronized (s) {
            while (s.open) {
                try { s.wait(15000); } catch (InterruptedException e) { break; }
                if (s.open && !s.send("{}")) break;
            }
        }
        streams.remove(s);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    interface Handler { Object handle(Req r); }

    static final class Req {
        String[] p;
        Map<String, List<String>> query;
        JsonObject body;
        User me;
        HttpExchange ex;
        String q(String k) { return query.containsKey(k) ? query.get(k).get(0) : null; }
    }

    record Route(String method, Pattern pattern, boolean open, Handler h) {}

    final List<Route> routes = new ArrayList<>();

    void route(String method, String path, Handler h) { add(method, path, false, h); }
    void open(String method, String path, Handler h) { add(method, path, true, h); }
    private void add(String method, String path, boolean open, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), open, h));
    }

    static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    static void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] b = (body instanceof JsonElement ? body.toString() : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim().replaceAll("^/+|/+$", "").trim();
            Map<String, List<String>> q = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("realtime")) { realtime(ex, path, q); return; }
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object result;
            int status = 200;
            try {
                result = dispatch(ex, path, q, raw);
            } catch (ApiError e) {
                status = e.status;
                result = o("code", e.code, "message", e.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                result = o("code", 400, "message", String.valueOf(e.getMessage()));
            }
            reply(ex, status, result);
        } finally {
            ex.close();
        }
    }

    synchronized Object dispatch(HttpExchange ex, String path, Map<String, List<String>> q, String raw) {
        if (routes.isEmpty()) routes();
        String method = ex.getRequestMethod();
        for (Route rt : routes) {
            if (!rt.method.equals(method)) continue;
            Matcher m = rt.pattern.matcher(path);
            if (!m.matches()) continue;
            Req r = new Req();
            r.ex = ex;
            r.query = q;
            r.p = new String[m.groupCount()];
            for (int i = 0; i < r.p.length; i++) r.p[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8).trim();
            JsonElement b = raw.isBlank() ? null : JsonParser.parseString(raw);
            r.body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
            if (!rt.open) r.me = authorize(ex.getRequestHeaders().getFirst("Authorization"));
            return rt.h.handle(r);
        }
        throw err(404, 404, "no route " + method + " " + path);
    }

    User authorize(String header) {
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : "";
        Session s = sessions.get(token);
        if (s == null || s.expiresAt < ms() || !users.containsKey(s.userId)) throw err(401, 401, "session expired");
        User u = users.get(s.userId);
        if (u.limitsDay != ms() / DAY) {
            // the daily limits start again at midnight UTC (resetTime in the friend list)
            u.limitsDay = ms() / DAY;
            int[] l = LEVELS[levelIndex(u.score)];
            u.availableFriendRequest = l[4];
            u.availableDoubleCall = l[3];
            u.availableVideoCall = 1;
            u.availableRejectCall = u.isPremium ? ((Number) config.get("plus_reject_limit")).intValue() : 0;
        }
        return u;
    }

    static User self(Req r) {
        if (!r.me.id.equals(r.p[0])) throw err(403, 403, "not your account");
        return r.me;
    }

    // ---------------------------------------------------------------- sign-up, sign-in

    JsonObject signedIn(User u) {
        List<String> old = new ArrayList<>();
        sessions.forEach((t, s) -> { if (s.userId.equals(u.id)) old.add(t); });
        if (!old.isEmpty()) {
            publishUser(u.id, event("newLogin", o("userId", u.id)));
            old.forEach(sessions::remove);
            socketTokens.values().removeIf(id -> id.equals(u.id));
            for (Stream s : streams) if (s.channel.equals("user#" + u.id)) { s.close(); streams.remove(s); }
        }
        String token = newId() + newId();
        Session s = new Session();
        s.userId = u.id;
        s.expiresAt = ms() + sessionLifetime;
        sessions.put(token, s);
        return o("token", o("value", token), "user", userJson(u));
    }

    User newUser(String identity, String username, String language) {
        User u = new User();
        u.id = newId();
        u.identity = identity;
        u.username = username;
        u.nickname = "user" + (1000 + users.size());
        u.language = language == null || language.isBlank() ? "en" : language;
        u.deviceLanguage = u.language;
        u.avatarId = str(avatars.get(0), "_id");
        u.channelId = str(channels.get(0), "_id");
        u.voiceId = nextVoiceId++;
        u.createdAt = u.updatedAt = now();
        users.put(u.id, u);
        gold(u, 20, "welcome");
        return u;
    }

    User byIdentity(String identity) {
        for (User u : users.values()) if (identity.equals(u.identity)) return u;
        return null;
    }

    static String nickname(String n) {
        if (!n.trim().matches("[\\p{L}\\p{N}_.]{3,20}")) throw err(400, 301, "invalid nickname");
        return n.trim();
    }

    static void captcha(Req r) {
        String t = r.ex.getRequestHeaders().getFirst("x-android-captcha-token");
        if (t == null || t.isBlank()) throw err(400, 9000, "captcha token missing");
    }

    JsonObject social(String kind, String token, String language) {
        if (token == null || token.isBlank()) throw err(401, 401, kind + " token missing");
        User u = byIdentity(kind + ":" + token);
        if (u == null) u = newUser(kind + ":" + token, kind + "-" + token.hashCode(), language);
        return signedIn(u);
    }

    // ---------------------------------------------------------------- calls and matching

    JsonObject callJson(Call c) {
        User i = users.get(c.initiator), rc = users.get(c.receiver);
        return o("_id", c.id, "objectID", c.id, "type", c.type, "callType", c.type, "initiator", c.initiator, "initiatorID", c.initiator,
                "receiver", c.receiver, "receiverID", c.receiver, "initiatorVoiceId", i == null ? "" : String.valueOf(i.voiceId),
                "receiverVoiceId", rc == null ? "" : String.valueOf(rc.voiceId), "duration", c.duration, "ticketId", c.ticketId,
                "doubleCount", c.doubleCount, "initiatorResponse", c.initiatorResponse, "receiverResponse", c.receiverResponse,
                "doubleByGoldArr", new JsonArray(), "doubleByLimitArr", new JsonArray(), "status", c.ended ? 60 : 10,
                "createdAt", iso(c.createdAt), "updatedAt", now(), "__v", 0);
    }

    Call myCall(Req r, String id) {
        Call c = calls.get(id);
        if (c == null || !(r.me.id.equals(c.initiator) || r.me.id.equals(c.receiver))) throw err(404, 404, "call not found");
        return c;
    }

    static String partner(Call c, String me) { return me.equals(c.initiator) ? c.receiver : c.initiator; }

    Call newCall(String type, User initiator, User receiver) {
        Call c = new Call();
        c.id = newId();
        c.type = type;
        c.initiator = initiator.id;
        c.receiver = receiver.id;
        c.duration = Math.min(LEVELS[levelIndex(initiator.score)][2], LEVELS[levelIndex(receiver.score)][2]);
        c.createdAt = ms();
        calls.put(c.id, c);
        return c;
    }

    void dropStaleTickets() { tickets.values().removeIf(t -> t.stage.equals("TICKET_CREATED") && ms() - t.createdAt > 60_000); }

    Ticket newTicket(User u, boolean blind) {
        tickets.values().removeIf(t -> t.userId.equals(u.id) && t.blind == blind);
        Ticket t = new Ticket();
        t.id = newId();
        t.userId = u.id;
        t.blind = blind;
        t.channelId = str(channel(u.channelId), "_id");
        t.createdAt = ms();
        tickets.put(t.id, t);
        return t;
    }

    Ticket waiting(User me, boolean blind) {
        dropStaleTickets();
        Ticket best = null;
        for (Ticket t : tickets.values()) {
            if (t.blind != blind || !t.stage.equals("TICKET_CREATED") || t.userId.equals(me.id)) continue;
            if (!t.channelId.equals(str(channel(me.channelId), "_id"))) continue;
            User o = users.get(t.userId);
            if (o == null) continue;
            if (best == null || (o.boostUntil > ms() && users.get(best.userId).boostUntil <= ms())) best = t;
        }
        return best;
    }

    boolean alone(User me) {
        String ch = str(channel(me.channelId), "_id");
        for (User u : users.values()) if (!u.id.equals(me.id) && ch.equals(str(channel(u.channelId), "_id")) && online(u)) return false;
        return true;
    }

    JsonObject initiate(User me) {
        Ticket other = waiting(me, false);
        if (other == null) {
            tickets.values().removeIf(t -> t.userId.equals(me.id) && !t.blind);
            if (alone(me)) return o("result", o("status", "FAILED", "stage", "ALONE_IN_ROOM", "reason", "ALONE_IN_ROOM"));
            Ticket t = newTicket(me, false);
            return o("result", o("status", "CREATED", "stage", "TICKET_CREATED", "ticketId", t.id, "timeout", 20000,
                    "callAcceptDelay", 3000, "ticket", o("id", t.id, "userId", me.id, "opponent", null, "autoJoinToken", "")));
        }
        User o = users.get(other.userId);
        Ticket mine = newTicket(me, false);
        Call c = newCall("random", o, me);
        c.ticketId = other.id;
        String join = newId();
        other.stage = "INITIATE_CALL_IMMEDIATELY";
        other.opponent = me.id;
        other.autoJoinToken = join;
        other.callId = c.id;
        mine.stage = "WAIT_FOR_AUTO_CALL";
        mine.opponent = o.id;
        mine.autoJoinToken = join;
        mine.callId = c.id;
        JsonObject profiles = o("initiator", profile(o), "receiver", profile(me));
        publishUser(o.id, event("callFound", o("call", callJson(c), "profiles", profiles, "stage", "INITIATE_CALL_IMMEDIATELY",
                "ticket", ticketJson(other))));
        return o("result", o("status", "FOUND", "stage", "WAIT_FOR_AUTO_CALL", "ticketId", mine.id, "timeout", 20000,
                "callAcceptDelay", 3000, "ticket", ticketJson(mine), "profiles", profiles, "call", callJson(c)));
    }

    static JsonObject ticketJson(Ticket t) {
        return o("id", t.id, "userId", t.userId, "opponent", t.opponent, "autoJoinToken", t.autoJoinToken, "filter", "");
    }

    Ticket myTicket(Req r, boolean blind) {
        Ticket t = tickets.get(r.p[0]);
        if (t == null || t.blind != blind || !t.userId.equals(r.me.id)) throw err(404, 214, "ticket not found");
        return t;
    }

    /** Friend request from me to other, tied to a call or a blind chat; a request the other already sent makes them friends. */
    JsonObject requestFriend(User me, User other, String callId, String chatId, boolean withGold) {
        if (friendship(me.id, other.id) != null) throw err(400, 207, "already friends");
        for (Request q : requests) {
            if (q.from.equals(other.id) && q.to.equals(me.id)) {
                requests.remove(q);
                Friendship f = new Friendship();
                f.a = q.from;
                f.b = q.to;
                f.createdAt = now();
                friendships.put(key(f.a, f.b), f);
                me.removedFriends.remove(other.id);
                other.removedFriends.remove(me.id);
                publishUser(other.id, event("friendListChanged", o("userId", me.id)));
                publishUser(me.id, event("friendListChanged", o("userId", other.id)));
                notify(other, "friendAdded", me.nickname, "friend request accepted", "deepLink", "renretro://friendlist");
                return o("friendshipRequest", o("_id", q.id, "call", callId, "initiator", q.from, "receiver", q.to, "accepted", true));
            }
            if (q.from.equals(me.id) && q.to.equals(other.id)) throw err(400, 208, "request already sent");
        }
        if (!me.isPremium) {
            if (me.availableFriendRequest > 0) me.availableFriendRequest--;
            else if (withGold) charge(me, "addFriend");
            else throw err(400, 209, "no friend request left");
        }
        Request q = new Request();
        q.id = newId();
        q.from = me.id;
        q.to = other.id;
        q.callId = callId;
        q.chatId = chatId;
        q.type = chatId != null ? "chat" : "call";
        q.createdAt = ms();
        requests.add(q);
        if (chatId != null)
            publishUser(other.id, event("chatFriendshipRequest", o("chat", chatId, "messageId", q.id, "type", "friendship", "user", me.id)));
        else publishUser(other.id, event("friendshipRequest", o("callId", callId, "userId", me.id, "userData", userData(me))));
        notify(other, "friendRequest", me.nickname, "sent you a friend request", "deepLink", "renretro://friendlist");
        return o("friendshipRequest", o("_id", q.id, "call", callId, "initiator", me.id, "receiver", other.id, "accepted", false));
    }

    static String key(String a, String b) { return a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a; }

    Friendship friendship(String a, String b) { return friendships.get(key(a, b)); }

    Friendship myFriend(Req r) {
        Friendship f = friendship(r.me.id, r.p[0]);
        if (f == null) throw err(400, 511, "not friends");
        return f;
    }

    // ---------------------------------------------------------------- conversations

    Conversation myConversation(Req r, boolean blind) {
        Conversation c = conversations.get(r.p[0]);
        if (c == null || c.blind != blind || !(c.initiator.equals(r.me.id) || c.receiver.equals(r.me.id))) throw err(404, 404, "conversation not found");
        return c;
    }

    static String other(Conversation c, String me) { return me.equals(c.initiator) ? c.receiver : c.initiator; }

    JsonObject msgJson(Conversation c, Msg m) {
        JsonArray hidden = new JsonArray();
        m.hiddenFrom.forEach(hidden::add);
        return o("_id", m.id, "payload", m.payload, "updatedAt", iso(m.createdAt),
                "createdAt", iso(m.createdAt), "createdAT", iso(m.createdAt),
                "conversation", c.id, "sender", m.sender, "receiver", m.receiver, "message", m.text, "system", m.system,
                "read", m.read, "type", m.type, "unlocked", m.unlocked, "hiddenFrom", hidden, "__v", 0);
    }

    Msg lastVisible(Conversation c, String me) {
        for (int i = c.messages.size() - 1; i >= 0; i--) if (!c.messages.get(i).hiddenFrom.contains(me)) return c.messages.get(i);
        return null;
    }

    JsonObject conversationJson(Conversation c, String me) {
        Msg last = lastVisible(c, me);
        int unread = 0;
        for (Msg m : c.messages) if (m.receiver.equals(me) && !m.read && !m.hiddenFrom.contains(me)) unread++;
        boolean expired = c.expiresAt < ms();
        Friendship f = friendship(c.initiator, c.receiver);
        Long muted = f == null ? null : f.mutedUntil.get(me);
        JsonObject j = o("_id", c.id, "id", c.id, "initiator", profile(users.get(c.initiator)), "receiver", profile(users.get(c.receiver)),
                "readOnly", expired || c.rejected, "extendCount", c.extendCount, "expiresAt", c.expiresAt / 1000, "startedAt", c.startedAt / 1000,
                "isExpired", expired, "unreadCount", unread, "lastMessage", last == null ? "" : last.text,
                "lastMessageObj", last == null ? null : msgJson(c, last), "updatedAt", now(), "isMutedActive", muted != null && muted > ms());
        if (c.blind) {
            JsonArray gold = new JsonArray(), limit = new JsonArray();
            c.doubleByGold.forEach(gold::add);
            c.doubleByLimit.forEach(limit::add);
            j.add("channel", channel(c.channelId));
            j.add("createdAt", tree(iso(c.startedAt)));
            j.add("doubleByGoldArr", gold);
            j.add("doubleByLimitArr", limit);
            j.addProperty("doubleCount", c.doubleCount);
            j.addProperty("duration", c.duration);
            j.addProperty("expiryNotificationSentAt", 0);
            j.addProperty("initiatorResponse", 0);
            j.addProperty("receiverResponse", 0);
            j.addProperty("ticketId", c.ticketId);
            j.addProperty("uniqueKey", key(c.initiator, c.receiver));
        }
        return j;
    }

    JsonObject chatJson(Conversation c) {
        return o("_id", c.id, "id", c.id, "channel", c.channelId, "createdAt", iso(c.startedAt), "doubleCount", c.doubleCount,
                "duration", c.duration, "expiresAt", c.expiresAt / 1000, "expiryNotificationSentAt", 0, "extendCount", c.extendCount,
                "initiator", c.initiator, "initiatorResponse", 0, "isExpired", c.expiresAt < ms(), "readOnly", c.expiresAt < ms() || c.rejected,
                "receiver", c.receiver, "receiverResponse", 0, "startedAt", c.startedAt / 1000, "ticketId", c.ticketId,
                "uniqueKey", key(c.initiator, c.receiver), "updatedAt", now());
    }

    JsonObject messages(Conversation c, Req r) {
        List<Msg> visible = new ArrayList<>();
        for (Msg m : c.messages) if (!m.hiddenFrom.contains(r.me.id)) visible.add(m);
        int end = visible.size();
        String cursor = r.q("cursor");
        if (cursor != null) for (int i = 0; i < visible.size(); i++) if (visible.get(i).id.equals(cursor)) end = i;
        int start = Math.max(0, end - 20);
        JsonArray out = new JsonArray();
        for (int i = end - 1; i >= start; i--) out.add(msgJson(c, visible.get(i)));
        return o("messages", out, "hasMore", start > 0, "cursor", start > 0 ? visible.get(start).id : null);
    }

    Msg post(Conversation c, User me, JsonObject body) {
        if (c.rejected) throw err(400, 605, "chat closed");
        if (c.expiresAt < ms()) throw err(400, 604, "conversation expired");
        User to = users.get(other(c, me.id));
        Msg m = new Msg();
        m.id = newId();
        m.sender = me.id;
        m.receiver = to.id;
        m.createdAt = ms();
        m.type = body.has("type") ? body.get("type").getAsInt() : 0;
        if (m.type == 2 && !body.has("message")) {
            int amount = prices.get("sendGold");
            gold(me, -amount, "sendGold");
            gold(to, amount, "receiveGold");
            m.text = String.valueOf(amount);
        } else {
            m.text = str(body, "message") == null ? "" : str(body, "message");
            m.payload = str(body, "payload") == null ? "" : str(body, "payload");
            m.unlocked = m.payload.isEmpty();
            // a photo is stored under the media token that the apps show as a photo
            if (!m.payload.isEmpty()) m.text = "||payload_media||";
        }
        c.messages.add(m);
        if (c.blind) for (User u : new User[]{to, me}) publishUser(u.id, event("newBlindChatMessage", o("chat", chatJson(c), "message", msgJson(c, m))));
        else {
            // both sides get it: the sender's own chat shows a sent message only through this event
            publishUser(to.id, event("newConversationMessage", o("message", msgJson(c, m))));
            publishUser(me.id, event("newConversationMessage", o("message", msgJson(c, m))));
        }
        return m;
    }

    Conversation activeConversation(String a, String b) {
        for (Conversation c : conversations.values())
            if (!c.blind && key(c.initiator, c.receiver).equals(key(a, b))) return c;
        return null;
    }

    /** The store item a purchase token was registered for (once, by test code); anything else is refused. */
    JsonObject verify(JsonObject body, List<JsonObject> skus) {
        JsonElement e = body.get("data");
        JsonObject d = e == null || e.isJsonNull() ? new JsonObject()
                : e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
        String token = str(d, "purchaseToken");
        String product = token == null ? null : purchases.get(token);
        if (product == null || usedPurchases.contains(token) || (str(d, "productId") != null && !product.equals(str(d, "productId"))))
            throw err(400, 9003, "purchase could not be verified");
        for (JsonObject s : skus)
            if (str(s, "sku").equals(product)) { usedPurchases.add(token); return s; }
        throw err(400, 9003, "purchase could not be verified");
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        open("GET", "api/versions", r -> {
            int mine = r.q("version") == null ? 0 : Integer.parseInt(r.q("version"));
            int min = ((Number) config.getOrDefault("min_version", 0)).intValue();
            JsonArray v = new JsonArray();
            v.add(o("_id", "v" + min, "forceUpdate", true, "isActive", true, "version", min));
            return o("shouldUpdate", mine < min, "versions", v);
        });
        open("GET", "api/app-config", r -> {
            JsonArray a = new JsonArray();
            config.forEach((k, v) -> a.add(o("_id", k, "key", k, "value", v)));
            return a;
        });
        open("GET", "api/app-config/{}", r -> {
            if (!config.containsKey(r.p[0])) throw err(404, 404, "no such config");
            return o("_id", r.p[0], "key", r.p[0], "value", config.get(r.p[0]));
        });
        open("POST", "api/users", r -> {
            captcha(r);
            String username = need(r.body, "username").toLowerCase(), password = need(r.body, "password");
            if (!username.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, 100, "invalid e-mail");
            if (password.length() < 6) throw err(400, 101, "password too short");
            if (byIdentity("email:" + username) != null) throw err(400, 102, "e-mail already registered");
            User u = newUser("email:" + username, username, str(r.body, "language"));
            u.passwordHash = hash(password);
            u.deviceId = str(r.body, "device_id") == null ? "" : str(r.body, "device_id");
            return signedIn(u);
        });
        open("POST", "api/auth/login", r -> {
            captcha(r);
            User u = byIdentity("email:" + need(r.body, "username").toLowerCase());
            if (u == null || !hash(need(r.body, "password")).equals(u.passwordHash)) throw err(401, 103, "wrong e-mail or password");
            return signedIn(u);
        });
        open("POST", "api/auth/google/token", r -> social("google", str(r.body, str(r.body, "idToken") != null ? "idToken" : "socialToken"), str(r.body, "language")));
        open("POST", "api/auth/facebook/token", r -> social("facebook", str(r.body, "access_token"), str(r.body, "language")));
        open("POST", "api/auth/resetPassword", r -> {
            User u = byIdentity("email:" + need(r.body, "username").toLowerCase());
            if (u == null) throw err(404, 104, "no account with this e-mail");
            notify(u, "resetPassword", "Password", "a password reset was requested", null, null);
            return o("message", "reset mail sent to " + u.username);
        });

        // users
        route("GET", "api/users/award/{}", r -> {
            User u = r.me;
            long period = ((Number) config.get("REWARD_CLAIM_PERIOD")).longValue() * 3600_000L;
            switch (r.p[0]) {
                case "gold" -> {
                    if (ms() - u.lastAwardGold < period) return o("success", false, "message", "limit reached");
                    u.lastAwardGold = ms();
                    gold(u, prices.get("videoAward"), "videoAward");
                }
                case "friend_limit" -> {
                    if (ms() - u.lastAwardFriend < period) return o("success", false, "message", "limit reached");
                    u.lastAwardFriend = ms();
                    u.availableFriendRequest++;
                }
                case "double_limit" -> {
                    if (ms() - u.lastAwardDouble < period) return o("success", false, "message", "limit reached");
                    u.lastAwardDouble = ms();
                    u.availableDoubleCall++;
                }
                default -> throw err(400, 400, "unknown reward");
            }
            return o("success", true, "message", r.p[0]);
        });
        route("GET", "api/users/no_ads/details", r -> o("status", r.me.noAdsUntil > ms(),
                "time", DAY / 3600_000L, "price", prices.get("noAds")));
        route("GET", "api/users/no_ads/create", r -> {
            if (r.me.noAdsUntil > ms()) return o("status", false, "source", "active", "message", "already active");
            charge(r.me, "noAds");
            r.me.noAdsUntil = ms() + DAY;
            return o("status", true, "source", "gold", "message", "no ads for 24 hours");
        });
        route("GET", "api/users/no_ads/banner", r -> {
            long s = Math.max(0, (r.me.noAdsUntil - ms()) / 1000);
            return o("status", s > 0, "time", o("hour", s / 3600, "minute", s % 3600 / 60, "second", s % 60));
        });
        route("GET", "api/users/{}", r -> {
            JsonObject u = userJson(user(r.p[0]));
            if (!r.me.id.equals(r.p[0])) for (String k : new String[]{"username", "email", "voicePassword", "notificationId", "userGold"}) u.addProperty(k, "");
            return o("user", u);
        });
        route("PATCH", "api/users/{}", r -> {
            User u = self(r);
            JsonObject b = r.body;
            if (str(b, "channel") != null) u.channelId = str(channel(str(b, "channel")), "_id");
            if (str(b, "language") != null) u.language = str(b, "language");
            if (str(b, "deviceLanguage") != null) u.deviceLanguage = str(b, "deviceLanguage");
            if (str(b, "platform") != null) u.platform = str(b, "platform");
            if (str(b, "appVersion") != null) u.appVersion = str(b, "appVersion");
            if (str(b, "notificationId") != null) u.notificationId = str(b, "notificationId");
            if (str(b, "device_id") != null) u.deviceId = str(b, "device_id");
            if (str(b, "biography") != null) u.biography = str(b, "biography");
            if (str(b, "bio") != null) u.biography = str(b, "bio");
            if (str(b, "gender") != null) u.gender = str(b, "gender");
            if (str(b, "nickname") != null) u.nickname = nickname(str(b, "nickname"));
            if (str(b, "age") != null) u.age = str(b, "age");
            if (str(b, "voiceId") != null) u.voiceId = b.get("voiceId").getAsInt();
            if (str(b, "voicePassword") != null) u.voicePassword = str(b, "voicePassword");
            if (str(b, "voiceUsername") != null) u.voiceUsername = str(b, "voiceUsername");
            if (str(b, "isOnline") != null) u.isOnline = b.get("isOnline").getAsBoolean();
            if (str(b, "isWaitingForCall") != null) u.isWaitingForCall = b.get("isWaitingForCall").getAsBoolean();
            if (str(b, "lat") != null) { u.lat = b.get("lat").getAsDouble(); u.lng = str(b, "lng") == null ? u.lng : b.get("lng").getAsDouble(); }
            if (str(b, "avatar") != null) {
                JsonObject a = avatar(str(b, "avatar"));
                if (a == null) throw err(404, 404, "avatar not found");
                if (a.get("isPremium").getAsBoolean() && !u.isPremium) throw err(400, 216, "avatar needs Plus");
                int price = a.get("goldAmount").getAsInt();
                if (price > 0 && !u.paidAvatars.contains(str(a, "_id"))) {
                    gold(u, -price, "avatar");
                    u.paidAvatars.add(str(a, "_id"));
                }
                u.avatarId = str(a, "_id");
            }
            u.updatedAt = now();
            return userReply(u);
        });
        route("POST", "api/users/{}/nickname", r -> {
            User u = self(r);
            u.nickname = nickname(need(r.body, "nickname"));
            return userReply(u);
        });
        route("POST", "api/users/{}/password", r -> {
            User u = self(r);
            String p = need(r.body, "password");
            if (p.length() < 6) throw err(400, 101, "password too short");
            u.passwordHash = hash(p);
            return ok();
        });
        route("GET", "api/users/{}/gold", r -> {
            User u = self(r);
            return o("user", u.id, "amount", u.gold, "transactions", arr(u.transactions));
        });
        route("GET", "api/users/{}/score", r -> {
            User u = user(r.p[0]);
            int i = levelIndex(u.score);
            List<JsonObject> all = new ArrayList<>();
            for (int k = 0; k < LEVELS.length; k++) all.add(level(k));
            return o("score", u.score, "maxScore", LEVELS[i][1], "level", i + 1, "currentLevelDetails", level(i), "allLevelDetails", arr(all));
        });
        route("GET", "api/users/{}/notifications", r -> o("notifications", arr(self(r).notifications)));
        route("GET", "api/users/{}/notifications/{}", r -> {
            User u = self(r);
            for (JsonObject n : u.notifications)
                if (str(n, "_id").equals(r.p[1])) { u.notifications.remove(n); n.addProperty("isRead", true); return n; }
            throw err(404, 404, "notification not found");
        });
        route("GET", "api/users/{}/availableAvatars", r -> {
            User u = self(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : avatars) if (a.get("isActive").getAsBoolean() && a.get("minScore").getAsDouble() <= u.score) l.add(a);
            return o("avatars", arr(l));
        });
        route("GET", "api/users/{}/delete", r -> {
            User u = self(r);
            users.remove(u.id);
            sessions.values().removeIf(s -> s.userId.equals(u.id));
            socketTokens.values().removeIf(id -> id.equals(u.id));
            tickets.values().removeIf(t -> t.userId.equals(u.id));
            friendships.values().removeIf(f -> f.a.equals(u.id) || f.b.equals(u.id));
            requests.removeIf(q -> q.from.equals(u.id) || q.to.equals(u.id));
            return o("status", true, "message", "account deleted");
        });
        route("POST", "api/users/{}/socketToken", r -> {
            User u = self(r);
            String t = newId();
            socketTokens.put(t, u.id);
            return o("socketToken", t, "centrifugeToken", t, "centrifugeSocketUrl", socketUrl(), "firebaseToken", "fb-" + t,
                    "clientSocketType", config.get("prod_client_socket_type"));
        });
        route("POST", "api/users/{}/voice", r -> { self(r).voice.add("type", r.body.get("type")); return o("succes", true); });
        route("POST", "api/users/{}/voiceservice", r -> { self(r).voice.add("device", r.body); return o("status", true); });
        route("POST", "api/users/{}/voicerequest", r -> { self(r).voice.add("request", r.body); return o("status", r.body.has("status") && r.body.get("status").getAsBoolean()); });

        // channels
        route("GET", "api/channels", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : channels) {
                JsonObject j = c.deepCopy();
                int n = 0;
                for (User u : users.values()) if (online(u) && str(c, "_id").equals(str(channel(u.channelId), "_id"))) n++;
                j.addProperty("onlineCount", n);
                // the channels of the language the user chose (the flag on the channels tab)
                JsonArray own = new JsonArray();
                for (JsonElement t : j.getAsJsonArray("translations"))
                    if (r.me.language.equals(str(t.getAsJsonObject(), "language"))) own.add(t);
                if (own.size() > 0) j.add("translations", own);
                l.add(j);
            }
            return o("channels", arr(l));
        });

        // random and friend calls
        route("GET", "api/calls/initiate", r -> initiate(r.me));
        route("GET", "api/calls/tickets/{}", r -> {
            Ticket t = myTicket(r, false);
            Call c = t.callId == null ? null : calls.get(t.callId);
            return o("call", c == null ? null : callJson(c), "details", o("stage", t.stage, "matchedWith", t.opponent == null ? null : profile(users.get(t.opponent))),
                    "ticket", ticketJson(t));
        });
        route("DELETE", "api/calls/tickets", r -> {
            tickets.values().removeIf(t -> t.userId.equals(r.me.id));
            return ok();
        });
        route("GET", "api/calls/reject", r -> {
            Call c = myCall(r, r.q("callId"));
            User u = r.me;
            String paid;
            if (u.passUntil > ms()) paid = "pass";
            else if (u.isPremium && u.availableRejectCall > 0) { u.availableRejectCall--; paid = "limit"; }
            else { charge(u, "rejectCall"); paid = "gold"; }
            c.ended = true;
            tickets.values().removeIf(t -> c.id.equals(t.callId));
            publishUser(partner(c, u.id), event("rejectCall", o("callId", c.id, "userId", u.id)));
            return o("success", true, "paidWith", paid);
        });
        route("POST", "api/calls", r -> {
            User to = user(need(r.body, "receiver"));
            if (friendship(r.me.id, to.id) == null) throw err(400, 511, "not friends");
            String type = str(r.body, "type") == null ? "friendship" : str(r.body, "type");
            if (type.equals("videoFriend") && !r.me.isPremium) {
                if (r.me.availableVideoCall > 0) r.me.availableVideoCall--;
                else charge(r.me, "videoFriend");
            }
            Call c = newCall(type, r.me, to);
            return o("call", callJson(c), "receiverVoiceId", to.voiceId);
        });
        route("POST", "api/calls/hangup", r -> {
            Call c = myCall(r, need(r.body, "callId"));
            if (!c.ended) {
                c.ended = true;
                for (String id : new String[]{c.initiator, c.receiver}) {
                    User u = users.get(id);
                    if (u != null) { u.score += 1; u.weeklyCallCount++; }
                }
            }
            return true;
        });
        route("GET", "api/calls/initiate/last-call", r -> lastCall(r.me, "lastcall"));
        route("GET", "api/calls/initiate/last-video-call", r -> lastCall(r.me, "videoFriend"));
        route("GET", "api/calls/block/last-call", r -> {
            Call last = lastRandom(r.me);
            if (last == null) throw err(404, 404, "no last call");
            r.me.blockedLastCall.add(partner(last, r.me.id));
            return ok();
        });
        route("POST", "api/calls/videoCallreport", r -> {
            reports.add(o("reporter", r.me.id, "report", r.body, "createdAt", now()));
            return ok();
        });
        route("POST", "api/calls/boost/banner", r -> {
            long s = Math.max(0, (r.me.boostUntil - ms()) / 1000);
            return o("status", s > 0, "time", o("hour", s / 3600, "minute", s % 3600 / 60, "second", s % 60));
        });
        route("GET", "api/calls/boost/details", r -> o("time", Math.max(0, (r.me.boostUntil - ms()) / 1000), "price", prices.get("boost"),
                "status", r.me.boostUntil > ms()));
        route("POST", "api/calls/boost/initiate", r -> {
            if (r.me.boostUntil > ms()) return o("status", false);
            charge(r.me, "boost");
            r.me.boostUntil = ms() + 30 * 60_000L;
            return o("status", true);
        });
        route("PATCH", "api/calls/{}", r -> {
            Call c = myCall(r, r.p[0]);
            if (!r.body.has("response")) return o("call", callJson(c), "isLikeAbuse", false);
            int resp = r.body.get("response").getAsInt();
            boolean initiator = r.me.id.equals(c.initiator);
            if (initiator) c.initiatorResponse = resp; else c.receiverResponse = resp;
            User other = users.get(partner(c, r.me.id));
            boolean abuse = false;
            if (resp == 2 && other != null) {
                int recent = 0;
                for (Call x : calls.values())
                    if (x != c && ms() - x.createdAt < DAY && other.id.equals(partner(x, r.me.id))
                            && (r.me.id.equals(x.initiator) ? x.initiatorResponse : x.initiator.equals(other.id) && r.me.id.equals(x.receiver) ? x.receiverResponse : 0) == 2) recent++;
                abuse = recent >= 3;
                if (!abuse) { other.totalLikeCount++; other.score += 2; }
            }
            if (resp >= 3 && other != null) reports.add(o("reporter", r.me.id, "reported", other.id, "call", c.id, "reason", resp, "createdAt", now()));
            return o("call", callJson(c), "isLikeAbuse", abuse);
        });
        route("PUT", "api/calls/{}/misconduct", r -> {
            Call c = myCall(r, r.p[0]);
            reports.add(o("reporter", r.me.id, "reported", partner(c, r.me.id), "call", c.id, "reason", "misconduct", "createdAt", now()));
            return callJson(c);
        });
        route("PUT", "api/calls/{}/double", r -> {
            Call c = myCall(r, r.p[0]);
            if (!r.me.isPremium) {
                if (r.me.availableDoubleCall <= 0) throw err(400, 212, "no free extension left");
                r.me.availableDoubleCall--;
            }
            return extend(c, r.me);
        });
        route("PUT", "api/calls/{}/extend", r -> {
            Call c = myCall(r, r.p[0]);
            charge(r.me, "extendCall");
            return extend(c, r.me);
        });
        route("PUT", "api/calls/{}/heart", r -> {
            Call c = myCall(r, r.p[0]);
            String to = partner(c, r.me.id);
            publishUser(to, event("heartCall", o("callId", c.id, "userId", r.me.id)));
            return o("_id", newId(), "call", c.id, "initiator", r.me.id, "receiver", to);
        });
        route("PUT", "api/calls/{}/send_gold", r -> {
            Call c = myCall(r, r.p[0]);
            User to = user(partner(c, r.me.id));
            int amount = prices.get("sendGold");
            gold(r.me, -amount, "sendGold");
            gold(to, amount, "receiveGold");
            publishUser(to.id, event("sendGold", o("callId", c.id, "userId", r.me.id, "amount", amount)));
            return ok();
        });
        route("PUT", "api/calls/{}/friendship", r -> {
            Call c = myCall(r, r.p[0]);
            boolean withGold = r.body.has("withGold") && r.body.get("withGold").getAsBoolean();
            return requestFriend(r.me, user(partner(c, r.me.id)), c.id, null, withGold);
        });
        route("PUT", "api/calls/{}/(videoOn|videoOff|audioOn|audioOff)", r -> {
            Call c = myCall(r, r.p[0]);
            publishUser(partner(c, r.me.id), event("callEvent_" + r.p[1], o("callId", c.id, "userId", r.me.id)));
            return "ok";
        });

        // leaderboard
        route("POST", "api/leaderBoard", r -> {
            r.me.leaderScore += r.body.has("score") ? r.body.get("score").getAsInt() : 0;
            return ok();
        });
        route("GET", "api/leaderBoard", r -> {
            List<User> l = leaderboard();
            JsonArray a = new JsonArray();
            for (User u : l.subList(0, Math.min(50, l.size())))
                a.add(o("user", u.id, "score", u.leaderScore, "nickname", u.nickname, "avatarUrl", str(avatarOf(u), "url")));
            return a;
        });
        route("GET", "api/leaderBoard/user", r -> o("user", r.me.id, "score", r.me.leaderScore, "rank", leaderboard().indexOf(r.me) + 1));
        route("GET", "api/leaderBoard/time", r -> {
            java.time.ZonedDateTime n = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC);
            java.time.ZonedDateTime reset = n.toLocalDate().with(java.time.temporal.TemporalAdjusters.next(java.time.DayOfWeek.MONDAY))
                    .atStartOfDay(java.time.ZoneOffset.UTC);
            long s = java.time.Duration.between(n, reset).getSeconds();
            return o("day", s / 86400, "hour", s % 86400 / 3600, "minute", s % 3600 / 60, "second", s % 60);
        });

        // friendships
        route("GET", "api/friendships/list", r -> {
            List<JsonObject> friends = new ArrayList<>(), pending = new ArrayList<>(), incoming = new ArrayList<>();
            for (Friendship f : friendships.values()) {
                if (!f.a.equals(r.me.id) && !f.b.equals(r.me.id)) continue;
                User u = users.get(f.a.equals(r.me.id) ? f.b : f.a);
                if (u == null) continue;
                friends.add(o("id", u.id, "voiceId", String.valueOf(u.voiceId), "nickname", f.alias.getOrDefault(r.me.id, u.nickname),
                        "createdAt", f.createdAt, "updatedAt", f.createdAt, "isOnline", online(u), "videoCallEnabled", true,
                        "isPremium", u.isPremium, "avatar", avatarOf(u), "biography", u.biography, "level", level(levelIndex(u.score))));
            }
            for (Request q : requests) {
                if (q.from.equals(r.me.id)) {
                    User u = users.get(q.to);
                    pending.add(o("_id", q.id, "createdAt", iso(q.createdAt), "updatedAt", iso(q.createdAt),
                            "initiator", q.from, "receiver", q.to, "call", q.callId, "initiatorVoiceId", String.valueOf(r.me.voiceId),
                            "receiverVoiceId", String.valueOf(u.voiceId), "nickname", u.nickname, "biography", u.biography, "avatar", avatarOf(u),
                            "isPremium", u.isPremium, "isOnline", online(u), "level", level(levelIndex(u.score))));
                } else if (q.to.equals(r.me.id)) {
                    User u = users.get(q.from);
                    incoming.add(o("callId", q.callId, "chatId", q.chatId, "type", q.type, "user", o("_id", u.id, "avatar", o("url", str(avatarOf(u), "url")),
                            "biography", u.biography, "isOnline", online(u), "level", o("name", String.valueOf(levelIndex(u.score) + 1)),
                            "nickname", u.nickname, "isPremium", u.isPremium)));
                }
            }
            long reset = (ms() / DAY + 1) * DAY;
            return o("friendList", arr(friends), "pendingRequests", arr(pending), "pendingIncomings", arr(incoming), "resetTime", reset);
        });
        route("GET", "api/friendships/list/removed", r -> {
            List<JsonObject> l = new ArrayList<>();
            r.me.removedFriends.forEach((id, at) -> {
                User u = users.get(id);
                if (u != null) l.add(o("id", u.id, "nickname", u.nickname, "isOnline", online(u), "isPremium", u.isPremium, "avatar", avatarOf(u),
                        "level", level(levelIndex(u.score)), "updatedAt", iso(at), "createdAt", iso(at),
                        "voiceId", String.valueOf(u.voiceId)));
            });
            return o("friendList", arr(l));
        });
        route("POST", "api/friendships/{}", r -> {
            myFriend(r).alias.put(r.me.id, need(r.body, "nickname"));
            return ok();
        });
        route("DELETE", "api/friendships/{}", r -> {
            Friendship f = myFriend(r);
            friendships.remove(key(f.a, f.b));
            r.me.removedFriends.put(r.p[0], ms());
            if (r.body.has("withReport") && r.body.get("withReport").getAsBoolean())
                reports.add(o("reporter", r.me.id, "reported", r.p[0], "reason", "friend", "createdAt", now()));
            publishUser(r.p[0], event("friendListChanged", o("userId", r.me.id)));
            return ok();
        });
        route("POST", "api/friendships/{}/recover", r -> {
            if (!r.me.removedFriends.containsKey(r.p[0])) throw err(404, 404, "not a removed friend");
            User u = user(r.p[0]);
            charge(r.me, "recoverFriend");
            r.me.removedFriends.remove(u.id);
            Friendship f = new Friendship();
            f.a = r.me.id;
            f.b = u.id;
            f.createdAt = now();
            friendships.put(key(f.a, f.b), f);
            publishUser(u.id, event("friendListChanged", o("userId", r.me.id)));
            return ok();
        });
        route("PUT", "api/friendships/{}/poke", r -> {
            myFriend(r);
            if (ms() - r.me.lastPokeAt < 60_000) throw err(400, 512, "poke again later");
            r.me.lastPokeAt = ms();
            User to = user(r.p[0]);
            publishUser(to.id, event("newPoke", o("userId", r.me.id, "userData", userData(r.me))));
            notify(to, "poke", r.me.nickname, "poked you", "deepLink", "renretro://friendlist");
            return o("initiator", r.me.id, "receiver", to.id);
        });
        route("PUT", "api/friendships/{}/mute-messages", r -> {
            Friendship f = myFriend(r);
            long until = ms() + (r.body.has("period") ? r.body.get("period").getAsLong() : 0) * 1000;
            f.mutedUntil.put(r.me.id, until);
            return o("success", true, "mutedUntil", until);
        });

        // friend conversations
        route("GET", "api/conversations", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (Conversation c : conversations.values())
                if (!c.blind && (c.initiator.equals(r.me.id) || c.receiver.equals(r.me.id))) l.add(conversationJson(c, r.me.id));
            return o("conversations", arr(l));
        });
        route("POST", "api/conversations", r -> {
            String fid = need(r.body, "friendId");
            if (friendship(r.me.id, fid) == null) throw err(400, 511, "not friends");
            Conversation c = activeConversation(r.me.id, fid);
            if (c != null && c.expiresAt > ms()) return o("conversation", o("_id", c.id));
            if (c != null) throw err(400, 604, "conversation expired");
            charge(r.me, "createConversation");
            c = new Conversation();
            c.id = newId();
            c.initiator = r.me.id;
            c.receiver = fid;
            c.startedAt = ms();
            c.expiresAt = ms() + DAY;
            conversations.put(c.id, c);
            return o("conversation", o("_id", c.id));
        });
        route("POST", "api/conversations/extend", r -> {
            String fid = need(r.body, "friendId");
            Conversation c = activeConversation(r.me.id, fid);
            if (c == null) throw err(404, 404, "conversation not found");
            charge(r.me, "extendConversation");
            c.expiresAt = Math.max(c.expiresAt, ms()) + DAY;
            c.extendCount++;
            publishUser(other(c, r.me.id), event("conversationExtended", o("conversationId", c.id, "userId", r.me.id)));
            return o("conversation", o("_id", c.id));
        });
        route("GET", "api/conversations/{}/messages", r -> messages(myConversation(r, false), r));
        route("POST", "api/conversations/{}/messages", r -> {
            Conversation c = myConversation(r, false);
            return msgJson(c, post(c, r.me, r.body));
        });
        route("POST", "api/conversations/{}/messages/hide", r -> {
            for (Msg m : myConversation(r, false).messages) m.hiddenFrom.add(r.me.id);
            return ok();
        });
        route("GET", "api/conversations/{}/messages/{}/hide", r -> {
            msg(myConversation(r, false), r.p[1]).hiddenFrom.add(r.me.id);
            return ok();
        });
        route("GET", "api/conversations/{}/messages/{}/unlock", r -> {
            Conversation c = myConversation(r, false);
            Msg m = msg(c, r.p[1]);
            if (!m.unlocked && m.receiver.equals(r.me.id)) {
                charge(r.me, "unlockPayload");
                m.unlocked = true;
                publishUser(m.sender, event("conversationMediaUnlocked", o("conversationId", c.id, "messageId", m.id)));
            }
            return msgJson(c, m);
        });
        route("GET", "api/conversations/{}/messages/{}", r -> {
            Conversation c = myConversation(r, false);
            Msg upTo = msg(c, r.p[1]);
            for (Msg m : c.messages) {
                if (m.receiver.equals(r.me.id)) m.read = true;
                if (m == upTo) break;
            }
            publishUser(other(c, r.me.id), event("conversationMessageRead", o("conversation", o("id", c.id), "message", o("id", upTo.id))));
            return ok();
        });

        // blind chat
        route("GET", "api/blind-chat/initiate", r -> blindInitiate(r.me));
        route("GET", "api/blind-chat/tickets/{}", r -> {
            Ticket t = myTicket(r, true);
            Conversation c = t.chatId == null ? null : conversations.get(t.chatId);
            if (c != null && t.stage.equals("GO_TO_PRECHAT") && ms() >= c.acceptAt && !c.rejected) t.stage = "GO_TO_CHAT";
            return o("chatAcceptDelay", 5000, "details", o("stage", t.stage, "matchedWith", t.opponent == null ? null : profile(users.get(t.opponent))),
                    "ticket", ticketJson(t), "blindConversation", c == null ? null : conversationJson(c, r.me.id));
        });
        route("GET", "api/blind-chat", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (Conversation c : conversations.values())
                if (c.blind && (c.initiator.equals(r.me.id) || c.receiver.equals(r.me.id))) l.add(conversationJson(c, r.me.id));
            return o("blindConversations", arr(l));
        });
        route("GET", "api/blind-chat/{}/reject", r -> {
            Conversation c = myConversation(r, true);
            c.rejected = true;
            tickets.values().removeIf(t -> c.id.equals(t.chatId));
            publishUser(other(c, r.me.id), event("rejectChat", o("chatId", c.id, "userId", r.me.id)));
            return ok();
        });
        route("GET", "api/blind-chat/{}/messages", r -> messages(myConversation(r, true), r));
        route("POST", "api/blind-chat/{}/messages", r -> {
            Conversation c = myConversation(r, true);
            return msgJson(c, post(c, r.me, r.body));
        });
        route("PUT", "api/blind-chat/{}/extend", r -> {
            Conversation c = myConversation(r, true);
            if (c.rejected) throw err(400, 605, "chat closed");
            charge(r.me, "extendChat");
            c.expiresAt = Math.max(c.expiresAt, ms()) + DAY;
            c.extendCount++;
            return conversationJson(c, r.me.id);
        });
        route("PUT", "api/blind-chat/{}/double", r -> {
            Conversation c = myConversation(r, true);
            if (c.rejected || c.expiresAt < ms()) throw err(400, 604, "chat expired");
            if (!c.doubleByLimit.contains(r.me.id) && (r.me.isPremium || r.me.availableDoubleCall > 0)) {
                if (!r.me.isPremium) r.me.availableDoubleCall--;
                c.doubleByLimit.add(r.me.id);
            } else {
                charge(r.me, "doubleChat");
                c.doubleByGold.add(r.me.id);
            }
            c.doubleCount++;
            c.expiresAt += (long) c.duration * 1000;
            Msg m = new Msg();
            m.id = newId();
            m.sender = r.me.id;
            m.receiver = other(c, r.me.id);
            m.system = true;
            m.text = "double";
            m.createdAt = ms();
            c.messages.add(m);
            publishUser(m.receiver, event("doubleChat", o("chatId", c.id, "messageId", m.id, "userId", r.me.id)));
            return conversationJson(c, r.me.id);
        });
        route("PUT", "api/blind-chat/{}/friendship", r -> {
            Conversation c = myConversation(r, true);
            boolean withGold = r.body.has("withGold") && r.body.get("withGold").getAsBoolean();
            return requestFriend(r.me, user(other(c, r.me.id)), null, c.id, withGold);
        });
        route("GET", "api/blind-chat/{}", r -> o("blindConversation", conversationJson(myConversation(r, true), r.me.id)));

        // payments
        route("GET", "api/payments/listGoldAmounts", r -> {
            JsonObject j = new JsonObject();
            prices.forEach(j::addProperty);
            return j;
        });
        route("GET", "api/payments/getAvailableSkus", r -> o("skus", arr(subSkus)));
        route("GET", "api/payments/getAvailableGoldSkus", r -> o("skus", arr(goldSkus)));
        route("GET", "api/payments/getPromo", r -> subSkus.get(0));
        route("GET", "api/payments/getPromo/gold", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : goldSkus) if (s.get("promotion").getAsInt() > 0) l.add(s);
            return arr(l);
        });
        route("POST", "api/payments", r -> {
            JsonObject sku = verify(r.body, subSkus);
            r.me.isPremium = true;
            r.me.availableRejectCall = ((Number) config.get("plus_reject_limit")).intValue();
            gold(r.me, sku.get("goldGiftAmount").getAsInt(), "subscriptionGift");
            return o("success", true, "user", userJson(r.me), "payment", o("parsedReceiptData", o("productId", str(sku, "sku"))));
        });
        route("POST", "api/payments/gold", r -> {
            JsonObject sku = verify(r.body, goldSkus);
            gold(r.me, sku.get("goldAmount").getAsInt(), "purchase");
            return o("payment", o("parsedReceiptData", o("productId", str(sku, "sku"))), "type", "gold");
        });
        route("GET", "api/payments/pass", r -> arr(passSkus));
        route("POST", "api/payments/pass", r -> {
            JsonObject sku = verify(r.body, passSkus);
            r.me.passUntil = Math.max(r.me.passUntil, ms()) + sku.get("minutes").getAsLong() * 60_000L;
            return o("success", true, "passEndsAt", r.me.passUntil);
        });
    }

    Msg msg(Conversation c, String id) {
        for (Msg m : c.messages) if (m.id.equals(id)) return m;
        throw err(404, 404, "message not found");
    }

    List<User> leaderboard() {
        List<User> l = new ArrayList<>(users.values());
        l.sort((a, b) -> Integer.compare(b.leaderScore, a.leaderScore));
        return l;
    }

    JsonObject extend(Call c, User me) {
        c.doubleCount++;
        c.duration += LEVELS[levelIndex(me.score)][2];
        String to = partner(c, me.id);
        publishUser(to, event("doubleCall", o("callId", c.id, "userId", me.id)));
        return o("_id", newId(), "call", c.id, "initiator", me.id, "receiver", to, "duration", c.duration);
    }

    Call lastRandom(User me) {
        Call last = null;
        for (Call c : calls.values())
            if (c.type.equals("random") && (c.initiator.equals(me.id) || c.receiver.equals(me.id))) last = c;
        return last;
    }

    JsonObject lastCall(User me, String type) {
        Call last = lastRandom(me);
        if (last == null) throw err(404, 404, "no last call");
        User o = user(partner(last, me.id));
        if (o.blockedLastCall.contains(me.id)) return o("call", null, "lastCallUser", null, "status", false);
        charge(me, "initiateLastCall");
        Call c = newCall(type, me, o);
        JsonObject cj = callJson(c);
        return o("call", cj, "status", true, "lastCallUser", o("_id", o.id, "language", o.language, "avatar", avatarOf(o), "nickname", o.nickname,
                "isOnline", online(o), "platform", o.platform, "appVersion", o.appVersion, "succes", true));
    }

    JsonObject blindInitiate(User me) {
        int active = 0;
        for (Conversation c : conversations.values())
            if (c.blind && !c.rejected && c.expiresAt > ms() && (c.initiator.equals(me.id) || c.receiver.equals(me.id))) active++;
        if (active >= 3) throw err(400, 605, "too many active blind chats");
        Ticket other = waiting(me, true);
        if (other == null) {
            tickets.values().removeIf(t -> t.userId.equals(me.id) && t.blind);
            if (alone(me)) return o("result", o("status", "FAILED", "stage", "RETRY_WITH_TIMEOUT", "reason", "ALONE_IN_ROOM", "timeout", 5000));
            Ticket t = newTicket(me, true);
            return o("result", o("status", "CREATED", "stage", "TICKET_CREATED", "ticketId", t.id, "timeout", 20000, "chatAcceptDelay", 5000,
                    "ticket", ticketJson(t), "__filter__", ""));
        }
        User o = users.get(other.userId);
        Ticket mine = newTicket(me, true);
        Conversation c = new Conversation();
        c.id = newId();
        c.blind = true;
        c.initiator = o.id;
        c.receiver = me.id;
        c.channelId = other.channelId;
        c.ticketId = other.id;
        c.startedAt = ms();
        c.duration = 600;
        c.expiresAt = ms() + c.duration * 1000L;
        c.acceptAt = ms() + 5000;
        conversations.put(c.id, c);
        for (Ticket t : new Ticket[]{other, mine}) {
            t.stage = "GO_TO_PRECHAT";
            t.chatId = c.id;
            t.opponent = t == other ? me.id : o.id;
        }
        JsonObject profiles = o("initiator", profile(o), "receiver", profile(me));
        publishUser(o.id, event("chatFound", o("blindConversation", o("_id", c.id), "profiles", profiles, "stage", "GO_TO_PRECHAT",
                "ticket", ticketJson(other))));
        return o("result", o("status", "FOUND", "stage", "GO_TO_PRECHAT", "ticketId", mine.id, "ticket", ticketJson(mine), "timeout", 20000,
                "chatAcceptDelay", 5000, "blindConversation", conversationJson(c, me.id), "profiles", profiles, "reason", "", "__filter__", ""));
    }
}
