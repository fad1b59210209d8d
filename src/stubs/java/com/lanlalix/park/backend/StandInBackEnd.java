// Stand-in for the app's server (the user-service, carpark-service and common-service endpoints
// under the base URL, and the IP-location lookup at ws/location/v1/ip), which can't be had here.
// It serves on 127.0.0.1 exactly the endpoints the app calls, with the reply envelope
// {status, message, data, isEmpty}: status 200, another status with a message for a refusal, 503
// for a token it doesn't know. Starting data: backend-data.json on the class path; state in memory.
// The SMS gateway is the server's log; the sign parameter is not checked.
// By itself, after mvn compile: java -Dpark.backend.port=8080 -cp target/classes:<gson jar>
//   com.lanlalix.park.backend.StandInBackEnd
package com.lanlalix.park.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps every account, code, car, booking, parking and pay order in memory and serves them through
 * one HttpServer context. Each request passes through handle, which looks up a Route by path, runs
 * it under the object's monitor and wraps its result in the reply envelope. The public
 * synchronized methods let test code change the same state from another thread. Ids for users,
 * cars, bookings, parkings and pay orders all come from one counter, so no two records of any kind
 * share an id.
 */
public class StandInBackEnd {

    /**
     * Every SMS line, payment, gate entry, pay order and feedback item is also written to this
     * logger.
     */
    private static final Logger LOG = Logger.getLogger("park.backend");
    /**
     * Replies on this path are sent bare, without the status/message/data envelope; handle checks
     * for it by name.
     */
    private static final String IP_PATH = "ws/location/v1/ip";
    /**
     * Pattern for every time the app sends or reads; parse applies it strictly.
     */
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long MINUTE = 60 * 1000L;
    /**
     * A code sent by getCode is accepted until now() passes its expiry, five minutes on the
     * server's clock, which advanceClock can move.
     */
    private static final long CODE_TTL = 5 * MINUTE;
    private static final String PARTNER_ID = "1900000109";
    private static final String ALIPAY_APP_ID = "2021000000000001";

    /**
     * HTML escaping is off, so characters such as '=' and '&' inside biz_content reach the client
     * as written.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> userRoutes = new HashSet<>();
    /**
     * Drawn at random once per server; each weChatApp paySign is keyed with it, so signatures
     * differ between runs.
     */
    private final String merchantKey = hex(16);
    /**
     * Created on the first alipayApp order by rsaSign and kept for the life of the server.
     */
    private KeyPair alipayKeys;
    /**
     * Added to the system time in now(), so everything timed on the server sees the same moved
     * clock.
     */
    private long clockOffset;
    /**
     * Pre-incremented on use, so the first id handed out is 1001; booking(q)'s default of -1 can
     * therefore never match.
     */
    private int ids = 1000;

    private final List<String> smsLog = new ArrayList<>();
    /**
     * One code per phone: a new getCode replaces the previous one, and useCode removes it once
     * accepted.
     */
    private final Map<String, Code> codes = new HashMap<>();
    /**
     * Keyed by phone. Users made by applyLogin enter this map only after binding a phone.
     */
    private final Map<String, User> users = new HashMap<>();
    /**
     * Token to user; signIn drops a user's previous token, so each user holds at most one valid
     * token.
     */
    private final Map<String, User> tokens = new HashMap<>();
    /**
     * Keyed by "type:openid" as applyLogin builds it.
     */
    private final Map<String, User> openids = new HashMap<>();
    private final List<Car> cars = new ArrayList<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<Parking> parkings = new ArrayList<>();
    private final List<PayOrder> payOrders = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    /**
     * A handler gets the parsed request and returns the object placed in the reply's data field,
     * or throws Refusal to send a status and message instead.
     */
    interface Route {
        Object handle(Req q) throws Refusal;
    }

    /**
     * The status goes into the envelope only; the HTTP status stays 200 for any refusal.
     */
    static class Refusal extends Exception {
        final int status;

        Refusal(String message) {
            // With no status given, a refusal carries 500.
            this(500, message);
        }

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Query and body parameters merged, plus the caller's address and, when the token header names
     * a known user, that user; on routes that don't need a user it may be null.
     */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        User user;
        String ip;

        /**
         * Missing keys read as the empty string, and values are trimmed, so handlers test isEmpty
         * rather than null.
         */
        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /**
         * A missing or non-numeric value refuses the request naming the key, e.g. "abc" for id.
         */
        int i(String key) throws Refusal {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                throw new Refusal("参数错误：" + key);
            }
        }

        /**
         * Falls back to def on a missing or non-numeric value instead of refusing.
         */
        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /**
         * Returns {latitude, longitude}, or null when either one is missing or unparseable; the
         * list handlers then keep their stored order and add no distance.
         */
        double[] position() {
            try {
                return new double[]{Double.parseDouble(s("latitude")), Double.parseDouble(s("longitude"))};
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    static class Code {
        String code;
        /**
         * Milliseconds on the server clock from now().
         */
        long expires;
    }

    static class User {
        int id;
        /**
         * pwd holds the SHA-256 hex of salt plus password; it stays null for a user who never set
         * one, such as one from applyLogin.
         */
        String phone, salt, pwd, token, nickname;
    }

    static class Car {
        int id, userId;
        String no;
    }

    static class Booking {
        int id, userId, status;
        JsonObject park;
        String no, number;
        /**
         * Times are milliseconds; realIn and realOut stay 0 until the gate sees the car, which
         * detail turns into null.
         */
        long created, in, out, realIn, realOut, overtimeLong;
        double fee;
        /**
         * Null until leave or cancelSubscribe sets them, so detail can send null for "not yet".
         */
        Double overtimeFee, refund;
    }

    static class Parking {
        /**
         * bookingId is 0 for a temporary stay; status 1 means the car is inside and 2 that it has
         * left.
         */
        int id, userId, bookingId, status;
        JsonObject park;
        String no, number;
        long in, out;
        double fee;
        /**
         * Set by leave when the fee is 0 and by notifyPaid for an overtime payment.
         */
        boolean paid;
    }

    static class PayOrder {
        String tradeNo, orderType;
        /**
         * Either a booking id or a parking id, per the order type; the shared id counter keeps the
         * two apart.
         */
        int relationId;
        boolean paid;
    }

    private StandInBackEnd(int port) throws IOException {
        // The seed JSON is read once; handlers read its arrays through all and never write it
        // back, except for the properties chargeStations adds.
        try (InputStream in = StandInBackEnd.class.getResourceAsStream("/backend-data.json")) {
            if (in == null) {
                throw new IOException("backend-data.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        route("common-service/alibaba/sms/getCode", false, this::getCode);
        route("common-service/alibaba/sms/verify", false, this::smsVerify);
        route("user-service/subscriber/getByPhone", false, this::getByPhone);
        route("user-service/subscriber/register", false, this::register);
        route("user-service/subscriber/pwdlogin", false, this::pwdLogin);
        route("user-service/subscriber/applyLogin", false, this::applyLogin);
        route("user-service/subscriber/phoneLogin", false, this::phoneLogin);
        route("user-service/subscriber/forgetPwd", false, this::forgetPwd);
        route("user-service/subscriber/setPwd", true, this::setPwd);
        route("user-service/subscriber/update", true, this::update);
        route("user-service/subscriber/bindPhone", true, this::bindPhone);
        route("user-service/subscriber/changePhone", true, this::changePhone);
        route(IP_PATH, false, this::ipLocation);
        route("common-service/weather", false, this::weather);
        // Without a position the home page uses the first region in the seed; with one, the region
        // closest to it.
        route("carpark-service/home", false, q -> home(nearest(all("regions"), q.position())));
        route("carpark-service/home/region", false, q -> home(region(q.i("regionId"))));
        route("carpark-service/region/regionFind", false, this::regionFind);
        route("carpark-service/notice/list", false, this::notices);
        route("carpark-service/site/list", false, this::sites);
        route("carpark-service/nearbyType/getTypes", false, q -> seed.get("nearbyTypes"));
        route("carpark-service/nearby/list", false, this::nearby);
        // Wrapped in a List so the envelope sends an array holding the one rescue entry.
        route("carpark-service/rescueCall/getList", false, q -> List.of(seed.get("rescue")));
        route("carpark-service/feedback/add", false, this::feedback);
        route("carpark-service/carPark/getByRegion", false, this::carParks);
        route("carpark-service/chargeStation/list", false, this::chargeStations);
        route("carpark-service/carPark/getByParkNo", false, this::byParkNo);
        route("carpark-service/vehicle/myVehicles", true, this::myVehicles);
        route("carpark-service/vehicle/add", true, this::addVehicle);
        route("carpark-service/vehicle/del", true, this::delVehicle);
        route("carpark-service/vehicle/vehicleByNo", true, this::vehicleByNo);
        route("carpark-service/carPark/subscribe", true, this::subscribe);
        route("carpark-service/carPark/subscribeList", true, this::subscribeList);
        route("carpark-service/carPark/subscribeInfo", true, q -> detail(booking(q)));
        route("carpark-service/carPark/cancelSubscribe", true, this::cancelSubscribe);
        route("carpark-service/carPark/cancelFree", true, this::cancelFree);
        route("carpark-service/carPark/leave", true, this::leave);
        route("carpark-service/carPark/parkingList", true, this::parkingList);
        route("carpark-service/carPark/pendingCount", true, this::pendingCount);
        route("carpark-service/order/unifiedorder", true, this::unifiedOrder);
        // Bound to the loopback address only; the backlog of 0 leaves the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on 127.0.0.1; port 0 takes any free port.
     */
    public static StandInBackEnd start(int port) {
        // The IOException from reading the seed or binding the port becomes unchecked for the
        // caller.
        try {
            return new StandInBackEnd(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        // The trailing slash lets route paths be appended directly.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        // A delay of 0 stops without waiting for exchanges still in progress.
        server.stop(0);
    }

    /**
     * The last code the SMS gateway sent to this phone, as its log wrote it; null if none.
     */
    public synchronized String lastSmsCode(String phone) {
        // Matches the line getCode writes, so the two texts must change together; the code is the
        // six digits right after the fixed text that precedes it.
        Pattern code = Pattern.compile("^SMS to " + Pattern.quote(phone) + ": .*验证码为(\\d{6})");
        // Walks from the newest entry, so a code sent later wins over an earlier one.
        for (int i = smsLog.size() - 1; i >= 0; i--) {
            Matcher m = code.matcher(smsLog.get(i));
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    /**
     * Stands in for the payment platform's notice that the latest pay order of this order was
     * paid. Returns false when there is no unpaid pay order for it.
     */
    public synchronized boolean notifyPaid(String orderType, String relationId) {
        // Newest first, so of several unpaid pay orders for one order only the latest is marked;
        // relationId is compared as text, e.g. "1005" against 1005.
        for (int i = payOrders.size() - 1; i >= 0; i--) {
            PayOrder o = payOrders.get(i);
            if (o.paid || !o.orderType.equals(orderType) || !String.valueOf(o.relationId).equals(relationId)) {
                continue;
            }
            o.paid = true;
            Booking b = bookingById(o.relationId);
            // A subscribe payment moves an unpaid booking (0) to paid (1); an overtime payment
            // moves 3 to 4. Other states keep theirs, yet the pay order is still marked paid.
            if ("subscribe".equals(orderType) && b != null && b.status == 0) {
                b.status = 1;
            } else if ("overtime".equals(orderType) && b != null && b.status == 3) {
                b.status = 4;
            }
            for (Parking p : parkings) {
                // For an overtime payment this also marks the finished parking, whether relationId
                // named the parking itself or the booking it belongs to.
                if (p.status == 2 && (p.id == o.relationId || p.bookingId == o.relationId) && "overtime".equals(orderType)) {
                    p.paid = true;
                }
            }
            LOG.info("paid " + o.tradeNo + " (" + orderType + " " + relationId + ")");
            return true;
        }
        return false;
    }

    /**
     * Stands in for the car park's gate: the car enters now. A paid booking of this car at this
     * car park starts; without one the stay is a temporary parking order.
     */
    public synchronized void carEnters(String carParkNo, String vehicleNo) {
        // Matches by the seed's park_no; the object returned is the seed's own, which later
        // identity checks against b.park rely on.
        JsonObject park = find("carParks", o -> str(o, "park_no").equals(carParkNo));
        if (park == null) {
            throw new IllegalArgumentException("no car park " + carParkNo);
        }
        // A vehicle can have only one open stay, since openParking returns the first one it finds.
        if (openParking(vehicleNo) != null) {
            throw new IllegalStateException(vehicleNo + " is parked already");
        }
        Parking p = new Parking();
        p.id = ++ids;
        p.park = park;
        p.no = vehicleNo;
        p.in = now();
        p.status = 1;
        Booking booked = null;
        for (Booking b : bookings) {
            // Expires paid bookings whose exit time has passed first, so they can't be started.
            refresh(b);
            // Of several paid bookings of this car here, the one with the earliest booked entry
            // starts.
            if (b.park == park && b.no.equals(vehicleNo) && b.status == 1 && (booked == null || b.in < booked.in)) {
                booked = b;
            }
        }
        if (booked != null) {
            // The booking becomes 2 (in the car park) and the parking takes its order number and
            // user.
            booked.status = 2;
            booked.realIn = p.in;
            p.bookingId = booked.id;
            p.userId = booked.userId;
            p.number = booked.number;
        } else {
            Car car = find(cars, c -> c.no.equals(vehicleNo));
            // A car bound to nobody leaves userId 0; leave later assigns it to whoever checks the
            // car out.
            p.userId = car == null ? 0 : car.userId;
            // Temporary order number: "LS", the entry time to the second, then the parking id.
            p.number = "LS" + format(p.in, "yyyyMMddHHmmss") + p.id;
        }
        parkings.add(p);
        LOG.info("gate: " + vehicleNo + " entered " + carParkNo);
    }

    /**
     * Moves the server's clock forward (SMS codes, bookings and fees run on it).
     */
    public synchronized void advanceClock(long minutes) {
        // Only the offset moves; stored times stay as they were, so codes and bookings expire as
        // if this time had passed.
        clockOffset += minutes * MINUTE;
    }

    public static void main(String[] args) {
        // The port comes from the park.backend.port system property, 8080 when it is not set.
        StandInBackEnd backEnd = start(Integer.getInteger("park.backend.port", 8080));
        System.out.println("Stand-in back end at " + backEnd.baseUrl()
                + " (IP location: " + backEnd.baseUrl() + IP_PATH + ")");
    }

    // ---- HTTP

    private void route(String path, boolean needsUser, Route route) {
        // A later registration for the same path replaces the earlier route.
        routes.put(path, route);
        if (needsUser) {
            // Paths listed here need a valid token before their handler runs.
            userRoutes.add(path);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        // Leading slashes are dropped so "/user-service/..." matches a key registered without one.
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Req q = new Req();
        q.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        // Query parameters go in first and the form body second, so the body wins when both give
        // the same key.
        form(ex.getRequestURI().getRawQuery(), q.params);
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), q.params);
        int httpStatus = 200;
        Object reply;
        // All routes share the in-memory collections; holding the monitor serialises them with
        // each other and with the public test methods.
        synchronized (this) {
            Route route = routes.get(path);
            if (route == null) {
                // Only an unknown path gets a non-200 HTTP status; refusals and failures still
                // answer 200 with their status inside the envelope.
                httpStatus = 404;
                reply = envelope(404, "接口不存在", null);
            } else {
                try {
                    // The token is read on every route, so routes that need no user, like
                    // feedback, still learn who is signed in.
                    q.user = tokens.get(ex.getRequestHeaders().getFirst("token"));
                    if (q.user == null && userRoutes.contains(path)) {
                        throw new Refusal(503, "登录已失效，请重新登录");
                    }
                    Object data = route.handle(q);
                    reply = path.equals(IP_PATH) ? data : envelope(200, "操作成功", data);
                } catch (Refusal e) {
                    reply = envelope(e.status, e.getMessage(), null);
                } catch (RuntimeException e) {
                    LOG.log(Level.WARNING, path, e);
                    reply = envelope(500, "服务器内部错误", null);
                }
            }
        }
        // Serialised outside the monitor, once the handler's result is final.
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(httpStatus, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A pair without '=' becomes a key with an empty value; a key given twice keeps its
            // last value.
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> envelope(int status, String message, Object data) {
        // True for null or an empty List only; a page map with no rows is still a Map, so it
        // reports false.
        boolean empty = data == null || data instanceof List && ((List<?>) data).isEmpty();
        return map("status", status, "message", message, "data", data, "isEmpty", empty);
    }

    // ---- accounts and SMS codes

    private Object getCode(Req q) throws Refusal {
        // An invalid phone is refused before any code is made or logged.
        String phone = phone(q.s("phone"));
        Code c = new Code();
        // Always six digits, zero-padded: 42 becomes "000042".
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = now() + CODE_TTL;
        codes.put(phone, c);
        String line = "SMS to " + phone + ": 【停车】您的验证码为" + c.code + "，5分钟内有效，请勿泄露。";
        smsLog.add(line);
        LOG.info(line);
        return "验证码已发送";
    }

    private Object smsVerify(Req q) throws Refusal {
        // Checks without consuming, so the same code can still be used by register or a login
        // afterwards.
        checkCode(q.s("phone"), q.s("code"));
        return true;
    }

    private Object getByPhone(Req q) {
        // No format check here; an unknown phone gives null data, which the envelope reports as
        // empty.
        User u = users.get(q.s("phone"));
        return u == null ? null : map("phone", u.phone);
    }

    private Object register(Req q) throws Refusal {
        String phone = phone(q.s("phone"));
        // Every check comes before useCode, so a refused registration leaves the code usable.
        if (users.containsKey(phone)) {
            throw new Refusal("该手机号已注册");
        }
        String pwd = password(q.s("pwd"));
        useCode(phone, q.s("code"));
        User u = new User();
        u.id = ++ids;
        u.phone = phone;
        // The phone is 11 digits, so this keeps the last four: 13800138000 gives the suffix 8000.
        u.nickname = "用户" + phone.substring(7);
        setPassword(u, pwd);
        users.put(phone, u);
        return signIn(u);
    }

    /**
     * Signs in, given type and openid, as the subscriber linked to that third-party account: one
     * without a phone, made on its first sign-in.
     */
    private Object applyLogin(Req q) {
        // Each first sign-in for a type and openid pair takes a new id; the user has no phone and
        // so is not in users.
        return signIn(openids.computeIfAbsent(q.s("type") + ":" + q.s("openid"), key -> {
            User linked = new User();
            linked.id = ++ids;
            linked.nickname = "用户" + linked.id;
            return linked;
        }));
    }

    /** Signs in with phone and password. */
    private Object pwdLogin(Req q) throws Refusal {
        User u = registered(q.s("phone"));
        // A user with no password, such as one linked through applyLogin that later bound a phone,
        // can't sign in this way.
        if (u.pwd == null || !u.pwd.equals(hash(u.salt + q.s("pwd")))) {
            throw new Refusal("账号或密码错误");
        }
        return signIn(u);
    }

    private Object phoneLogin(Req q) throws Refusal {
        User u = registered(q.s("phone"));
        // A successful login consumes the code.
        useCode(u.phone, q.s("code"));
        return signIn(u);
    }

    private Object forgetPwd(Req q) throws Refusal {
        User u = registered(q.s("phone"));
        // The password is checked before the code is consumed, so an empty password doesn't waste
        // the code.
        String pwd = password(q.s("pwd"));
        useCode(u.phone, q.s("code"));
        // A new salt is drawn on every change, so the stored hash changes even when the password
        // is the same.
        setPassword(u, pwd);
        return "密码修改成功";
    }

    private Object setPwd(Req q) throws Refusal {
        // The old password isn't asked for; the valid token is all it needs.
        setPassword(q.user, password(q.s("pwd")));
        return "密码设置成功";
    }

    private Object update(Req q) throws Refusal {
        String nickname = q.s("nickname");
        // Counted after trimming and in UTF-16 units, so 1 to 20 such units pass.
        if (nickname.isEmpty() || nickname.length() > 20) {
            throw new Refusal("昵称应为1到20个字");
        }
        q.user.nickname = nickname;
        return "修改成功";
    }

    private Object bindPhone(Req q) throws Refusal {
        String phone = phone(q.s("phone"));
        // Checked before the code is consumed, so a phone held by another account leaves the code
        // usable.
        freePhone(q.user, phone);
        useCode(phone, q.s("code"));
        return movePhone(q.user, phone);
    }

    private Object changePhone(Req q) throws Refusal {
        if (!q.s("oldPhone").equals(q.user.phone)) {
            throw new Refusal("原手机号不正确");
        }
        String phone = phone(q.s("newPhone"));
        if (phone.equals(q.user.phone)) {
            throw new Refusal("新手机号不能与原手机号相同");
        }
        freePhone(q.user, phone);
        // The old phone's code is checked but kept, so a wrong new code leaves both codes usable
        // for a retry.
        checkCode(q.user.phone, q.s("oldCode"));
        useCode(phone, q.s("newCode"));
        // Removed only once the new code has been accepted.
        codes.remove(q.user.phone);
        return movePhone(q.user, phone);
    }

    private static String phone(String phone) throws Refusal {
        // Eleven digits starting with 1, nothing else.
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("手机号格式不正确");
        }
        return phone;
    }

    private static String password(String pwd) throws Refusal {
        if (pwd.isEmpty()) {
            throw new Refusal("请输入密码");
        }
        return pwd;
    }

    private User registered(String phone) throws Refusal {
        User u = users.get(phone(phone));
        if (u == null) {
            throw new Refusal("该手机号未注册");
        }
        return u;
    }

    private void freePhone(User me, String phone) throws Refusal {
        // Passing the user's own phone is allowed, so rebinding it only needs a valid code.
        if (users.containsKey(phone) && users.get(phone) != me) {
            throw new Refusal("该手机号已被其他账号使用");
        }
    }

    private Object movePhone(User u, String phone) {
        // For a user without a phone this removes nothing, and the user is then added under the
        // new phone.
        users.remove(u.phone);
        u.phone = phone;
        users.put(phone, u);
        return userData(u);
    }

    private void checkCode(String phone, String code) throws Refusal {
        Code c = codes.get(phone);
        // The empty check runs first, then the match, then expiry, so a wrong code is reported as
        // wrong even after its time has run out.
        if (code.isEmpty()) {
            throw new Refusal("请输入验证码");
        }
        if (c == null || !c.code.equals(code)) {
            throw new Refusal("验证码错误");
        }
        // Valid up to and including the expiry millisecond.
        if (now() > c.expires) {
            throw new Refusal("验证码已过期，请重新获取");
        }
    }

    private void useCode(String phone, String code) throws Refusal {
        checkCode(phone, code);
        codes.remove(phone);
    }

    private void setPassword(User u, String pwd) {
        u.salt = hex(8);
        u.pwd = hash(u.salt + pwd);
    }

    private Object signIn(User u) {
        // Drops the previous token, so a new sign-in ends the earlier session.
        if (u.token != null) {
            tokens.remove(u.token);
        }
        // 16 random bytes give a 32-character hex token.
        u.token = hex(16);
        tokens.put(u.token, u);
        return userData(u);
    }

    private static Map<String, Object> userData(User u) {
        return map("id", u.id, "phone", u.phone, "token", u.token, "nickname", u.nickname);
    }

    // ---- places: regions, sites, notices, nearby, rescue, weather, feedback

    /**
     * The device's network is where the device is: the same park.location.* settings as the AMap
     * location stand-in.
     */
    private Object ipLocation(Req q) {
        // Read from system properties on each call, so a test can move the reported location while
        // the server runs.
        Map<String, Object> at = map("lat", Double.parseDouble(System.getProperty("park.location.lat", "39.92")),
                "lng", Double.parseDouble(System.getProperty("park.location.lng", "116.44")));
        // The caller's own address is echoed back with the location.
        return map("status", 0, "message", "ok", "result", map("ip", q.ip, "location", at));
    }

    private Object weather(Req q) throws Refusal {
        String city = q.s("cityName");
        JsonObject best = null;
        for (JsonObject w : all("weather")) {
            String c = str(w, "city");
            // The longest stored city name that prefixes the requested one wins: with cities "A"
            // and "AB", a request for "ABC" gets "AB".
            if (city.startsWith(c) && (best == null || c.length() > str(best, "city").length())) {
                best = w;
            }
        }
        if (best == null) {
            throw new Refusal("暂无该城市的天气信息");
        }
        return map("city", str(best, "city"), "condition",
                map("condition", str(best, "condition"), "temp", str(best, "temp"), "icon", str(best, "icon")));
    }

    private Object home(JsonObject region) {
        List<JsonObject> notices = all("notices");
        // create_time is compared as text, which follows time order for values in the fixed TIME
        // pattern; newest first.
        notices.sort(Comparator.comparing((JsonObject n) -> str(n, "create_time")).reversed());
        List<Object> notice = new ArrayList<>();
        // At most five notices on the home page.
        for (JsonObject n : notices.subList(0, Math.min(5, notices.size()))) {
            notice.add(map("id", n.get("id"), "title", str(n, "title")));
        }
        List<Object> banners = new ArrayList<>();
        // The region object must carry a banners array, which regionData then strips from the
        // region sent.
        for (JsonElement cover : region.getAsJsonArray("banners")) {
            banners.add(map("cover", cover.getAsString()));
        }
        return map("region", regionData(region), "notice", notice, "bannerList", banners);
    }

    private JsonObject region(int id) throws Refusal {
        JsonObject r = find("regions", o -> o.get("id").getAsInt() == id);
        if (r == null) {
            throw new Refusal("区域不存在");
        }
        return r;
    }

    private static JsonObject regionData(JsonObject region) {
        // Works on a copy so the seed region keeps its banners for later home calls.
        JsonObject r = region.deepCopy();
        r.remove("banners");
        return r;
    }

    private Object regionFind(Req q) {
        String name = q.s("name");
        List<Object> found = new ArrayList<>();
        for (JsonObject r : near(all("regions"), q.position())) {
            // An empty name matches every region, since every string contains "".
            if (str(r, "name").contains(name) || str(r, "address").contains(name)) {
                found.add(regionData(r));
            }
        }
        return found;
    }

    private Object notices(Req q) {
        List<JsonObject> list = all("notices");
        // Newest first, ten per page unless pageSize says otherwise.
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "create_time")).reversed());
        return page(list, q, 10);
    }

    private Object sites(Req q) {
        String region = q.s("regionId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : all("sites")) {
            // An empty regionId lists sites of every region.
            if (region.isEmpty() || str(s, "region_id").equals(region)) {
                list.add(s);
            }
        }
        return page(list, q, 20);
    }

    private Object nearby(Req q) {
        String name = q.s("name"), region = q.s("regionId"), type = q.s("typeId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : all("nearbyPlaces")) {
            // Each filter applies only when its parameter is given; the name matches as a
            // substring.
            if ((region.isEmpty() || str(s, "region_id").equals(region))
                    && (type.isEmpty() || str(s, "type_id").equals(type))
                    && (name.isEmpty() || str(s, "name").contains(name))) {
                list.add(s);
            }
        }
        // Sorted by distance before paging, so page 1 holds the nearest places.
        return page(near(list, q.position()), q, 20);
    }

    private Object feedback(Req q) throws Refusal {
        String content = q.s("content");
        if (content.isEmpty() || content.length() > 200) {
            throw new Refusal("反馈内容应为1到200个字");
        }
        // Kept in memory only; userId is 0 when no valid token came with the request.
        feedback.add(map("userId", q.user == null ? 0 : q.user.id, "phone", q.s("phone"),
                "content", content, "create_time", format(now(), TIME)));
        LOG.info("feedback from " + q.s("phone") + ": " + content);
        return "感谢您的反馈";
    }

    // ---- car parks, charging stations, cars

    private Object carParks(Req q) {
        String region = q.s("regionId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : all("carParks")) {
            // Exact match, so an empty regionId lists only car parks with an empty or missing
            // region_id.
            if (str(p, "region_id").equals(region)) {
                JsonObject c = p.deepCopy();
                // surplus gets the seed object p, not the copy c, because it compares bookings'
                // car parks by identity.
                c.addProperty("surplus_count", surplus(p));
                c.addProperty("total_num", p.get("park_count").getAsInt());
                list.add(c);
            }
        }
        // Sorted by distance when a position is given; not paged.
        return near(list, q.position());
    }

    private Object chargeStations(Req q) {
        String region = q.s("regionId");
        List<JsonObject> list = new ArrayList<>();
        // near returns copies, so adding car_park_name below leaves the seed untouched.
        for (JsonObject s : near(all("chargeStations"), q.position())) {
            if (str(s, "region_id").equals(region)) {
                // Compares the JSON values, so both ids must be of the same JSON type to match.
                JsonObject park = find("carParks", p -> p.get("id").equals(s.get("car_park_id")));
                s.addProperty("car_park_name", park == null ? "" : str(park, "name"));
                list.add(s);
            }
        }
        return page(list, q, 20);
    }

    private Object byParkNo(Req q) throws Refusal {
        // Scanning a car park's code sends its park_no; an unknown one is refused.
        JsonObject p = find("carParks", o -> str(o, "park_no").equals(q.s("carParkNo")));
        if (p == null) {
            throw new Refusal("无效的停车场二维码");
        }
        return map("id", p.get("id"), "name", str(p, "name"), "address", str(p, "address"),
                "latitude", str(p, "latitude"), "longitude", str(p, "longitude"), "parkNo", str(p, "park_no"),
                "regionId", p.get("region_id"), "isOpen", p.get("is_open").getAsInt(), "parkCount", p.get("park_count"),
                "freeCount", surplus(p), "makeRate", num(p, "make_rate"), "regularUnit", p.get("regular_unit").getAsInt(),
                "makeStartTime", str(p, "make_start_time"), "makeEndTime", str(p, "make_end_time"),
                "makeRange", p.get("make_range").getAsInt(), "overtimeRate", num(p, "overtime_rate"),
                "overtimeUnit", p.get("overtime_unit").getAsInt(), "minCost", num(p, "min_cost"),
                "leadTime", p.get("lead_time").getAsInt());
    }

    private Object myVehicles(Req q) {
        List<Object> list = new ArrayList<>();
        for (Car c : cars) {
            if (c.userId == q.user.id) {
                list.add(carData(c.id, c.no));
            }
        }
        return list;
    }

    private Object addVehicle(Req q) throws Refusal {
        // Normalised to upper case first, so a plate bound in lower case is found in either case.
        String no = plate(q.s("vehicleNo"));
        Car known = find(cars, c -> c.no.equals(no));
        if (known != null) {
            // A plate can be bound to one user only; the message says whether it is the caller's
            // own.
            throw new Refusal(known.userId == q.user.id ? "该车辆已绑定" : "该车牌已被其他用户绑定");
        }
        Car c = new Car();
        c.id = ++ids;
        c.userId = q.user.id;
        c.no = no;
        cars.add(c);
        return "添加成功";
    }

    private Object delVehicle(Req q) throws Refusal {
        int id = q.i("id");
        // Only the caller's own car can be removed; another user's id reads as not found.
        Car c = find(cars, o -> o.id == id && o.userId == q.user.id);
        if (c == null) {
            throw new Refusal("车辆不存在");
        }
        cars.remove(c);
        return "删除成功";
    }

    private Object vehicleByNo(Req q) throws Refusal {
        String no = plate(q.s("vehicleNo"));
        Car c = find(cars, o -> o.no.equals(no));
        // Found if any user has bound it or if it is inside a car park now; a car only inside
        // reports id 0.
        if (c == null && openParking(no) == null) {
            throw new Refusal("未查询到该车辆");
        }
        return carData(c == null ? 0 : c.id, no);
    }

    private static String plate(String s) throws Refusal {
        String no = s.toUpperCase(Locale.ROOT);
        // One CJK ideograph, a hyphen, then 5 to 7 letters or digits, checked after upper-casing.
        if (!no.matches("[\\u4e00-\\u9fa5]-[A-Z0-9]{5,7}")) {
            throw new Refusal("车牌号格式不正确");
        }
        return no;
    }

    private Map<String, Object> carData(int id, String no) {
        Parking p = openParking(no);
        JsonObject at = p == null ? null : p.park;
        // state is "1" while the car is inside and "0" otherwise; the location fields stay empty
        // when it is out.
        return map("id", id, "vehicle_no", no, "state", p == null ? "0" : "1",
                "region_name", at == null ? "" : str(find("regions", r -> r.get("id").equals(at.get("region_id"))), "name"),
                "latitude", at == null ? "" : str(at, "latitude"), "longitude", at == null ? "" : str(at, "longitude"));
    }

    private int surplus(JsonObject park) {
        // The seed's occupied count is the base; bookings and stays on this server add to it.
        int used = park.get("occupied").getAsInt();
        for (Booking b : bookings) {
            refresh(b);
            // Unpaid (0) and paid but not yet entered (1) bookings each hold a space; once entered
            // (2) the car is counted through its open parking instead, so it isn't counted twice.
            if (b.park == park && (b.status == 0 || b.status == 1)) {
                used++;
            }
        }
        for (Parking p : parkings) {
            if (p.park == park && p.status == 1) {
                used++;
            }
        }
        // Never below 0: park_count 50, occupied 40, three held bookings and two cars inside leave
        // 5.
        return Math.max(0, park.get("park_count").getAsInt() - used);
    }

    private Parking openParking(String no) {
        // First open stay of this plate anywhere; carEnters keeps a plate to one open stay.
        return find(parkings, p -> p.status == 1 && p.no.equals(no));
    }

    // ---- bookings, leaving, parking orders, payment

    private Object subscribe(Req q) throws Refusal {
        int parkId = q.i("carParkId");
        JsonObject park = find("carParks", o -> o.get("id").getAsInt() == parkId);
        if (park == null) {
            throw new Refusal("停车场不存在");
        }
        // is_open is compared as text here, so the JSON values 1 and "1" both pass.
        if (!"1".equals(str(park, "is_open"))) {
            throw new Refusal("该停车场暂不支持预约");
        }
        // Taken as sent, without plate's upper-casing, so it must match the bound plate exactly.
        String no = q.s("vehicleNo");
        if (find(cars, c -> c.no.equals(no) && c.userId == q.user.id) == null) {
            throw new Refusal("请先绑定该车辆");
        }
        for (Booking b : bookings) {
            refresh(b);
            // Statuses 0 to 2 (unpaid, paid, in the car park) block a new booking; refresh first
            // turns an expired paid one into 11, so it no longer blocks.
            if (b.no.equals(no) && b.status >= 0 && b.status <= 2) {
                throw new Refusal("该车辆已有进行中的预约");
            }
        }
        // Both times are parsed strictly in TIME; a bad one refuses naming the text.
        long in = parse(q.s("appointmentInTime")), out = parse(q.s("appointmentOutTime"));
        // Whole minutes, truncated; from 10:00:00 to 11:29:59 gives 89.
        long minutes = (out - in) / MINUTE;
        if (out <= in) {
            throw new Refusal("入场时间要早于出场时间");
        } else if (minutes < 60) {
            throw new Refusal("预约最短停车时间为60分钟");
        } else if (minutes > 300) {
            throw new Refusal("预约最长停车时间为300分钟");
        }
        // Checked after every other rule, so a full car park is reported only for an otherwise
        // valid booking.
        if (surplus(park) <= 0) {
            throw new Refusal("车位已满");
        }
        Booking b = new Booking();
        b.id = ++ids;
        b.userId = q.user.id;
        b.park = park;
        b.no = no;
        b.in = in;
        b.out = out;
        b.created = now();
        b.number = "YY" + format(b.created, "yyyyMMddHHmmss") + b.id;
        // Charged at the booking rate per regular_unit: 90 minutes with a 30-minute unit at 5 per
        // unit is 3 × 5 = 15.
        b.fee = fee(minutes, park, "regular_unit", "make_rate");
        bookings.add(b);
        return map("id", b.id, "appointmentFee", b.fee);
    }

    private Object subscribeList(Req q) {
        List<Object> list = new ArrayList<>();
        // Walks backwards so the newest bookings come first.
        for (int i = bookings.size() - 1; i >= 0; i--) {
            Booking b = bookings.get(i);
            refresh(b);
            if (b.userId == q.user.id) {
                list.add(map("id", b.id, "status", b.status, "create_time", format(b.created, TIME),
                        "car_park_name", str(b.park, "name"), "appointment_in_time", format(b.in, TIME),
                        "appointment_out_time", format(b.out, TIME)));
            }
        }
        return page(list, q, 20);
    }

    private Object detail(Booking b) {
        return map("id", b.id, "status", b.status, "create_time", format(b.created, TIME),
                "car_park_name", str(b.park, "name"), "vehicle_no", b.no,
                "appointment_in_time", format(b.in, TIME), "appointment_out_time", format(b.out, TIME),
                "real_in_time", b.realIn == 0 ? null : format(b.realIn, TIME),
                "real_out_time", b.realOut == 0 ? null : format(b.realOut, TIME),
                "appointment_fee", money(b.fee), "overtime_fee", b.overtimeFee == null ? null : money(b.overtimeFee),
                "refun_fee", b.refund == null ? null : money(b.refund));
    }

    private Object cancelSubscribe(Req q) throws Refusal {
        Booking b = booking(q);
        // A paid booking gets its refund worked out now; an unpaid one (0) is cancelled with
        // nothing to refund.
        if (b.status == 1) {
            b.refund = cancelFees(b)[1];
        } else if (b.status != 0) {
            throw new Refusal("该预约当前不能取消");
        }
        // 10 marks cancelled; no later step in these routes leaves it.
        b.status = 10;
        return "取消成功";
    }

    private Object cancelFree(Req q) throws Refusal {
        Booking b = booking(q);
        if (b.status != 1) {
            throw new Refusal("该预约当前不能取消");
        }
        // Only reports what cancelling would cost; the booking is left unchanged.
        double[] f = cancelFees(b);
        return map("appointmentFee", b.fee, "collectFee", f[0], "refunFee", f[1],
                "minCost", num(b.park, "min_cost"), "leadLime", b.park.get("lead_time").getAsInt());
    }

    /**
     * {fee kept, refund}: free until lead_time minutes before entry, then the minimum cost, and
     * after the entry time the booking rate for the time gone, never more than was paid.
     */
    private double[] cancelFees(Booking b) {
        // With lead_time 30, min_cost 2, fee 15, entry 10:00, rate 5 per 30 minutes: at 9:20
        // nothing is kept; at 9:45 2 is kept and 13 refunded; at 10:40 the 40 minutes cost 2
        // units, 10, so 10 is kept and 5 refunded.
        long now = now();
        double kept;
        if (now <= b.in - b.park.get("lead_time").getAsLong() * MINUTE) {
            kept = 0;
        } else if (now < b.in) {
            kept = num(b.park, "min_cost");
        } else {
            kept = Math.max(num(b.park, "min_cost"), fee((now - b.in) / MINUTE, b.park, "regular_unit", "make_rate"));
        }
        // The amount kept never exceeds what was paid, so the refund never goes below 0.
        kept = Math.min(kept, b.fee);
        return new double[]{kept, round(b.fee - kept)};
    }

    private Object leave(Req q) throws Refusal {
        // The exit gate identifies the car park by park_no and the car by plate.
        JsonObject park = find("carParks", o -> str(o, "park_no").equals(q.s("carParkNo")));
        if (park == null) {
            throw new Refusal("无效的停车场编号");
        }
        String no = q.s("vehicleNo");
        Parking p = openParking(no);
        // p.park and park are both the seed's own object, so identity shows it is the same car
        // park.
        if (p == null || p.park != park) {
            throw new Refusal("未查询到该车辆在本停车场的入场记录");
        }
        p.out = now();
        p.status = 2;
        if (p.userId == 0) {
            // A stay that had no owner at entry belongs to whoever checks the car out.
            p.userId = q.user.id;
        }
        Map<String, Object> order = map("carParkName", str(park, "name"), "vehicleNo", no, "bookNumber", p.number,
                "realInTime", format(p.in, TIME), "realOutTime", format(p.out, TIME));
        Booking b = bookingById(p.bookingId);
        long over;
        if (b != null) {
            // Overtime runs from the booked exit and counts started minutes: leaving 61 seconds
            // late gives (61000 + 59999) / 60000 = 2; leaving early gives 0.
            over = Math.max(0, (p.out - b.out + MINUTE - 1) / MINUTE);
            b.realOut = p.out;
            b.overtimeLong = over;
            b.overtimeFee = fee(over, park, "overtime_unit", "overtime_rate");
            // 3 awaits an overtime payment; 5 ends the booking with nothing more to pay.
            b.status = b.overtimeFee > 0 ? 3 : 5;
            p.fee = b.overtimeFee;
            order.put("id", b.id);
            order.put("appointmentFee", b.fee);
            order.put("refunFee", b.refund == null ? 0.0 : b.refund);
        } else {
            // A temporary stay pays for its whole time, rounded up to the minute, at the overtime
            // rate and unit.
            over = (p.out - p.in + MINUTE - 1) / MINUTE;
            p.fee = fee(over, park, "overtime_unit", "overtime_rate");
            order.put("id", p.id);
            order.put("appointmentFee", 0.0);
            order.put("refunFee", 0.0);
        }
        // A stay with no fee is settled at once; otherwise notifyPaid settles it.
        p.paid = p.fee == 0;
        order.put("overtimeFee", money(p.fee));
        order.put("overtimeLong", over);
        return order;
    }

    private Object parkingList(Req q) throws Refusal {
        // Status defaults to 1 (inside); 2 lists finished stays.
        int status = q.i("status", 1);
        // userId may be omitted; any value other than the caller's own is refused.
        if (q.i("userId", q.user.id) != q.user.id) {
            throw new Refusal("无权查看该用户的订单");
        }
        List<Object> list = new ArrayList<>();
        for (int i = parkings.size() - 1; i >= 0; i--) {
            Parking p = parkings.get(i);
            // Only temporary stays; parkings from bookings appear through the booking routes.
            if (p.userId == q.user.id && p.bookingId == 0 && p.status == status) {
                list.add(map("id", p.id, "status", p.status, "parkName", str(p.park, "name"), "vehicleNo", p.no,
                        "inTime", format(p.in, TIME), "outTime", p.status == 2 ? format(p.out, TIME) : null,
                        "ssMoney", p.status == 2 ? money(p.fee) : null));
            }
        }
        return page(list, q, 20);
    }

    private Object pendingCount(Req q) {
        int booked = 0, temporary = 0;
        for (Booking b : bookings) {
            refresh(b);
            // Counts bookings awaiting a payment: the booking fee (0) or an overtime fee (3).
            if (b.userId == q.user.id && (b.status == 0 || b.status == 3)) {
                booked++;
            }
        }
        for (Parking p : parkings) {
            if (p.userId == q.user.id && p.bookingId == 0 && p.status == 2 && !p.paid) {
                temporary++;
            }
        }
        return map("subscribe_num", booked, "temporary_num", temporary);
    }

    private Object unifiedOrder(Req q) throws Refusal {
        String type = q.s("orderType");
        int id = q.i("relationId");
        // The id can name a booking or a temporary parking; one shared counter makes ids unique,
        // so at most one of b and p matches.
        Booking b = bookingById(id);
        if (b != null && b.userId != q.user.id) {
            b = null;
        }
        if (b != null) {
            refresh(b);
        }
        Parking p = find(parkings, o -> o.id == id && o.bookingId == 0 && o.userId == q.user.id);
        double amount;
        String subject;
        // The pair of order type and current state decides what is charged; any other combination,
        // including an already-paid order, is refused.
        if ("subscribe".equals(type) && b != null && b.status == 0) {
            amount = b.fee;
            subject = "停车预约费用";
        } else if ("overtime".equals(type) && b != null && b.status == 3) {
            amount = b.overtimeFee;
            subject = "停车超时费用";
        } else if ("overtime".equals(type) && p != null && p.status == 2 && !p.paid) {
            amount = p.fee;
            subject = "临时停车费用";
        } else {
            throw new Refusal("订单不存在或无需支付");
        }
        PayOrder o = new PayOrder();
        // Increments the shared counter even if the pay way is refused below.
        o.tradeNo = "PO" + format(now(), "yyyyMMddHHmmss") + (++ids);
        o.orderType = type;
        o.relationId = id;
        String way = q.s("payWay");
        Object reply;
        if ("weChatApp".equals(way)) {
            // A TreeMap keeps keys sorted, the order join needs for the string to be signed.
            Map<String, String> wx = new TreeMap<>();
            wx.put("partnerid", PARTNER_ID);
            wx.put("prepayid", "wx" + o.tradeNo);
            wx.put("noncestr", hex(16));
            wx.put("timestamp", String.valueOf(now() / 1000));
            wx.put("package", "Sign=WXPay");
            // MD5 over the sorted "k=v&..." pairs plus "&key=" and the merchant key, upper-cased;
            // paySign is added afterwards, so it isn't part of what it signs.
            wx.put("paySign", md5(join(wx, false) + "&key=" + merchantKey).toUpperCase(Locale.ROOT));
            reply = wx;
        } else if ("alipayApp".equals(way)) {
            Map<String, String> ali = new TreeMap<>();
            ali.put("app_id", ALIPAY_APP_ID);
            ali.put("biz_content", gson.toJson(map("out_trade_no", o.tradeNo, "total_amount", money(amount),
                    "subject", subject, "product_code", "QUICK_MSECURITY_PAY")));
            ali.put("charset", "utf-8");
            ali.put("method", "alipay.trade.app.pay");
            ali.put("sign_type", "RSA2");
            ali.put("timestamp", format(now(), TIME));
            ali.put("version", "1.0");
            // Signed over the sorted, unencoded pairs; sign then joins the map in its sorted place
            // and the whole is sent URL-encoded as one string.
            ali.put("sign", rsaSign(join(ali, false)));
            reply = join(ali, true);
        } else {
            throw new Refusal("不支持的支付方式");
        }
        // Recorded only once a supported pay way built a reply; it stays unpaid until notifyPaid.
        payOrders.add(o);
        LOG.info("pay order " + o.tradeNo + ": " + type + " " + id + ", " + money(amount) + " by " + way);
        return reply;
    }

    private Booking booking(Req q) throws Refusal {
        // A missing or non-numeric subscribeId becomes -1, which no booking has, so it ends in the
        // same refusal as an unknown id.
        Booking b = bookingById(q.i("subscribeId", -1));
        if (b == null || b.userId != q.user.id) {
            throw new Refusal("订单不存在");
        }
        refresh(b);
        return b;
    }

    private Booking bookingById(int id) {
        return find(bookings, b -> b.id == id);
    }

    /**
     * A paid booking whose exit time has passed with the car never in becomes 11.
     */
    private void refresh(Booking b) {
        // Expiry is worked out lazily whenever a booking is read, not on a timer, so each reader
        // calls this first.
        if (b.status == 1 && now() > b.out) {
            b.status = 11;
        }
    }

    /**
     * rate per unit minutes, a started unit counting whole.
     */
    private static double fee(long minutes, JsonObject park, String unit, String rate) {
        // Unit lengths come from the seed and must be above 0.
        long u = park.get(unit).getAsLong();
        // Started units count whole and the result is rounded to cents: 61 minutes with a
        // 30-minute unit is 3 units; 0 minutes costs 0.
        return round(((minutes + u - 1) / u) * num(park, rate));
    }

    // ---- helpers

    private long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        // The list is new but holds the seed's own objects, which identity comparisons rely on;
        // changing one changes the seed.
        for (JsonElement e : seed.getAsJsonArray(name)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject find(String name, Predicate<JsonObject> test) {
        return find(all(name), test);
    }

    /**
     * Returns the first match in list order, or null.
     */
    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Copies of the items, each with its distance in metres from the position, nearest first;
     * unchanged order without a position.
     */
    private static List<JsonObject> near(List<JsonObject> items, double[] at) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : items) {
            // Each item is copied before distance is added, so the seed stays unchanged.
            JsonObject c = o.deepCopy();
            if (at != null) {
                c.addProperty("distance", distance(at[0], at[1], num(o, "latitude"), num(o, "longitude")));
            }
            list.add(c);
        }
        if (at != null) {
            // The sort is stable, so items at equal distance keep their stored order.
            list.sort(Comparator.comparingLong((JsonObject o) -> o.get("distance").getAsLong()));
        }
        return list;
    }

    private static JsonObject nearest(List<JsonObject> items, double[] at) {
        // Computes distances without copying; the first item stands when no position is given.
        return at == null ? items.get(0) : items.stream()
                .min(Comparator.comparingLong((JsonObject o) -> distance(at[0], at[1], num(o, "latitude"), num(o, "longitude"))))
                .get();
    }

    private static long distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine distance on a sphere of radius 6371000 m, rounded to whole metres: 0.01° of
        // latitude gives about 1112.
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private static Map<String, Object> page(List<?> all, Req q, int defaultSize) {
        // Pages count from 1; a pageNum or pageSize below 1 becomes 1.
        int num = Math.max(1, q.i("pageNum", 1)), size = Math.max(1, q.i("pageSize", defaultSize));
        // Long arithmetic keeps a huge page number from overflowing; a page past the end gives an
        // empty data list with the full total: 23 items, size 10, page 3 gives items 20 to 22.
        int from = (int) Math.min(all.size(), (long) (num - 1) * size), to = (int) Math.min(all.size(), (long) from + size);
        // Copied so the reply doesn't hold a view into the source list.
        return map("data", new ArrayList<>(all.subList(from, to)), "total", all.size());
    }

    /**
     * Takes alternating keys and values; the LinkedHashMap keeps their order in the JSON sent.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private static String str(JsonObject o, String key) {
        // A null object or a missing key gives "", so callers can compare without null checks.
        return o == null || !o.has(key) ? "" : o.get(key).getAsString();
    }

    private static double num(JsonObject o, String key) {
        // A missing key reaches parseDouble as "" and throws, which handle turns into a 500 reply.
        return Double.parseDouble(str(o, key));
    }

    private static double round(double x) {
        // Rounds to cents: 12.3456 becomes 12.35.
        return Math.round(x * 100) / 100.0;
    }

    private static String money(double x) {
        // Locale.ROOT keeps a dot as the decimal mark whatever the default locale is.
        return String.format(Locale.ROOT, "%.2f", x);
    }

    private static String format(long millis, String pattern) {
        // A fresh SimpleDateFormat on every call, since one instance can't be shared between
        // threads; it uses the default time zone.
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }

    private static long parse(String time) throws Refusal {
        SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.ROOT);
        // Strict parsing refuses out-of-range fields, such as month 13, instead of rolling them
        // over.
        f.setLenient(false);
        try {
            return f.parse(time).getTime();
        } catch (ParseException e) {
            throw new Refusal("时间格式错误：" + time);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            // Two hex digits per byte, negative bytes included, so 16 bytes give 32 characters.
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String hash(String text) {
        // 64 hex characters; the stored password hash.
        return digest("SHA-256", text);
    }

    private static String md5(String text) {
        return digest("MD5", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (GeneralSecurityException e) {
            // Raised only if the runtime lacks the algorithm.
            throw new IllegalStateException(e);
        }
    }

    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return s.toString();
    }

    private String rsaSign(String text) {
        try {
            if (alipayKeys == null) {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                // 2048-bit keys from the server's own SecureRandom; every signature for the rest
                // of the run uses this pair.
                g.initialize(2048, random);
                alipayKeys = g.generateKeyPair();
            }
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(alipayKeys.getPrivate());
            sig.update(text.getBytes(StandardCharsets.UTF_8));
            // SHA256withRSA over the UTF-8 text, sent as standard Base64.
            return Base64.getEncoder().encodeToString(sig.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
