/*
 * Stand-in for the shop's HTTP server, which can't be had. It binds 127.0.0.1 only, keeps its state
 * in memory seeded from stubs/server/data/seed.json (folder: system property shopserver.data), and
 * answers every POST path of code.net.NetClient under /AppInterface/, plus the web pages (/web/...)
 * and files (/files/...) whose URLs it hands out. Tests and local runs point the app at it with
 * System.setProperty("ymall.apiMain", server.getBaseUrl()).
 */
package shopserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class ShopServer {
    private static final Gson SEED = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final String[] RIGHTS = {"item", "order", "message", "shop_template", "user_detail", "change_phone"};
    private static final Reply NOT_FOUND = new Reply(404, null, null);
    private static final Comparator<Message> NEWEST = Comparator.comparingInt((Message m) -> m.daysAgo)
            .thenComparing((Message m) -> m.at, Comparator.reverseOrder());

    private final HttpServer http;
    private final Path dataDir = Paths.get(System.getProperty("shopserver.data", "stubs/server/data"));
    private final String root;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Shop> shops = new LinkedHashMap<>();
    private final Map<String, Shop> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private volatile boolean unavailable;
    private Seed seed;
    private Version version;
    private int nextShop;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        reset();
        http.createContext("/", this::handle);
        http.start();
    }

    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stand-in shop server: " + server.getBaseUrl());
        System.out.println(server.seed.about);
    }

    public String getBaseUrl() {
        return root + "AppInterface/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops all state (accounts, tokens, codes, uploads, published version) and reloads seed.json. */
    public synchronized void reset() {
        try (Reader reader = Files.newBufferedReader(dataDir.resolve("seed.json"), StandardCharsets.UTF_8)) {
            seed = SEED.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shops.clear();
        tokens.clear();
        codes.clear();
        uploads.clear();
        for (Shop s : seed.shops) {
            s.avatar = fileUrl(s.avatar);
            s.serviceImg = fileUrl(s.serviceImg);
            approveAsIs(s);
            shops.put(s.phone, s);
        }
        version = seed.version;
        nextShop = seed.shops.size() + 1;
        unavailable = false;
    }

    /** While true every request gets HTTP 503 with an empty body. */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    /** The SMS code last sent to the phone and not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** The live record of the account with this phone, or null. */
    public synchronized Shop shop(String phone) {
        return shops.get(phone);
    }

    /** The reviewer's decision on the shop's submitted details. */
    public synchronized void review(String phone, boolean approve, String remark) {
        decide(shops.get(phone), approve, remark);
    }

    /**
     * Publishes a newer app version; it keeps serving the seeded APK file. update: 0 no update,
     * 1 optional, 2 forced.
     */
    public synchronized void publishVersion(int code, String name, String log, int update) {
        Version v = new Version();
        v.versionCode = code;
        v.versionName = name;
        v.updateLog = log;
        v.update = update;
        v.apk = seed.version.apk;
        version = v;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            Reply r;
            try {
                r = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestURI().getRawQuery(),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r = new Reply(500, null, null);
            }
            if (r.type != null) {
                ex.getResponseHeaders().set("Content-Type", r.type);
            }
            ex.sendResponseHeaders(r.status, r.body == null ? -1 : r.body.length);
            if (r.body != null) {
                ex.getResponseBody().write(r.body);
            }
        } finally {
            ex.close();
        }
    }

    private synchronized Reply route(String method, String path, String query, String contentType, byte[] body) {
        if (unavailable) {
            return new Reply(503, null, null);
        }
        String lower = path.toLowerCase(Locale.ROOT);
        if (lower.startsWith("/appinterface/")) {
            return "POST".equals(method) ? api(lower.substring(14), Form.read(contentType, body)) : new Reply(405, null, null);
        }
        if (path.startsWith("/files/")) {
            return file(path.substring(7));
        }
        if (path.startsWith("/web/")) {
            return web(path.substring(5), new Form().query(query));
        }
        return NOT_FOUND;
    }

    private Reply api(String name, Form f) {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            Object data = call(name, f);
            answer.put("result", 1);
            answer.put("msg", "");
            answer.put("data", data);
        } catch (Fail e) {
            if (e.result == 404) {
                return NOT_FOUND;
            }
            answer.put("result", e.result);
            answer.put("msg", e.getMessage());
            answer.put("data", null);
        }
        return new Reply(200, JSON, OUT.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    // ---- /AppInterface/ endpoints ----

    private Object call(String name, Form f) {
        switch (name) {
            case "register/send_verification_code": {
                String phone = f.get("phone");
                check(phone != null && phone.matches("1\\d{10}"), "手机号格式错误");
                String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[sms] " + phone + " code " + code);
                return null;
            }
            case "register/register":
                return register(f);
            case "login/login": {
                Shop s = shops.get(f.get("phone"));
                check(s != null && s.passwordMd5.equalsIgnoreCase(String.valueOf(f.get("password"))), "账号或密码错误");
                return loginRes(s);
            }
            case "login/get_portrait_img": {
                Shop s = shops.get(f.get("phone"));
                return map("shop_head", s == null ? "" : s.avatar);
            }
            case "login/save_password": {
                Shop s = shops.get(f.get("phone"));
                String password = required(f, "password");
                check(s != null, "该手机号未注册");
                useCode(s.phone, f.get("verification_code"));
                s.passwordMd5 = password;
                return null;
            }
            case "protocol/protocol_url":
                return map("user_agreement_url", root + "web/agreement");
            case "appdetail/index":
                return map("versionCode", version.versionCode, "versionName", version.versionName,
                        "apkUrl", fileUrl(version.apk), "updateLog", version.updateLog,
                        "apkSize", fileSize(version.apk), "update", version.update);
            case "review/audit":
                return decide(shops.get(f.get("phone")), "1".equals(f.get("pass")), f.get("remark"));
            case "index/index":
                return home(me(f), f.get("token"));
            case "shopcenter/index":
                return map("data", figures(me(f)));
            case "index/message": {
                Shop s = me(f);
                List<Message> all = new ArrayList<>();
                for (Group g : seed.messageGroups) {
                    if (s.unread.containsKey(g.id)) all.addAll(g.messages);
                }
                all.sort(NEWEST);
                List<Object> out = new ArrayList<>();
                for (Message m : all.subList(0, Math.min(5, all.size()))) {
                    out.add(map("content", m.content));
                }
                return out;
            }
            case "message/index":
                return groups(me(f), f.get("token"));
            case "preview/index": {
                Shop s = me(f);
                List<Object> out = new ArrayList<>();
                for (Theme t : seed.themes) {
                    if (!s.themes.contains(t.themeId)) continue; // the templates opened to this shop
                    out.add(map("theme_id", t.themeId, "img_url", fileUrl(t.img),
                            "pre_url", root + "web/theme/" + t.themeId + "?token=" + f.get("token"),
                            "sel_status", t.themeId.equals(s.themeId) ? "0" : "1"));
                }
                return out;
            }
            case "preview/save_preview": {
                Shop s = me(f);
                check(theme(f.get("id")) != null && s.themes.contains(f.get("id")), "主题不存在");
                s.themeId = f.get("id");
                return null;
            }
            case "my/index": {
                Shop s = me(f);
                return map("shop_nickname", s.nickname, "portrait_img", s.avatar);
            }
            case "my/audit_detail":
                return status(me(f));
            case "my/save_info":
                return saveInfo(me(f), f);
            case "my/save_password": {
                Shop s = me(f);
                check(s.passwordMd5.equalsIgnoreCase(String.valueOf(f.get("old_password"))), "原密码错误");
                s.passwordMd5 = required(f, "password");
                return null;
            }
            case "my/save_phone": {
                Shop s = me(f);
                String phone = f.get("phone");
                check(!shops.containsKey(phone), "该手机号已注册");
                useCode(phone, f.get("verification_code"));
                shops.remove(s.phone);
                s.phone = phone;
                shops.put(phone, s);
                return null;
            }
            case "my/log_out":
                me(f);
                tokens.remove(f.get("token"));
                return null;
            default:
                throw new Fail(404, "");
        }
    }

    private Object register(Form f) {
        String phone = required(f, "phone");
        String password = required(f, "password");
        String nickname = required(f, "shop_nickname");
        check(!shops.containsKey(phone), "该手机号已注册");
        useCode(phone, f.get("verification_code"));
        Shop s = new Shop();
        s.phone = phone;
        s.passwordMd5 = password;
        s.nickname = nickname;
        s.userCode = String.format(Locale.ROOT, "YM%04d", nextShop++);
        s.avatar = store(f.files.get("img"));
        s.themeId = seed.defaultTheme;
        s.themes.add(seed.defaultTheme);
        for (String right : RIGHTS) {
            s.rights.put(right, 1);
        }
        approveAsIs(s);
        shops.put(phone, s);
        return loginRes(s);
    }

    private Map<String, Object> loginRes(Shop s) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s);
        return map("token", token, "shop_phone", s.phone, "shop_nickname", s.nickname, "portrait_img", s.avatar,
                "user_code", s.userCode, "shop_describe", s.describe, "jurisdiction", s.rights);
    }

    private Map<String, Object> home(Shop s, String token) {
        Map<String, Object> m = figures(s);
        m.remove("yesterday_turnover");
        m.remove("yesterday_order_count");
        String query = "?token=" + token;
        m.put("search_goods_url", root + "web/search" + query);
        m.put("goods_manage_url", root + "web/goods" + query);
        m.put("order_manage_url", root + "web/orders" + query);
        m.put("capital_centre_url", root + "web/capital" + query);
        m.put("share_info", map("title", s.nickname, "content", s.describe, "url", root + "web/shop?code=" + s.userCode,
                "img", s.avatar));
        return m;
    }

    /** Today = orders with days_ago 0, yesterday = 1; all figures are strings. */
    private static Map<String, Object> figures(Shop s) {
        BigDecimal[] turnover = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int[] count = new int[2];
        int waitSend = 0;
        int complete = 0;
        int selling = 0;
        for (Shop.Order o : s.orders) {
            if (o.daysAgo == 0 || o.daysAgo == 1) {
                turnover[o.daysAgo] = turnover[o.daysAgo].add(o.amount);
                count[o.daysAgo]++;
            }
            turnover[2] = turnover[2].add(o.amount);
            waitSend += "wait_send".equals(o.status) ? 1 : 0;
            complete += "complete".equals(o.status) ? 1 : 0;
        }
        for (Shop.Goods g : s.goods) {
            selling += g.onSale ? 1 : 0;
        }
        return map("today_turnover", money(turnover[0]), "today_order_count", String.valueOf(count[0]),
                "yesterday_turnover", money(turnover[1]), "yesterday_order_count", String.valueOf(count[1]),
                "wait_send_order", String.valueOf(waitSend), "in_selling_goods", String.valueOf(selling),
                "complete_order", String.valueOf(complete), "total_turnover", money(turnover[2]));
    }

    private List<Object> groups(Shop s, String token) {
        List<Object> out = new ArrayList<>();
        for (Group g : seed.messageGroups) {
            if (!s.unread.containsKey(g.id)) continue; // a shop lists only its own message groups
            Message last = g.messages.isEmpty() ? null : Collections.min(g.messages, NEWEST);
            Integer unread = s.unread.get(g.id);
            out.add(map("icon_url", fileUrl(g.icon), "title", g.title, "unread_num", unread == null ? 0 : unread,
                    "web_url", root + "web/message/" + g.id + "?token=" + token,
                    "message", last == null ? null
                            : map("content", last.content, "time", time(last), "word_processing", last.wordProcessing)));
        }
        return out;
    }

    private Object saveInfo(Shop s, Form f) {
        String nickname = f.get("shop_nickname");
        String describe = f.get("brief_introduction");
        Form.Upload img = f.files.get("img");
        Form.Upload serviceImg = f.files.get("service_img");
        check(nickname != null || describe != null || img != null || serviceImg != null, "没有改动");
        s.applyNickname = nickname != null ? nickname : s.nickname;
        s.applyDescribe = describe != null ? describe : s.describe;
        s.applyAvatar = img != null ? store(img) : s.avatar;
        s.applyServiceImg = serviceImg != null ? store(serviceImg) : s.serviceImg;
        s.applyStatus = "0";
        s.remark = "";
        return status(s);
    }

    private Object decide(Shop s, boolean approve, String remark) {
        check(s != null, "店铺不存在");
        check("0".equals(s.applyStatus), "没有待审核的资料");
        if (approve) {
            s.nickname = s.applyNickname;
            s.describe = s.applyDescribe;
            s.avatar = s.applyAvatar;
            s.serviceImg = s.applyServiceImg;
            approveAsIs(s);
        } else {
            s.applyStatus = "2";
            s.remark = remark == null ? "" : remark;
        }
        return status(s);
    }

    private static Map<String, Object> status(Shop s) {
        return map("apply_status", s.applyStatus, "remark", s.remark, "shop_nickname", s.applyNickname,
                "portrait_img", s.applyAvatar, "service_img", s.applyServiceImg, "shop_describe", s.applyDescribe,
                "now", map("cur_shop_nickname", s.nickname, "cur_portrait_img", s.avatar,
                        "cur_shop_describe", s.describe, "cur_service_img", s.serviceImg));
    }

    private static void approveAsIs(Shop s) {
        s.applyStatus = "1";
        s.remark = "";
        s.applyNickname = s.nickname;
        s.applyAvatar = s.avatar;
        s.applyDescribe = s.describe;
        s.applyServiceImg = s.serviceImg;
    }

    private Shop me(Form f) {
        Shop s = tokens.get(f.get("token"));
        if (s == null) {
            throw new Fail(-1, "登录失效");
        }
        return s;
    }

    /** Checks the SMS code sent to the phone; a right code is used up. */
    private void useCode(String phone, String code) {
        check(code != null && code.equals(codes.get(phone)), "验证码错误");
        codes.remove(phone);
    }

    private static String required(Form f, String key) {
        String value = f.get(key);
        check(value != null && !value.trim().isEmpty(), "请填写完整信息");
        return value;
    }

    // ---- files and web pages ----

    /** Keeps an uploaded file and returns its URL, or "" when there is none. */
    private String store(Form.Upload upload) {
        if (upload == null) {
            return "";
        }
        String ext = ext(upload.fileName);
        String name = "up-" + (uploads.size() + 1) + (ext.matches("[a-z0-9]{1,5}") ? "." + ext : "");
        uploads.put(name, upload.bytes);
        return fileUrl(name);
    }

    private Reply file(String name) {
        byte[] bytes = uploads.get(name);
        String ext = ext(name);
        String type = ext.equals("png") ? "image/png" : ext.matches("jpe?g") ? "image/jpeg"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : null;
        try {
            if (bytes == null && type != null && name.matches("[\\w.-]+") && Files.isRegularFile(dataDir.resolve(name))) {
                bytes = Files.readAllBytes(dataDir.resolve(name));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes == null ? NOT_FOUND : new Reply(200, type != null ? type : "application/octet-stream", bytes);
    }

    private Reply web(String path, Form q) {
        Shop s = tokens.get(q.get("token"));
        String[] parts = path.split("/", 2);
        String id = parts.length > 1 ? parts[1] : "";
        StringBuilder b = new StringBuilder();
        switch (parts[0]) {
            case "agreement":
                for (String p : seed.agreement.paragraphs) {
                    b.append("<p>").append(esc(p)).append("</p>");
                }
                return page(200, seed.agreement.title, b);
            case "shop": // the shared shop page, found by user code
                s = null;
                for (Shop each : shops.values()) {
                    s = each.userCode.equals(q.get("code")) ? each : s;
                }
                return s == null ? NOT_FOUND : page(200, s.nickname, shopPage(b, s, theme(s.themeId)));
            case "theme": // a theme preview, with the shop's goods when the token is known
                Theme t = theme(id);
                return t == null ? NOT_FOUND : page(200, "模板预览：" + t.name, shopPage(b, s, t));
            case "message": // a message group; opening it marks the group read for the token's shop
                for (Group g : seed.messageGroups) {
                    if (g.id.equals(id)) {
                        if (s != null && s.unread.containsKey(g.id)) {
                            s.unread.put(g.id, 0);
                        }
                        for (Message m : g.messages) {
                            b.append("<p><small>").append(time(m)).append("</small><br>").append(esc(m.content)).append("</p>");
                        }
                        return page(200, g.title, b);
                    }
                }
                return NOT_FOUND;
            default:
                break;
        }
        if (s == null) {
            return page(401, "登录失效", "<p>请重新登录</p>");
        }
        // The app only opens these pages' URLs: each is a plain titled page.
        switch (parts[0]) {
            case "goods":
                return page(200, "商品管理", b);
            case "search":
                return page(200, "搜索商品", b);
            case "orders":
                return page(200, "订单管理", b);
            case "capital":
                return page(200, "资金中心", b);
            default:
                return NOT_FOUND;
        }
    }

    private static StringBuilder shopPage(StringBuilder b, Shop s, Theme t) {
        b.append("<h2 style=\"background:").append(t.color).append(";color:#fff;padding:16px\">")
                .append(esc(s == null ? "店铺名称" : s.nickname)).append("</h2>");
        if (s != null) {
            b.append("<p>").append(esc(s.describe)).append("</p>");
            for (Shop.Goods g : s.goods) {
                b.append("<p>").append(esc(g.name)).append(" ￥").append(money(g.price))
                        .append(g.onSale ? " 在售" : " 已下架").append("</p>");
            }
        }
        return b;
    }

    private static Reply page(int status, String title, CharSequence body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title)
                + "</h1>" + body + "</body></html>";
        return new Reply(status, HTML, html.getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    private Theme theme(String id) {
        for (Theme t : seed.themes) {
            if (t.themeId.equals(id)) {
                return t;
            }
        }
        return null;
    }

    private String fileUrl(String name) {
        return name == null || name.isEmpty() ? "" : root + "files/" + name;
    }

    private long fileSize(String name) {
        try {
            return Files.size(dataDir.resolve(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String time(Message m) {
        return LocalDate.now().minusDays(m.daysAgo) + " " + m.at;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String ext(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new Fail(0, msg);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A failed call: result 0 with a reason, -1 for a lost login, 404 for an unknown path. */
    private static final class Fail extends RuntimeException {
        final int result;

        Fail(int result, String msg) {
            super(msg, null, false, false);
            this.result = result;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    // ---- seed.json ----

    private static final class Seed {
        @SerializedName("_about")
        String about;
        List<Shop> shops;
        List<Group> messageGroups;
        List<Theme> themes;
        String defaultTheme;
        Version version;
        Agreement agreement;
    }

    private static final class Group {
        String id;
        String title;
        String icon;
        List<Message> messages;
    }

    private static final class Message {
        int daysAgo;
        String at;
        String content;
        List<Range> wordProcessing;
    }

    /** Coloured characters: start is 1-based, end is where the app's span ends. */
    private static final class Range {
        String color;
        int start;
        int end;
    }

    private static final class Theme {
        String themeId;
        String name;
        String img;
        String color;
    }

    private static final class Version {
        int versionCode;
        String versionName;
        String updateLog;
        String apk;
        int update;
    }

    private static final class Agreement {
        String title;
        List<String> paragraphs;
    }
}
