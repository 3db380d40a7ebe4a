/*
 * API stand-in: a small working replacement of the app's own HTTP API, which cannot be had here.
 * Plain Java on the JDK's HTTP server (run on Java 17; the source stays at language level 8 so the
 * Maven test build compiles it too), bound to 127.0.0.1 only, in one file so that it runs with the
 * single-file launcher:
 *
 *     java stubs/server/apistandin/ApiServer.java --port 18080 --data stubs/server/data.txt
 *
 * and from tests as ApiServer.start(0, path) (port 0 takes a free port; see port(), baseUrl(), stop()).
 * Methods are reached as /api/<method>[_<version>].jsp, the form ApiRequest builds. Parameters are read
 * from the query string, a form or JSON body, and the JSON object in "_data" (the signed post params).
 * Answers are JSON: an object, a page {"count","totalCount","data"} (no "data" past the last page), or
 * {"error_code":N,"message":"..."} with HTTP 200, the form ApiHelper.checkResponse reads.
 * Content comes from the text data file; users, babies and growth records live in memory.
 * It also serves /img/<name>.png (a small generated PNG), /item.htm?id= (a goods page) and
 * /tbk.htm (the affiliate link that tbk_get derives, redirecting to the goods page).
 */
package apistandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class ApiServer {

    /** Error codes, as the app's screens read them. */
    static final int ERR_PARAM = 2001;
    static final int ERR_EXISTS = 2003;
    static final int ERR_NO_DATA = 2004;
    static final int ERR_NOT_LOGGED_IN = 2007;
    static final int ERR_TOKEN_INVALID = 2008;
    /** Login: account locked. Baby update/delete: baby missing. Growth add/update: date in the future. */
    static final int ERR_2009 = 2009;
    /** Baby or growth update: another record already has these values. */
    static final int ERR_DUPLICATE = 2010;
    static final int ERR_LOGIN = 2011;

    static final long TOKEN_SECONDS = 30L * 24 * 3600;
    static final int LOCK_AFTER_FAILURES = 5;
    static final long LOCK_MILLIS = 10L * 60 * 1000;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Data data;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean verbose;
    private final CountDownLatch stopped = new CountDownLatch(1);

    // Accounts; every access holds the lock.
    private final Object lock = new Object();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private long nextUserId = 10001;
    private long nextBabyId = 1;
    private long nextGrowthId = 1;

    private ApiServer(int port, Data data) throws IOException {
        this.data = data;
        registerMethods();
        for (SeedUser s : data.seedUsers) {
            seed(s);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        return new ApiServer(port, Data.load(dataFile));
    }

    public static ApiServer start(int port, String dataFile) throws IOException {
        return start(port, Paths.get(dataFile));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The URL to hand to EnvironmentConfig.setServerUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        stopped.countDown();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = 18080;
        String dataFile = "stubs/server/data.txt";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                dataFile = args[i + 1];
            } else {
                throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        ApiServer s = start(port, dataFile);
        s.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("API stand-in listening on " + s.baseUrl() + " (data: " + dataFile + ")");
        s.stopped.await();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = readParams(ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            if (path.startsWith("/api/") && path.endsWith(".jsp")) {
                String name = path.substring(5, path.length() - 4).replaceFirst("_\\d+$", "");
                Method m = methods.get(name);
                String body;
                if (m == null) {
                    status = 404;
                    body = Json.write(error(ERR_PARAM, "未知的接口：" + name));
                } else {
                    body = call(m, new Call(params, base));
                }
                send(ex, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                byte[] png = images.computeIfAbsent(path.substring(5), ApiServer::png);
                send(ex, status, "image/png", png);
            } else if (path.equals("/item.htm")) {
                Goods g = data.goodsByItemId.get(params.getOrDefault("id", ""));
                if (g == null) {
                    status = 404;
                    send(ex, status, "text/plain; charset=utf-8", "商品不存在".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, status, "text/html; charset=utf-8", itemPage(g, base).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/tbk.htm") && data.goodsByItemId.containsKey(params.getOrDefault("item_id", ""))) {
                status = 302;
                ex.getResponseHeaders().set("Location", base + "/item.htm?id=" + enc(params.get("item_id")));
                ex.sendResponseHeaders(status, -1);
            } else {
                status = 404;
                send(ex, status, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            status = 500;
            send(ex, status, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status);
            }
            ex.close();
        }
    }

    private String call(Method m, Call c) {
        try {
            return Json.write(m.call(c));
        } catch (ApiError e) {
            return Json.write(error(e.code, e.getMessage()));
        }
    }

    private static Map<String, Object> error(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("error_code", code);
        m.put("message", message);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string, then a form or JSON body, then the JSON object in "_data"; later values win. */
    static Map<String, String> readParams(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        if (raw.length > 0) {
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") || body.trim().startsWith("{")) {
                params.putAll(Json.parseFlatObject(body));
            } else {
                parseForm(body, params);
            }
        }
        String d = params.get("_data");
        if (d != null && d.trim().startsWith("{")) {
            params.putAll(Json.parseFlatObject(d));
        }
        return params;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String itemPage(Goods g, String base) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(g.title) + "</title></head><body>"
                + "<img src=\"" + base + "/img/goods_" + g.id + ".png\" width=\"200\" height=\"200\">"
                + "<h1>" + html(g.title) + "</h1><p>价格：¥" + html(g.price) + "（原价 ¥" + html(g.originalPrice) + "）</p>"
                + "<p>商品编号：" + html(g.itemId) + "</p></body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 64x64 PNG of one colour taken from the name, written by hand (no image library). */
    static byte[] png(String name) {
        int h = name.hashCode();
        int r = 140 + (h & 0x5f), g = 140 + ((h >> 8) & 0x5f), b = 140 + ((h >> 16) & 0x5f);
        int size = 64;
        byte[] rows = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            rows[i++] = 0;
            for (int x = 0; x < size; x++) {
                rows[i++] = (byte) r;
                rows[i++] = (byte) g;
                rows[i++] = (byte) b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, body.length);
        out.writeBytes(t);
        out.writeBytes(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    // ------------------------------------------------------------------ methods

    interface Method {
        Object call(Call c) throws ApiError;
    }

    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One API call: its parameters and the server's base URL as the client reached it. */
    static final class Call {
        final Map<String, String> params;
        final String base;

        Call(Map<String, String> params, String base) {
            this.params = params;
            this.base = base;
        }

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        String required(String name) throws ApiError {
            String v = str(name);
            if (v.isEmpty()) {
                throw new ApiError(ERR_PARAM, "缺少参数：" + name);
            }
            return v;
        }

        long number(String name, long def) throws ApiError {
            String v = str(name);
            if (v.isEmpty()) {
                return def;
            }
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw new ApiError(ERR_PARAM, "参数不是整数：" + name);
            }
        }

        long requiredNumber(String name) throws ApiError {
            required(name);
            return number(name, 0);
        }

        String token() {
            for (String k : new String[]{"_access_token", "access_token", "token"}) {
                if (!str(k).isEmpty()) {
                    return str(k);
                }
            }
            return "";
        }
    }

    private void registerMethods() {
        methods.put("login", this::login);
        methods.put("register", this::register);
        methods.put("user_info", this::userInfo);

        methods.put("baby_list", this::babyList);
        methods.put("baby_add", this::babyAdd);
        methods.put("baby_update", this::babyUpdate);
        methods.put("baby_delete", this::babyDelete);
        methods.put("baby_growth_list", this::growthList);
        methods.put("baby_growth_add", this::growthAdd);
        methods.put("baby_growth_update", this::growthUpdate);
        methods.put("baby_growth_delete", this::growthDelete);

        methods.put("food_category_list", c -> page(c, data.foodCategories, x -> foodCategoryJson(x, c)));
        methods.put("food_list", c -> {
            long cat = c.requiredNumber("category_id");
            return page(c, filter(data.foods, f -> f.categoryId == cat), f -> foodJson(f, c));
        });
        methods.put("food_search", c -> {
            String q = c.required("q").toLowerCase(Locale.ROOT);
            return page(c, filter(data.foods, f -> contains(f.name, q) || contains(f.alias, q)), f -> foodJson(f, c));
        });
        methods.put("food_detail", c -> foodJson(find(data.foods, f -> f.id == c.requiredNumber("id"), "食物不存在"), c));

        methods.put("recipe_list", c -> {
            long cat = c.requiredNumber("category_id");
            return page(c, filter(data.recipes, r -> r.categoryId == cat), r -> recipeJson(r, c));
        });
        methods.put("recipe_detail", c -> recipeJson(find(data.recipes, r -> r.id == c.requiredNumber("id"), "菜谱不存在"), c));
        methods.put("yuezican_diet", this::diet);

        methods.put("baby_game_list", c -> {
            long begin = c.number("month_begin", 0);
            long end = c.number("month_end", Integer.MAX_VALUE);
            return page(c, filter(data.games, g -> g.monthBegin <= end && g.monthEnd >= begin), ApiServer::gameJson);
        });
        methods.put("baby_game_detail", c -> gameJson(find(data.games, g -> g.id == c.requiredNumber("id"), "游戏不存在")));

        methods.put("goods_category_list", this::goodsCategoryList);
        methods.put("goods_list", c -> {
            long cat = c.requiredNumber("category_id");
            return page(c, filter(data.goods, g -> g.categoryId == cat), g -> goodsJson(g, c));
        });
        methods.put("goods_tag_list", this::goodsTagList);
        methods.put("store_query", this::storeQuery);
        methods.put("store_search_hot_list", this::hotWords);
        methods.put("store_goods_price_history_list", this::priceHistory);
        methods.put("tbk_get", this::tbk);
        methods.put("goods_zdm_list", this::zdm);
        methods.put("ad_list", this::adList);
    }

    // ---- accounts

    private Object login(Call c) throws ApiError {
        String phone = c.required("phone");
        String password = c.params.getOrDefault("password", "");
        synchronized (lock) {
            User u = usersByPhone.get(phone);
            if (u == null) {
                throw new ApiError(ERR_LOGIN, "手机号或密码错误");
            }
            long now = System.currentTimeMillis();
            if (u.lockedUntil > now) {
                throw new ApiError(ERR_2009, "密码错误次数过多，账号已锁定，请稍后再试");
            }
            if (!u.passwordHash.equals(hash(u.phone, password))) {
                if (++u.failures >= LOCK_AFTER_FAILURES) {
                    u.failures = 0;
                    u.lockedUntil = now + LOCK_MILLIS;
                }
                throw new ApiError(ERR_LOGIN, "手机号或密码错误");
            }
            u.failures = 0;
            return userJson(u, newSession(u), false, c);
        }
    }

    private Object register(Call c) throws ApiError {
        String phone = c.required("phone");
        String password = c.params.getOrDefault("password", "");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ERR_PARAM, "手机号格式不正确");
        }
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError(ERR_PARAM, "密码长度应为6到20位");
        }
        synchronized (lock) {
            if (usersByPhone.containsKey(phone)) {
                throw new ApiError(ERR_EXISTS, "该手机号已注册");
            }
            User u = addUser(phone, password, "");
            return userJson(u, newSession(u), true, c);
        }
    }

    private Object userInfo(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            return userJson(u, c.token(), false, c);
        }
    }

    private User addUser(String phone, String password, String nickname) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.passwordHash = hash(phone, password);
        u.nickname = nickname.isEmpty() ? "妈妈" + phone.substring(Math.max(0, phone.length() - 4)) : nickname;
        usersByPhone.put(phone, u);
        return u;
    }

    private String newSession(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String token = sb.toString();
        sessions.put(token, new Session(u, System.currentTimeMillis() + TOKEN_SECONDS * 1000));
        return token;
    }

    /** The caller's user; no token answers 2007, an unknown or expired one 2008. Holds the lock. */
    private User user(Call c) throws ApiError {
        String token = c.token();
        if (token.isEmpty()) {
            throw new ApiError(ERR_NOT_LOGGED_IN, "请先登录");
        }
        Session s = sessions.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            throw new ApiError(ERR_TOKEN_INVALID, "登录已过期，请重新登录");
        }
        return s.user;
    }

    private static String hash(String phone, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((phone + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void seed(SeedUser s) {
        synchronized (lock) {
            User u = addUser(s.phone, s.password, s.nickname);
            for (String[] b : s.babies) {
                Baby baby = new Baby(nextBabyId++, b[0], b[1], LocalDate.parse(b[2]), Integer.parseInt(b[3]));
                u.babies.add(baby);
            }
            for (String[] g : s.growths) {
                for (Baby baby : u.babies) {
                    if (baby.name.equals(g[0])) {
                        baby.growths.add(new Growth(nextGrowthId++, baby.id, LocalDate.parse(g[1]),
                                Float.parseFloat(g[2]), Float.parseFloat(g[3])));
                    }
                }
            }
        }
    }

    // ---- babies and growth records

    private Object babyList(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            return page(c, u.babies, ApiServer::babyJson);
        }
    }

    private Object babyAdd(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            Baby in = babyInput(c, 0);
            for (Baby b : u.babies) {
                if (b.name.equals(in.name) && b.birthday.equals(in.birthday)) {
                    throw new ApiError(ERR_EXISTS, "宝宝已存在");
                }
            }
            Baby b = new Baby(nextBabyId++, in.name, in.sex, in.birthday, in.tailing);
            u.babies.add(b);
            return babyJson(b);
        }
    }

    private Object babyUpdate(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            Baby b = baby(u, c.requiredNumber("id"), ERR_2009);
            Baby in = babyInput(c, b.id);
            for (Baby other : u.babies) {
                if (other != b && other.name.equals(in.name) && other.birthday.equals(in.birthday)) {
                    throw new ApiError(ERR_DUPLICATE, "已有同名同生日的宝宝");
                }
            }
            b.name = in.name;
            b.sex = in.sex;
            b.birthday = in.birthday;
            b.tailing = in.tailing;
            return babyJson(b);
        }
    }

    private Object babyDelete(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            Baby b = baby(u, c.requiredNumber("id"), ERR_2009);
            u.babies.remove(b);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.id);
            return m;
        }
    }

    private Baby babyInput(Call c, long id) throws ApiError {
        String name = c.required("name");
        String sex = c.required("sex").toUpperCase(Locale.ROOT);
        if (!sex.equals("M") && !sex.equals("F")) {
            throw new ApiError(ERR_PARAM, "性别应为M或F");
        }
        LocalDate birthday = date(c.required("birthday"));
        if (birthday.isAfter(LocalDate.now())) {
            throw new ApiError(ERR_PARAM, "生日不能晚于今天");
        }
        return new Baby(id, name, sex, birthday, (int) c.number("tailing", 0));
    }

    private static Baby baby(User u, long id, int missingCode) throws ApiError {
        for (Baby b : u.babies) {
            if (b.id == id) {
                return b;
            }
        }
        throw new ApiError(missingCode, "宝宝不存在");
    }

    private Object growthList(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            Baby b = baby(u, c.requiredNumber("baby_id"), ERR_NO_DATA);
            List<Growth> list = new ArrayList<>(b.growths);
            list.sort(Comparator.comparing((Growth g) -> g.date).reversed());
            return page(c, list, g -> growthJson(g, u));
        }
    }

    private Object growthAdd(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            Baby b = baby(u, c.requiredNumber("baby_id"), ERR_NO_DATA);
            Growth in = growthInput(c, b);
            for (Growth g : b.growths) {
                if (g.date.equals(in.date)) {
                    throw new ApiError(ERR_EXISTS, "这一天已有成长记录");
                }
            }
            Growth g = new Growth(nextGrowthId++, b.id, in.date, in.height, in.weight);
            b.growths.add(g);
            return growthJson(g, u);
        }
    }

    private Object growthUpdate(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            long id = c.requiredNumber("id");
            Baby b = growthOwner(u, id);
            Growth g = growth(b, id);
            if (!c.str("baby_id").isEmpty() && c.number("baby_id", 0) != b.id) {
                throw new ApiError(ERR_EXISTS, "成长记录不存在");
            }
            Growth in = growthInput(c, b);
            for (Growth other : b.growths) {
                if (other != g && other.date.equals(in.date)) {
                    throw new ApiError(ERR_DUPLICATE, "这一天已有成长记录");
                }
            }
            g.date = in.date;
            g.height = in.height;
            g.weight = in.weight;
            return growthJson(g, u);
        }
    }

    private Object growthDelete(Call c) throws ApiError {
        synchronized (lock) {
            User u = user(c);
            long id = c.requiredNumber("id");
            Baby b = growthOwner(u, id);
            b.growths.remove(growth(b, id));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            return m;
        }
    }

    private static Baby growthOwner(User u, long growthId) throws ApiError {
        for (Baby b : u.babies) {
            for (Growth g : b.growths) {
                if (g.id == growthId) {
                    return b;
                }
            }
        }
        throw new ApiError(ERR_EXISTS, "成长记录不存在");
    }

    private static Growth growth(Baby b, long id) {
        for (Growth g : b.growths) {
            if (g.id == id) {
                return g;
            }
        }
        throw new IllegalStateException("growth " + id);
    }

    private static Growth growthInput(Call c, Baby b) throws ApiError {
        LocalDate d = date(c.required("date"));
        if (d.isAfter(LocalDate.now())) {
            throw new ApiError(ERR_2009, "测量日期不能晚于今天");
        }
        if (d.isBefore(b.birthday)) {
            throw new ApiError(ERR_PARAM, "测量日期不能早于宝宝生日");
        }
        float height = positive(c, "height");
        float weight = positive(c, "weight");
        return new Growth(0, b.id, d, height, weight);
    }

    private static float positive(Call c, String name) throws ApiError {
        try {
            float v = Float.parseFloat(c.required(name));
            if (v > 0 && v < 1000) {
                return v;
            }
        } catch (NumberFormatException e) {
            // falls through to the error below
        }
        throw new ApiError(ERR_PARAM, "数值不正确：" + name);
    }

    static LocalDate date(String s) throws ApiError {
        try {
            // The app's date picker writes month and day without a leading zero ("2025-9-5").
            String[] ymd = (s.length() > 10 && s.charAt(10) == ' ' ? s.substring(0, 10) : s).split("[- ]");
            return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        } catch (DateTimeException | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            throw new ApiError(ERR_PARAM, "日期格式应为yyyy-MM-dd：" + s);
        }
    }

    // ---- confinement diet

    private Object diet(Call c) throws ApiError {
        long day = c.requiredNumber("day");
        long type = c.number("type", 0);
        Diet d = find(data.diets, x -> x.day == day && x.type == type, "没有这一天的月子餐");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("day", d.day);
        m.put("type", d.type);
        m.put("desc", d.desc);
        m.put("zaocan", recipes(d.breakfast, c));
        m.put("wucan", recipes(d.lunch, c));
        m.put("wancan", recipes(d.dinner, c));
        m.put("dianxin", recipes(d.snack, c));
        return m;
    }

    private List<Object> recipes(List<Long> ids, Call c) {
        List<Object> list = new ArrayList<>();
        for (long id : ids) {
            Recipe r = data.recipeById.get(id);
            if (r != null) {
                list.add(recipeJson(r, c));
            }
        }
        return list;
    }

    // ---- store

    /** The user's stage: pregnancy week from the due date (role 2), baby age in months (role 3), else -1. */
    static int stage(Call c) {
        long role = roleOf(c);
        String date = c.str("date");
        if (date.isEmpty() || (role != 2 && role != 3)) {
            return -1;
        }
        try {
            LocalDate d = date(date);
            LocalDate today = LocalDate.now();
            if (role == 2) {
                long week = 40 - Math.floorDiv(ChronoUnit.DAYS.between(today, d), 7);
                return (int) Math.max(1, Math.min(42, week));
            }
            return (int) Math.max(0, ChronoUnit.MONTHS.between(d, today));
        } catch (ApiError e) {
            return -1;
        }
    }

    static long roleOf(Call c) {
        try {
            return c.number("role", 0);
        } catch (ApiError e) {
            return 0;
        }
    }

    private List<GoodsCategory> visibleCategories(Call c) {
        long role = roleOf(c);
        int stage = stage(c);
        String sex = c.str("sex").toUpperCase(Locale.ROOT);
        return filter(data.goodsCategories, g -> g.role == 0
                || g.role == role && (stage < 0 || stage >= g.stageFrom && stage <= g.stageTo)
                && (g.sex.equals("*") || sex.isEmpty() || g.sex.equals(sex)));
    }

    private Object goodsCategoryList(Call c) throws ApiError {
        return page(c, visibleCategories(c), g -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("name", g.title);
            m.put("title", g.title);
            List<Object> tags = new ArrayList<>();
            for (long t : g.tagIds) {
                tags.add(tagJson(t));
            }
            m.put("tags", tags);
            return m;
        });
    }

    private Object goodsTagList(Call c) throws ApiError {
        Set<Long> wanted = new HashSet<>();
        for (String s : c.required("tags_id").split(",")) {
            try {
                wanted.add(Long.parseLong(s.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError(ERR_PARAM, "标签编号不正确：" + s);
            }
        }
        return page(c, filter(data.goods, g -> !Collections.disjoint(g.tagIds, wanted)), g -> goodsJson(g, c));
    }

    private Object storeQuery(Call c) throws ApiError {
        String q = c.required("q").toLowerCase(Locale.ROOT);
        return page(c, filter(data.goods, g -> {
            if (contains(g.title, q)) {
                return true;
            }
            for (long t : g.tagIds) {
                if (contains(data.tags.getOrDefault(t, ""), q)) {
                    return true;
                }
            }
            GoodsCategory cat = data.goodsCategoryById.get(g.categoryId);
            return cat != null && contains(cat.title, q);
        }), g -> goodsJson(g, c));
    }

    private Object hotWords(Call c) throws ApiError {
        long role = roleOf(c);
        int stage = stage(c);
        Set<String> words = new LinkedHashSet<>();
        for (HotWords h : data.hotWords) {
            if (h.role == role && (stage < 0 || stage >= h.stageFrom && stage <= h.stageTo)) {
                words.addAll(h.words);
            }
        }
        for (HotWords h : data.hotWords) {
            if (h.role == 0) {
                words.addAll(h.words);
            }
        }
        return page(c, new ArrayList<>(words), w -> w);
    }

    private Object priceHistory(Call c) throws ApiError {
        Goods g = goodsByItem(c);
        List<PricePoint> points = new ArrayList<>(data.prices.getOrDefault(g.itemId, List.of()));
        points.sort(Comparator.comparing(p -> p.date));
        return page(c, points, p -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", p.date);
            m.put("price", p.price);
            return m;
        });
    }

    private Object tbk(Call c) throws ApiError {
        Goods g = goodsByItem(c);
        long shopType = c.number("shop_type", g.shopType);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", c.base + "/tbk.htm?item_id=" + enc(g.itemId) + "&shop_type=" + shopType);
        return m;
    }

    private Goods goodsByItem(Call c) throws ApiError {
        Goods g = data.goodsByItemId.get(c.required("item_id"));
        if (g == null) {
            throw new ApiError(ERR_NO_DATA, "商品不存在");
        }
        return g;
    }

    /** Discounted goods of the categories the user sees, the largest discount first. */
    private Object zdm(Call c) throws ApiError {
        Set<Long> cats = new HashSet<>();
        for (GoodsCategory g : visibleCategories(c)) {
            cats.add(g.id);
        }
        List<Goods> list = filter(data.goods, g -> cats.contains(g.categoryId) && g.discount() < 1);
        list.sort(Comparator.comparingDouble(Goods::discount));
        return page(c, list, g -> goodsJson(g, c));
    }

    private Object adList(Call c) throws ApiError {
        long position = c.requiredNumber("position");
        long day = c.number("day", 0);
        String sex = c.str("sex").toUpperCase(Locale.ROOT);
        return page(c, filter(data.ads, a -> a.position == position && day >= a.dayFrom && day <= a.dayTo
                && (a.sex.equals("*") || sex.isEmpty() || a.sex.equals(sex))), a -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("type", a.type);
            m.put("title", a.title);
            Goods g = data.goodsById.get(a.goodsId);
            if (a.type == 1 && g != null) {
                m.put("picUrl", c.base + "/img/goods_" + g.id + ".png");
                m.put("url", c.base + "/item.htm?id=" + enc(g.itemId));
                m.put("goods", goodsJson(g, c));
            } else {
                m.put("picUrl", c.base + "/img/ad_" + a.id + ".png");
                m.put("url", a.url);
            }
            m.put("buildinOpen", a.builtinOpen);
            return m;
        });
    }

    // ---- JSON shapes

    private Map<String, Object> userJson(User u, String token, boolean isNew, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("userId", u.id);
        m.put("accessToken", token);
        m.put("token", token);
        m.put("expiresIn", TOKEN_SECONDS);
        m.put("username", u.phone);
        m.put("nickname", u.nickname);
        m.put("avatar", c.base + "/img/avatar_" + u.id + ".png");
        m.put("sex", "");
        m.put("birthday", "");
        m.put("thirdUid", "");
        m.put("role", "");
        m.put("dueDate", "");
        m.put("isNewUser", isNew);
        return m;
    }

    private static Map<String, Object> babyJson(Baby b) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", b.id);
        m.put("name", b.name);
        m.put("sex", b.sex);
        m.put("birthday", b.birthday.toString());
        m.put("tailing", b.tailing);
        return m;
    }

    private static Map<String, Object> growthJson(Growth g, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("userId", u.id);
        m.put("babyId", g.babyId);
        m.put("date", g.date.toString());
        m.put("height", g.height);
        m.put("weight", g.weight);
        return m;
    }

    private static Map<String, Object> foodCategoryJson(FoodCategory f, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("categoryId", f.id);
        m.put("name", f.name);
        m.put("imageUrl", c.base + "/img/foodcat_" + f.id + ".png");
        return m;
    }

    private static Map<String, Object> foodJson(Food f, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("categoryId", f.categoryId);
        m.put("name", f.name);
        m.put("alias", f.alias);
        m.put("yunfuType", f.types[0]);
        m.put("yunfu", f.notes[0]);
        m.put("yueziType", f.types[1]);
        m.put("yuezi", f.notes[1]);
        m.put("buruType", f.types[2]);
        m.put("buru", f.notes[2]);
        m.put("yingerType", f.types[3]);
        m.put("yinger", f.notes[3]);
        m.put("imageUrl", c.base + "/img/food_" + f.id + ".png");
        return m;
    }

    private static Map<String, Object> recipeJson(Recipe r, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("categoryId", r.categoryId);
        m.put("name", r.name);
        m.put("yongliao", r.ingredients);
        m.put("zuofa", r.method);
        m.put("tip", r.tip);
        m.put("imageUrl", c.base + "/img/recipe_" + r.id + ".png");
        return m;
    }

    private static Map<String, Object> gameJson(Game g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("monthBegin", g.monthBegin);
        m.put("monthEnd", g.monthEnd);
        m.put("title", g.title);
        m.put("intro", g.intro);
        m.put("purpose", g.purpose);
        m.put("property", g.property);
        m.put("step", g.step);
        m.put("tip", g.tip);
        return m;
    }

    private Map<String, Object> tagJson(long id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", data.tags.getOrDefault(id, ""));
        return m;
    }

    private static Map<String, Object> goodsJson(Goods g, Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("title", g.title);
        m.put("picUrl", c.base + "/img/goods_" + g.id + ".png");
        m.put("buyUrl", c.base + "/item.htm?id=" + enc(g.itemId));
        m.put("price", g.price);
        m.put("originalPrice", g.originalPrice);
        m.put("shopType", g.shopType);
        m.put("itemId", g.itemId);
        m.put("type", g.type);
        return m;
    }

    // ---- paging and lookups

    /**
     * page_num counts from 0, page_size defaults to 20. A page past the end has no "data", which
     * ends paging in both of the app's load modes.
     */
    static <T> Map<String, Object> page(Call c, List<T> all, Shape<T> shape) throws ApiError {
        long num = Math.max(0, c.number("page_num", 0));
        long size = c.number("page_size", 20);
        if (size <= 0 || size > 100) {
            size = 20;
        }
        int from = num >= all.size() ? all.size() : (int) Math.min(all.size(), num * size);
        int to = (int) Math.min(all.size(), from + size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", to - from);
        m.put("totalCount", all.size());
        if (to > from) {
            List<Object> items = new ArrayList<>();
            for (T t : all.subList(from, to)) {
                items.add(shape.apply(t));
            }
            m.put("data", items);
        }
        return m;
    }

    interface Shape<T> {
        Object apply(T t) throws ApiError;
    }

    static <T> List<T> filter(List<T> all, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : all) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    interface Test<T> {
        boolean test(T t) throws ApiError;
    }

    static <T> T find(List<T> all, Test<T> p, String missing) throws ApiError {
        for (T t : all) {
            if (p.test(t)) {
                return t;
            }
        }
        throw new ApiError(ERR_NO_DATA, missing);
    }

    static boolean contains(String text, String lowerQuery) {
        return text.toLowerCase(Locale.ROOT).contains(lowerQuery);
    }

    // ------------------------------------------------------------------ state

    static final class User {
        long id;
        String phone;
        String passwordHash;
        String nickname;
        int failures;
        long lockedUntil;
        final List<Baby> babies = new ArrayList<>();
    }

    static final class Session {
        final User user;
        final long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    static final class Baby {
        final long id;
        String name;
        String sex;
        LocalDate birthday;
        int tailing;
        final List<Growth> growths = new ArrayList<>();

        Baby(long id, String name, String sex, LocalDate birthday, int tailing) {
            this.id = id;
            this.name = name;
            this.sex = sex;
            this.birthday = birthday;
            this.tailing = tailing;
        }
    }

    static final class Growth {
        final long id;
        final long babyId;
        LocalDate date;
        float height;
        float weight;

        Growth(long id, long babyId, LocalDate date, float height, float weight) {
            this.id = id;
            this.babyId = babyId;
            this.date = date;
            this.height = height;
            this.weight = weight;
        }
    }

    // ------------------------------------------------------------------ data file

    static final class FoodCategory {
        final long id;
        final String name;

        FoodCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    static final class Food {
        final long id;
        final long categoryId;
        final String name;
        final String alias;
        /** Pregnancy, postpartum, breastfeeding and infant, in that order. */
        final int[] types;
        final String[] notes;

        Food(long id, long categoryId, String name, String alias, int[] types, String[] notes) {
            this.id = id;
            this.categoryId = categoryId;
            this.name = name;
            this.alias = alias;
            this.types = types;
            this.notes = notes;
        }
    }

    static final class Recipe {
        final long id;
        final long categoryId;
        final String name;
        final String ingredients;
        final String method;
        final String tip;

        Recipe(long id, long categoryId, String name, String ingredients, String method, String tip) {
            this.id = id;
            this.categoryId = categoryId;
            this.name = name;
            this.ingredients = ingredients;
            this.method = method;
            this.tip = tip;
        }
    }

    static final class Diet {
        final long type;
        final long day;
        final String desc;
        final List<Long> breakfast;
        final List<Long> lunch;
        final List<Long> dinner;
        final List<Long> snack;

        Diet(long type, long day, String desc, List<Long> breakfast, List<Long> lunch, List<Long> dinner,
                List<Long> snack) {
            this.type = type;
            this.day = day;
            this.desc = desc;
            this.breakfast = breakfast;
            this.lunch = lunch;
            this.dinner = dinner;
            this.snack = snack;
        }
    }

    static final class Game {
        final long id;
        final int monthBegin;
        final int monthEnd;
        final String title;
        final String intro;
        final String purpose;
        final String property;
        final String step;
        final String tip;

        Game(long id, int monthBegin, int monthEnd, String title, String intro, String purpose, String property,
                String step, String tip) {
            this.id = id;
            this.monthBegin = monthBegin;
            this.monthEnd = monthEnd;
            this.title = title;
            this.intro = intro;
            this.purpose = purpose;
            this.property = property;
            this.step = step;
            this.tip = tip;
        }
    }

    static final class GoodsCategory {
        final long id;
        final long role;
        final int stageFrom;
        final int stageTo;
        final String sex;
        final String title;
        final List<Long> tagIds;

        GoodsCategory(long id, long role, int stageFrom, int stageTo, String sex, String title, List<Long> tagIds) {
            this.id = id;
            this.role = role;
            this.stageFrom = stageFrom;
            this.stageTo = stageTo;
            this.sex = sex;
            this.title = title;
            this.tagIds = tagIds;
        }
    }

    static final class Goods {
        final long id;
        final long categoryId;
        final List<Long> tagIds;
        final String itemId;
        final int shopType;
        final int type;
        final String title;
        final String price;
        final String originalPrice;

        Goods(long id, long categoryId, List<Long> tagIds, String itemId, int shopType, int type, String title,
                String price, String originalPrice) {
            this.id = id;
            this.categoryId = categoryId;
            this.tagIds = tagIds;
            this.itemId = itemId;
            this.shopType = shopType;
            this.type = type;
            this.title = title;
            this.price = price;
            this.originalPrice = originalPrice;
        }

        double discount() {
            return Double.parseDouble(price) / Double.parseDouble(originalPrice);
        }
    }

    static final class PricePoint {
        final String date;
        final float price;

        PricePoint(String date, float price) {
            this.date = date;
            this.price = price;
        }
    }

    static final class HotWords {
        final long role;
        final int stageFrom;
        final int stageTo;
        final List<String> words;

        HotWords(long role, int stageFrom, int stageTo, List<String> words) {
            this.role = role;
            this.stageFrom = stageFrom;
            this.stageTo = stageTo;
            this.words = words;
        }
    }

    static final class Ad {
        final long id;
        final long position;
        final long dayFrom;
        final long dayTo;
        final String sex;
        final int type;
        final String title;
        final String url;
        final boolean builtinOpen;
        final long goodsId;

        Ad(long id, long position, long dayFrom, long dayTo, String sex, int type, String title, String url,
                boolean builtinOpen, long goodsId) {
            this.id = id;
            this.position = position;
            this.dayFrom = dayFrom;
            this.dayTo = dayTo;
            this.sex = sex;
            this.type = type;
            this.title = title;
            this.url = url;
            this.builtinOpen = builtinOpen;
            this.goodsId = goodsId;
        }
    }

    static final class SeedUser {
        String phone;
        String password;
        String nickname;
        final List<String[]> babies = new ArrayList<>();
        final List<String[]> growths = new ArrayList<>();
    }

    /**
     * The content of the data file: one record a line, fields split by "|", "#" starts a comment
     * line, "\n" inside a text field is a line break. The first field names the record kind.
     */
    static final class Data {
        final List<FoodCategory> foodCategories = new ArrayList<>();
        final List<Food> foods = new ArrayList<>();
        final List<Recipe> recipes = new ArrayList<>();
        final Map<Long, Recipe> recipeById = new HashMap<>();
        final List<Diet> diets = new ArrayList<>();
        final List<Game> games = new ArrayList<>();
        final Map<Long, String> tags = new LinkedHashMap<>();
        final List<GoodsCategory> goodsCategories = new ArrayList<>();
        final Map<Long, GoodsCategory> goodsCategoryById = new HashMap<>();
        final List<Goods> goods = new ArrayList<>();
        final Map<Long, Goods> goodsById = new HashMap<>();
        final Map<String, Goods> goodsByItemId = new HashMap<>();
        final Map<String, List<PricePoint>> prices = new HashMap<>();
        final List<HotWords> hotWords = new ArrayList<>();
        final List<Ad> ads = new ArrayList<>();
        final List<SeedUser> seedUsers = new ArrayList<>();

        static Data load(Path file) throws IOException {
            Data d = new Data();
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            for (int n = 0; n < lines.size(); n++) {
                String line = lines.get(n).strip();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|", -1);
                for (int i = 0; i < f.length; i++) {
                    f[i] = f[i].strip().replace("\\n", "\n");
                }
                try {
                    d.add(f);
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException(file + ":" + (n + 1) + ": " + e.getMessage(), e);
                }
            }
            return d;
        }

        private void add(String[] f) {
            switch (f[0]) {
                case "foodcat": {
                    need(f, 3);
                    foodCategories.add(new FoodCategory(num(f[1]), f[2]));
                    break;
                }
                case "food": {
                    need(f, 13);
                    foods.add(new Food(num(f[1]), num(f[2]), f[3], f[4],
                            new int[]{(int) num(f[5]), (int) num(f[7]), (int) num(f[9]), (int) num(f[11])},
                            new String[]{f[6], f[8], f[10], f[12]}));
                    break;
                }
                case "recipe": {
                    need(f, 7);
                    Recipe r = new Recipe(num(f[1]), num(f[2]), f[3], f[4], f[5], f[6]);
                    recipes.add(r);
                    recipeById.put(r.id, r);
                    break;
                }
                case "diet": {
                    need(f, 8);
                    diets.add(new Diet(num(f[1]), num(f[2]), f[3], ids(f[4]), ids(f[5]), ids(f[6]), ids(f[7])));
                    break;
                }
                case "game": {
                    need(f, 10);
                    games.add(new Game(num(f[1]), (int) num(f[2]), (int) num(f[3]), f[4], f[5], f[6], f[7], f[8], f[9]));
                    break;
                }
                case "tag": {
                    need(f, 3);
                    tags.put(num(f[1]), f[2]);
                    break;
                }
                case "gcat": {
                    need(f, 8);
                    GoodsCategory g = new GoodsCategory(num(f[1]), num(f[2]), (int) num(f[3]), (int) num(f[4]),
                            f[5], f[6], ids(f[7]));
                    goodsCategories.add(g);
                    goodsCategoryById.put(g.id, g);
                    break;
                }
                case "goods": {
                    need(f, 10);
                    Goods g = new Goods(num(f[1]), num(f[2]), ids(f[3]), f[4], (int) num(f[5]), (int) num(f[6]),
                            f[7], f[8], f[9]);
                    goods.add(g);
                    goodsById.put(g.id, g);
                    goodsByItemId.put(g.itemId, g);
                    break;
                }
                case "price": {
                    need(f, 3);
                    List<PricePoint> list = prices.computeIfAbsent(f[1], k -> new ArrayList<>());
                    LocalDate month = LocalDate.now().withDayOfMonth(1);
                    for (String p : f[2].split(",")) {
                        String[] dp = p.strip().split(":");
                        list.add(new PricePoint(month.minusMonths(num(dp[0])).toString(), Float.parseFloat(dp[1])));
                    }
                    break;
                }
                case "hot": {
                    need(f, 5);
                    hotWords.add(new HotWords(num(f[1]), (int) num(f[2]), (int) num(f[3]),
                            Arrays.asList(f[4].split(","))));
                    break;
                }
                case "ad": {
                    need(f, 11);
                    ads.add(new Ad(num(f[1]), num(f[2]), num(f[3]), num(f[4]), f[5], (int) num(f[6]), f[7], f[8],
                            Boolean.parseBoolean(f[9]), f[10].isEmpty() ? 0 : num(f[10])));
                    break;
                }
                case "user": {
                    need(f, 4);
                    SeedUser u = new SeedUser();
                    u.phone = f[1];
                    u.password = f[2];
                    u.nickname = f[3];
                    seedUsers.add(u);
                    break;
                }
                case "baby": {
                    need(f, 6);
                    seedUser(f[1]).babies.add(Arrays.copyOfRange(f, 2, 6));
                    break;
                }
                case "growth": {
                    need(f, 6);
                    seedUser(f[1]).growths.add(Arrays.copyOfRange(f, 2, 6));
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown record kind " + f[0]);
            }
        }

        private SeedUser seedUser(String phone) {
            for (SeedUser u : seedUsers) {
                if (u.phone.equals(phone)) {
                    return u;
                }
            }
            throw new IllegalArgumentException("no user line for " + phone);
        }

        private static void need(String[] f, int n) {
            if (f.length != n) {
                throw new IllegalArgumentException(f[0] + " needs " + n + " fields, has " + f.length);
            }
        }

        private static long num(String s) {
            return s.equals("*") ? Integer.MAX_VALUE : Long.parseLong(s);
        }

        private static List<Long> ids(String s) {
            List<Long> list = new ArrayList<>();
            for (String p : s.split(",")) {
                if (!p.isBlank()) {
                    list.add(Long.parseLong(p.strip()));
                }
            }
            return list;
        }
    }

    // ------------------------------------------------------------------ JSON by hand

    static final class Json {

        static String write(Object o) {
            StringBuilder sb = new StringBuilder();
            write(o, sb);
            return sb.toString();
        }

        private static void write(Object o, StringBuilder sb) {
            if (o == null) {
                sb.append("null");
            } else if (o instanceof String) {
                quote((String) o, sb);
            } else if (o instanceof Number || o instanceof Boolean) {
                sb.append(o);
            } else if (o instanceof Map) {
                Map<?, ?> m = (Map<?, ?>) o;
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    if (!first) {
                        sb.append(',');
                    }
                    first = false;
                    quote(String.valueOf(e.getKey()), sb);
                    sb.append(':');
                    write(e.getValue(), sb);
                }
                sb.append('}');
            } else if (o instanceof List) {
                List<?> l = (List<?>) o;
                sb.append('[');
                for (int i = 0; i < l.size(); i++) {
                    if (i > 0) {
                        sb.append(',');
                    }
                    write(l.get(i), sb);
                }
                sb.append(']');
            } else {
                quote(o.toString(), sb);
            }
        }

        private static void quote(String s, StringBuilder sb) {
            sb.append('"');
            for (int i = 0; i < s.length(); i++) {
                char ch = s.charAt(i);
                if (ch == '"' || ch == '\\') {
                    sb.append('\\').append(ch);
                } else if (ch == '\n') {
                    sb.append("\\n");
                } else if (ch == '\r') {
                    sb.append("\\r");
                } else if (ch == '\t') {
                    sb.append("\\t");
                } else if (ch < 0x20) {
                    sb.append(String.format("\\u%04x", (int) ch));
                } else {
                    sb.append(ch);
                }
            }
            sb.append('"');
        }

        /**
         * Reads a JSON object and gives each member as a string: text as it is, numbers and booleans
         * as written, nested objects and arrays as JSON text; null members are left out. Anything
         * that is not a JSON object gives an empty map.
         */
        static Map<String, String> parseFlatObject(String text) {
            Map<String, String> out = new LinkedHashMap<>();
            try {
                Parser p = new Parser(text);
                Object o = p.value();
                p.skipSpace();
                if (p.pos == text.length() && o instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                        Object v = e.getValue();
                        if (v instanceof Map || v instanceof List) {
                            out.put((String) e.getKey(), write(v));
                        } else if (v != null) {
                            out.put((String) e.getKey(), v.toString());
                        }
                    }
                }
            } catch (IllegalArgumentException e) {
                out.clear();
            }
            return out;
        }

        /** Numbers stay as written, so "13800000000" and "0.50" keep their text. */
        static final class Num {
            final String text;

            Num(String text) {
                this.text = text;
            }

            @Override
            public String toString() {
                return text;
            }
        }

        private static final class Parser {
            final String s;
            int pos;

            Parser(String s) {
                this.s = s;
            }

            void skipSpace() {
                while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
                    pos++;
                }
            }

            char peek() {
                skipSpace();
                if (pos >= s.length()) {
                    throw new IllegalArgumentException("end of JSON");
                }
                return s.charAt(pos);
            }

            void expect(char ch) {
                if (peek() != ch) {
                    throw new IllegalArgumentException("expected " + ch + " at " + pos);
                }
                pos++;
            }

            Object value() {
                char ch = peek();
                if (ch == '{') {
                    pos++;
                    Map<String, Object> m = new LinkedHashMap<>();
                    if (peek() == '}') {
                        pos++;
                        return m;
                    }
                    while (true) {
                        if (peek() != '"') {
                            throw new IllegalArgumentException("expected name at " + pos);
                        }
                        String k = string();
                        expect(':');
                        m.put(k, value());
                        if (peek() == ',') {
                            pos++;
                        } else {
                            expect('}');
                            return m;
                        }
                    }
                }
                if (ch == '[') {
                    pos++;
                    List<Object> l = new ArrayList<>();
                    if (peek() == ']') {
                        pos++;
                        return l;
                    }
                    while (true) {
                        l.add(value());
                        if (peek() == ',') {
                            pos++;
                        } else {
                            expect(']');
                            return l;
                        }
                    }
                }
                if (ch == '"') {
                    return string();
                }
                for (String word : new String[]{"true", "false", "null"}) {
                    if (s.startsWith(word, pos)) {
                        pos += word.length();
                        return word.equals("null") ? null : Boolean.valueOf(word);
                    }
                }
                int start = pos;
                while (pos < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos)) >= 0) {
                    pos++;
                }
                if (start == pos) {
                    throw new IllegalArgumentException("unexpected " + ch + " at " + pos);
                }
                return new Num(s.substring(start, pos));
            }

            String string() {
                expect('"');
                StringBuilder sb = new StringBuilder();
                while (true) {
                    if (pos >= s.length()) {
                        throw new IllegalArgumentException("unterminated string");
                    }
                    char ch = s.charAt(pos++);
                    if (ch == '"') {
                        return sb.toString();
                    }
                    if (ch != '\\') {
                        sb.append(ch);
                        continue;
                    }
                    char e = s.charAt(pos++);
                    if (e == 'u') {
                        sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                        pos += 4;
                    } else {
                        int k = "nrtbf".indexOf(e);
                        sb.append(k < 0 ? e : "\n\r\t\b\f".charAt(k));
                    }
                }
            }
        }
    }
}
