// Stand-in for the app's web service, pay site, image/file/video hosts and IP-location pages, on 127.0.0.1 for tests.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    private static final String[] STRING = {"vS9kT5ze", "vS9iX6zf"}, ACCOUNT = {"vU7kQ2xa", "vU7iV3xb"},
            PASSWORD = {"vP4kR8yc", "vP4iW1yd"};
    /** Collect types 0 game, 1 cheat, 2 save, 3 mod, by the seed list they name. */
    private static final String[] LISTS = {"games", "cheats", "saves", "mods"};
    private static final Pattern FILE = Pattern.compile("(cheats|saves|mods|tools)/(\\d+)\\.zip");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern IMAGE = Pattern.compile(".*\\.(png|jpe?g|gif)");
    /** What every image path that the seed leads the app to answers: a solid teal square. */
    private static final byte[] PNG = png(0x2A9D8F);

    private final HttpServer http;
    private final String base;
    private final JsonObject db;
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Set<String> images = new HashSet<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Under a path, since the JDK server refuses request targets that start with "//" (base + "/API.asmx/...").
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/stub/";
        db = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json")).replace("{base}", base))
                .getAsJsonObject();
        images(db);
        images.addAll(List.of("Imgs/share_qr.png", "Imgs/custom.jpg")); // the QR codes, at paths the app names itself
        for (String list : LISTS)
            for (JsonElement e : db.getAsJsonArray(list)) {
                JsonObject i = (JsonObject) e;
                // Lists show an item's cover under "m_", its detail the cover itself; a mod also has screenshots.
                images.add(str(i, "CoverPath"));
                images.add("m_" + str(i, "CoverPath"));
                if (list.equals("mods"))
                    for (String img : str(i, "Imgs").split(","))
                        images.add("mods/" + str(i, "User") + "/" + str(i, "Name") + "/screens/" + img);
            }
        db.getAsJsonArray("videos").forEach(v -> images.add("VideoCovers/" + str((JsonObject) v, "ImgCover")));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // Started from a daemon thread, so the dispatcher thread it makes is a daemon too and never holds the JVM open.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Binds a free port on 127.0.0.1, seeded from stubs/server/seed.json under the working directory. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String base() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void setBalance(String account, int n) {
        find(account).addProperty("Balance", n);
    }

    public synchronized int balance(String account) {
        return find(account).get("Balance").getAsInt();
    }

    /** The user's state (Balance, Collects, Downloads, Feedbacks, Messages) as a copy, or null. */
    public synchronized JsonObject user(String account) {
        JsonObject u = find(account);
        return u == null ? null : u.deepCopy();
    }

    /** Marks an order paid; a top-up order ("T_...") adds its Price to the ordering user's balance. */
    public synchronized boolean markPaid(String orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o == null || o.has("Paid")) return false;
        o.addProperty("Paid", true);
        JsonObject u = userOf(str(o, "User"));
        if (orderNo.startsWith("T_") && u != null)
            u.addProperty("Balance", u.get("Balance").getAsInt() + o.get("Price").getAsInt());
        return true;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/stub/", "").toLowerCase(Locale.ROOT);
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        p.putAll(form(new String(body, UTF_8)));
        Object answer;
        try {
            answer = route(path, p, new String(body, UTF_8).trim(), ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString().getBytes(UTF_8));
            return;
        }
        if (answer == null) send(ex, 404, "text/plain", new byte[0]);
        else if (answer == PNG) send(ex, 200, "image/png", PNG);
        else if (answer instanceof byte[]) send(ex, 200, "application/octet-stream", (byte[]) answer);
        else if (answer instanceof JsonElement) send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
        else send(ex, 200, (((String) answer).startsWith("<") ? "text/html" : "text/plain") + "; charset=utf-8",
                    ((String) answer).getBytes(UTF_8));
    }

    private Object route(String path, Map<String, String> p, String body, HttpExchange ex) {
        if (images.contains(ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/stub/", ""))) return PNG;
        Matcher file = FILE.matcher(path);
        if (file.matches()) {
            JsonObject item = byId(file.group(1), file.group(2));
            return item == null || file.group(1).equals("tools") && !item.has("DownloadUrl") ? null : zip(item);
        }
        String name = path.substring(path.indexOf('/') + 1);
        switch (path) {
            case "api.asmx/getconfig":
                return filter("config", c -> p.getOrDefault("key", "").isEmpty() || str(c, "Key").equals(p.get("key")));
            case "json/imgconfig.json": return db.get("imgConfig");
            case "json/labelconfig.json": return db.get("labelConfig");
            case "update/android/latest.json": return db.get("emulator");
            case "update/android/app.apk": return "app package stand-in".getBytes(UTF_8);
            case "api.asmx/getlatestversion": return db.get("appVersion");
            case "api.asmx/getgamescategories": return db.get("categories");
            case "api.asmx/getgamesbypage": {
                String cat = p.getOrDefault("categoryId", "-1");
                return page(games(g -> (cat.equals("-1") || str(g, "CategoryId").equals(cat)) && has(g, "Name", p)), p);
            }
            case "api.asmx/getgamesforcreate": return top(Comparator.comparing(g -> str(g, "CreateDate")));
            case "api.asmx/getgamesrank": return top(Comparator.comparingInt(g -> g.get("Downloads").getAsInt()));
            case "api.asmx/getbanners": {
                JsonArray out = new JsonArray();
                db.getAsJsonArray("banners").forEach(id -> out.add(game(byId("games", id.getAsString()))));
                return out;
            }
            case "api.asmx/getgamescheatsbygameid": case "api.asmx/getgamessavesbygameid": case "api.asmx/getgamesmodsbygameid": {
                // Cheats and saves give the uploader encrypted, mods plain: the app decrypts only the former.
                String list = name.substring(8, name.indexOf("by"));
                Predicate<JsonObject> ofGame = i -> str(i, "GameId").equals(p.get("gameId"));
                return list.equals("mods") ? filter(list, ofGame) : items(list, ofGame);
            }
            case "api.asmx/getcheatsbypage": case "api.asmx/getsavesbypage":
            case "api.asmx/getmodsbypage": case "api.asmx/getmodsbygamekey": {
                String list = name.substring(3, name.indexOf("by"));
                // The paged lists give the uploader plain: the resources tab shows and passes it on as is.
                return page(filter(list, i -> has(i, list.equals("mods") ? "Name" : "SaveName", p)
                        || has(byId("games", str(i, "GameId")), "Name", p)), p);
            }
            case "api.asmx/getdownloadpath": case "api.asmx/getdownloadalipath": {
                JsonObject g = byId("games", p.get("gameId")), out = new JsonObject();
                boolean ali = name.contains("ali");
                JsonArray link = g == null || !g.has(ali ? "Ali" : "Pan") ? null : g.getAsJsonArray(ali ? "Ali" : "Pan");
                out.addProperty(ali ? "AliUrl" : "url", link == null ? "" : link.get(0).getAsString());
                out.addProperty(ali ? "AliPwd" : "password", link == null ? "" : link.get(1).getAsString());
                return out;
            }
            case "api.asmx/gettoolsbypage": return page(filter("tools", t -> has(t, "Name", p) || has(t, "Remark", p)), p);
            case "api.asmx/getvideosbypage": return page(filter("videos", v -> has(v, "Title", p)), p);
            case "api.asmx/getvideosbylabelid":
                return page(filter("videos", v -> List.of(str(v, "LabelIds").split(",")).contains(p.get("lid"))), p);
            case "api.asmx/getlabels": return db.get("labels");
            case "api.asmx/sendfeedbackmobile": {
                JsonObject f = json(dec(p.get("datas"), STRING)), u = f == null ? null : userOf(str(f, "User"));
                if (u == null) return obj("code", "0", "msg", "请先登录后再提交反馈");
                JsonObject row = obj("Title", str(f, "Title"), "Content", "", "CreateDate", now());
                row.add("Type", f.get("Type"));
                arr(u, "Feedbacks").add(row);
                return obj("code", "1", "msg", "提交成功，感谢您的反馈");
            }
            case "loginapi.asmx/userlogin": case "loginapi.asmx/userregister":
                return login(dec(p.get("cid"), STRING), dec(p.get("cipher"), STRING), name.equals("userregister"));
            case "userapi.asmx/login": case "userapi.asmx/reg":
                return login(dec(p.get("name"), ACCOUNT), dec(p.get("password"), PASSWORD), name.equals("reg"));
            case "userapi.asmx/getuserbalance": {
                JsonObject u = userOf(p.get("user"));
                return u == null ? "0" : u.get("Balance").getAsString();
            }
            case "userapi.asmx/setcollect": {
                JsonObject u = userOf(p.getOrDefault("uuid", p.get("user")));
                if (u == null) return "-1";
                JsonArray collects = arr(u, "Collects");
                for (JsonElement c : collects)
                    if (str((JsonObject) c, "Key").equals(p.get("key")) && str((JsonObject) c, "Type").equals(p.get("type"))) {
                        collects.remove(c);
                        return "0";
                    }
                JsonObject c = obj("Key", p.get("key"));
                c.addProperty("Type", Integer.parseInt(p.get("type")));
                collects.add(c);
                return "1";
            }
            case "userapi.asmx/getusercollects": case "userapi.asmx/getuserdetailcollects": {
                JsonObject u = userOf(p.get("user"));
                JsonArray out = new JsonArray();
                if (u == null) return out;
                int type = Integer.parseInt(p.get("type"));
                for (JsonElement c : arr(u, "Collects")) {
                    if (((JsonObject) c).get("Type").getAsInt() != type) continue;
                    if (name.equals("getusercollects")) { out.add(c); continue; }
                    JsonObject item = byId(LISTS[type], str((JsonObject) c, "Key"));
                    if (item == null) continue;
                    JsonObject row = type == 0 ? game(item) : item(item);
                    row.add(type == 0 ? "GameId" : "Name", item.get(type == 0 ? "ID" : type == 3 ? "Name" : "SaveName"));
                    out.add(row);
                }
                return out;
            }
            case "userapi.asmx/checkisrepairdownloadcheat": case "userapi.asmx/checkisrepairdownloadsave":
            case "userapi.asmx/checkisrepairdownloadmod": {
                JsonObject u = userOf(p.get("user"));
                String key = name.substring(21) + "s/" + dec(p.get("id"), STRING);
                return u != null && arr(u, "Downloads").contains(new JsonPrimitive(key)) ? "1" : "0";
            }
            case "downloadapi.asmx/downloadcheat": case "downloadapi.asmx/downloadsave": case "downloadapi.asmx/downloadmod": {
                JsonObject d = json(dec(body, STRING)), u = d == null ? null : userOf(str(d, "User"));
                String list = name.substring(8) + "s";
                boolean ok = u != null && byId(list, str(d, "Id")) != null && u.get("Balance").getAsInt() >= 1;
                if (ok) {
                    u.addProperty("Balance", u.get("Balance").getAsInt() - 1);
                    arr(u, "Downloads").add(list + "/" + str(d, "Id"));
                }
                return enc(GSON.toJson(obj("result", ok ? "1" : "0")), STRING);
            }
            case "userapi.asmx/getuserfeedbacks": {
                JsonObject u = userOf(p.get("user"));
                return u == null ? new JsonArray() : arr(u, "Feedbacks");
            }
            case "userapi.asmx/getvipinfo": {
                JsonObject u = userOf(p.get("user"));
                JsonObject out = new JsonObject();
                out.addProperty("status", u == null ? 0 : 1);
                out.addProperty("content", u == null ? "" : GSON.toJson(obj("e", enc(str(u, "Account"), ACCOUNT))));
                return out;
            }
            case "userapi.asmx/getmessagecenter": {
                JsonObject u = userOf(p.get("e"));
                return u == null ? new JsonArray() : arr(u, "Messages");
            }
            case "machineapi.asmx/verifymobilenew2": {
                StringBuilder key = new StringBuilder(UUID.nameUUIDFromBytes(body.getBytes(UTF_8)).toString().replace("-", ""));
                key.setCharAt(29, '0');
                return obj("key", key.toString(), "timeOut", "1");
            }
            case "machineapi.asmx/synchronizationactive": case "machineapi.asmx/checkmobileblock":
            case "machineapi.asmx/bindmatchmachinenew":
                return enc("0", STRING);
            case "machineapi.asmx/checkmachinebymobile": return obj("msg", "未找到该设备的激活记录", "key", enc("-2", STRING));
            case "machineapi.asmx/activebycodemobilenew": return obj("msg", "激活码无效或已被使用");
            case "orderapi.asmx/createorderformobile": {
                JsonObject o = json(dec(p.get("code"), STRING));
                if (o == null || str(o, "OrderNo").isEmpty()) return "";
                orders.put(str(o, "OrderNo"), o);
                return enc(str(o, "OrderNo"), STRING);
            }
            case "clienth5pay.aspx": {
                JsonObject o = orders.get(p.get("out_trade_no"));
                return o == null ? "" : base + "pay.aspx?orderNo=" + URLEncoder.encode(str(o, "OrderNo"), UTF_8);
            }
            case "pay.aspx": {
                JsonObject o = orders.get(p.get("orderNo"));
                if (o == null) return null;
                String link = "weixin://wxpay/bizpayurl?pr=" + str(o, "OrderNo");
                return "<html><head><title>支付</title><script>location.href='" + link + "';</script></head>"
                        + "<body><a href=\"" + link + "\">支付 " + str(o, "Price") + "</a></body></html>";
            }
            case "userapi.asmx/gettopupresult": {
                JsonObject o = orders.get(p.get("orderNo"));
                if (o == null) return obj("result", "0", "msg", "订单不存在");
                return o.has("Paid") ? obj("result", "200", "msg", "支付成功") : obj("result", "0", "msg", "暂未查询到支付结果");
            }
            case "chinaz": return "<html><body><em id=\"infoLocation\">" + location(ex) + "</em></body></html>";
            case "pconline": return "<html><body><p>位置：" + location(ex) + "</p></body></html>";
            case "video.aspx": {
                JsonObject v = byId("videos", p.get("vid"));
                return v == null ? null : "<html><head><title>" + str(v, "Title") + "</title></head><body><h1>"
                        + str(v, "Title") + "</h1></body></html>";
            }
            default: return null;
        }
    }

    /** Collects the image links of the seed (config, imgConfig, the emulator) as paths under base. */
    private void images(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> images(x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::images);
        else if (e.isJsonPrimitive() && e.getAsString().startsWith(base) && IMAGE.matcher(e.getAsString()).matches())
            images.add(e.getAsString().substring(base.length()));
    }

    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[96 * 96];
        Arrays.fill(pixels, rgb);
        img.setRGB(0, 0, 96, 96, pixels, 0, 96);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private JsonObject login(String account, String password, boolean register) {
        if (account == null || password == null) return result(0, "账号或密码有误");
        JsonObject u = find(account);
        if (register) {
            if (u != null) return result(0, "该账号已被注册");
            u = obj("Account", account, "Password", password);
            u.addProperty("Balance", 0);
            db.getAsJsonArray("users").add(u);
            return result(1, "注册成功");
        }
        if (u == null) return result(0, "账号不存在");
        return str(u, "Password").equals(password) ? result(1, "登录成功") : result(0, "密码错误");
    }

    private static JsonObject result(int ok, String msg) {
        JsonObject o = obj("msg", msg);
        o.addProperty("status", ok);
        o.addProperty("result", ok);
        return o;
    }

    private String location(HttpExchange ex) {
        JsonObject table = db.getAsJsonObject("ipLocations");
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        return str(table, table.has(ip) ? ip : "default");
    }

    private JsonObject find(String account) {
        for (JsonElement u : db.getAsJsonArray("users"))
            if (str((JsonObject) u, "Account").equals(account)) return (JsonObject) u;
        return null;
    }

    /** The user a `user`/`uuid`/`e` parameter names: the account encrypted with the Account key. */
    private JsonObject userOf(String encrypted) {
        return find(dec(encrypted, ACCOUNT));
    }

    private static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name)) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    private JsonObject byId(String list, String id) {
        for (JsonElement e : db.getAsJsonArray(list))
            if (str((JsonObject) e, "ID").equals(id)) return (JsonObject) e;
        return null;
    }

    private JsonArray filter(String list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(list))
            if (keep.test((JsonObject) e)) out.add(e);
        return out;
    }

    private JsonArray games(Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        filter("games", keep).forEach(g -> out.add(game((JsonObject) g)));
        return out;
    }

    /** A game as the lists give it: without its download counter and links. */
    private static JsonObject game(JsonObject g) {
        JsonObject out = g.deepCopy();
        out.remove("Downloads");
        out.remove("Pan");
        out.remove("Ali");
        return out;
    }

    /** A cheat, save or mod as the lists give it: the uploader encrypted with the Account key. */
    private static JsonObject item(JsonObject i) {
        JsonObject out = i.deepCopy();
        out.addProperty("User", enc(str(i, "User"), ACCOUNT));
        return out;
    }

    private JsonArray items(String list, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        filter(list, keep).forEach(i -> out.add(item((JsonObject) i)));
        return out;
    }

    /** The first page of all games, the largest first by the given order. */
    private JsonArray top(Comparator<JsonObject> order) {
        List<JsonObject> all = new ArrayList<>();
        filter("games", g -> true).forEach(g -> all.add((JsonObject) g));
        all.sort(order.reversed());
        JsonArray out = new JsonArray();
        all.forEach(g -> out.add(game(g)));
        return page(out, Map.of());
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "20"));
        int from = Math.max(0, Integer.parseInt(p.getOrDefault("pageIndex", "1")) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + size, all.size()); i++) out.add(all.get(i));
        return out;
    }

    private static boolean has(JsonObject o, String field, Map<String, String> p) {
        String key = p.getOrDefault("nameKey", "").toLowerCase(Locale.ROOT);
        return o != null && str(o, field).toLowerCase(Locale.ROOT).contains(key);
    }

    private static byte[] zip(JsonObject item) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("readme.txt"));
            zip.write(GSON.toJson(item).getBytes(UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    private static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject json(String text) {
        try {
            return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> p = new HashMap<>();
        if (raw == null || raw.isEmpty()) return p;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return p;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    /** SecurityHelper's DES, written as the app's Base64 writes it: 76-character lines and a final newline. */
    private static String enc(String text, String[] key) {
        try {
            return Base64.getMimeEncoder(76, "\n".getBytes(UTF_8)).encodeToString(des(Cipher.ENCRYPT_MODE, key)
                    .doFinal(text.getBytes(UTF_8))) + "\n";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts what SecurityHelper wrote, or gives null for text that is not such a cipher. */
    private static String dec(String text, String[] key) {
        try {
            return new String(des(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text)), UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher des(int mode, String[] key) throws Exception {
        Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key[0].getBytes(UTF_8), "DES"), new IvParameterSpec(key[1].getBytes(UTF_8)));
        return c;
    }
}
