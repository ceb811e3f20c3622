// Stand-in for the app's HTTP server: its endpoints and {code, message, data} replies, state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Serves the seed of /stubserver/seed.json (fresh per start), its pictures and the files uploaded to it. */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String[] DEVICE_FIELDS = {"deviceNum", "address", "deviceType", "deviceBrand", "userName",
            "cardId", "userPhone"};
    /** A device's area names, each named in seed.json's regions by this many leading digits of its village code. */
    private static final String[] AREA_FIELDS = {"proName", "cityName", "countyName", "townName", "villageName"};
    private static final int[] AREA_CODE_LENGTHS = {2, 4, 6, 9, 12};
    private final HttpServer http;
    private final JsonObject db;
    private final JsonArray contacts, records, devices, inspections = new JsonArray();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final String base;
    private int nextContactId = 1;

    private StubServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/seed.json"), UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        contacts = db.getAsJsonArray("contacts");
        records = db.getAsJsonArray("records");
        devices = db.getAsJsonArray("devices");
        for (JsonElement e : contacts) nextContactId = Math.max(nextContactId, e.getAsJsonObject().get("id").getAsInt() + 1);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + port();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        StubServer s = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("frokhn.port", "8080")));
        System.out.println(s.base);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = uploads.get(path);
        if (file == null && path.startsWith("/img/")) {
            try (InputStream in = StubServer.class.getResourceAsStream("/stubserver" + path)) {
                file = in == null ? null : in.readAllBytes();
            }
        }
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(ex, 200, type == null ? "application/octet-stream" : type, file);
            return;
        }
        Map<String, String> q = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), q, files);
        } else {
            form(new String(body, UTF_8), q);
        }
        JsonObject reply;
        try {
            reply = route(path, q, files);
        } catch (RuntimeException e) {
            reply = reply(0, "参数错误：" + e.getMessage(), null);
        }
        send(ex, reply == null ? 404 : 200, "application/json;charset=UTF-8",
                GSON.toJson(reply == null ? reply(0, "接口不存在", null) : reply).getBytes(UTF_8));
    }

    private JsonObject route(String path, Map<String, String> q, Map<String, byte[]> files) {
        switch (path) {
            case "/equipment/getEquipRepairUserInfo":
                return ok("查询成功", contacts);
            case "/equipment/updateEquRepairUserCheck": {
                JsonObject c = find(contacts, "id", q.get("id"));
                if (c == null) return reply(0, "联系人不存在", null);
                for (JsonElement e : contacts) e.getAsJsonObject().addProperty("isCheck", e == c ? 1 : 0);
                return ok("设置成功", null);
            }
            case "/equipment/deleteEquRepairUser": {
                JsonObject c = find(contacts, "id", q.get("id"));
                if (c == null) return reply(0, "联系人不存在", null);
                contacts.remove(c);
                return ok("删除成功", null);
            }
            case "/equipment/addEquipRepairUser": {
                JsonObject in = json(q);
                if (str(in, "name").isEmpty()) return reply(0, "联系人姓名不能为空", null);
                if (str(in, "phone").isEmpty()) return reply(0, "联系电话不能为空", null);
                if (str(in, "idCard").length() != 18) return reply(0, "身份证号必须为18位", null);
                JsonObject c = new JsonObject();
                c.addProperty("id", nextContactId);
                for (String k : new String[]{"name", "phone", "idCard"}) c.addProperty(k, str(in, k));
                c.addProperty("isCheck", contacts.size() == 0 ? 1 : 0);
                contacts.add(c);
                return ok("添加成功", new JsonPrimitive(nextContactId++));
            }
            case "/equipment/getEquBrandList":
                return ok("查询成功", db.get("brands"));
            case "/equipment/updateEquRepairInfo": {
                JsonObject r = find(records, "id", q.get("id"));
                if (r == null) return reply(0, "维修记录不存在", null);
                if (q.containsKey("repairStatus")) r.addProperty("repairStatus", Integer.parseInt(q.get("repairStatus")));
                if (q.containsKey("cancelReason")) r.addProperty("cancelReason", q.get("cancelReason"));
                return ok("操作成功", r);
            }
            case "/equipment/getAreaList":
            case "/home/getAreaList":
                return ok("查询成功", db.get("areas"));
            case "/equipment/uploadImg": {
                byte[] f = files.get("file");
                if (f == null || f.length == 0) return reply(0, "请选择要上传的图片", null);
                String url = "/upload/" + (uploads.size() + 1) + q.get("file").replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
                uploads.put(url, f);
                return ok("上传成功", new JsonPrimitive(base + url));
            }
            case "/home/getDeviceInfo": {
                JsonObject d = find(devices, "deviceNum", q.get("deviceNum"));
                return ok(d == null ? "暂无该设备信息" : "查询成功", d);
            }
            case "/home/addDevicePolling": {
                JsonObject in = json(q);
                String num = str(in, "deviceNum");
                if (num.isEmpty()) return reply(0, "设备编号不能为空", null);
                JsonElement fs = in.get("files");
                if (fs == null || !fs.isJsonArray() || fs.getAsJsonArray().size() == 0) return reply(0, "请上传巡检照片", null);
                in.addProperty("id", inspections.size() + 1);
                inspections.add(in);
                JsonObject d = find(devices, "deviceNum", num);
                if (d == null) devices.add(d = new JsonObject());
                for (String k : DEVICE_FIELDS) d.addProperty(k, str(in, k));
                // The picked area (villageCode) names the device's area; without one it keeps its stored area.
                String code = str(in, "villageCode");
                for (int i = 0; i < AREA_FIELDS.length; i++) {
                    String name = code.isEmpty() ? str(in, AREA_FIELDS[i])
                            : str(db.getAsJsonObject("regions"), code.substring(0, Math.min(code.length(), AREA_CODE_LENGTHS[i])));
                    if (!name.isEmpty() || !d.has(AREA_FIELDS[i])) d.addProperty(AREA_FIELDS[i], name);
                }
                return ok("提交成功", null);
            }
            case "/home/getDeviceType":
                return ok("查询成功", db.get("deviceTypes"));
            case "/home/getDeviceBrand":
                return ok("查询成功", db.get("deviceBrands"));
            case "/home/getDeviceStatus":
                return ok("查询成功", db.get("deviceStatuses"));
            case "/home/getIndexNews": {
                JsonArray news = db.getAsJsonArray("news").deepCopy();
                for (JsonElement e : news) e.getAsJsonObject().addProperty("picture", base + "/" + str(e.getAsJsonObject(), "picture"));
                return ok("查询成功", news);
            }
            case "/user/autoLogin":
                return ok("登录成功", db.get("user"));
            case "/getIndexBanner": {
                JsonArray pics = db.getAsJsonObject("banners").getAsJsonArray(q.getOrDefault("adCode", ""));
                if (pics == null || pics.size() == 0) return reply(0, "该地区暂无轮播图", null);
                JsonArray out = new JsonArray();
                for (JsonElement e : pics) {
                    JsonObject o = new JsonObject();
                    o.addProperty("pictureAddr", base + "/" + e.getAsString());
                    out.add(o);
                }
                return ok("查询成功", out);
            }
            default:
                return null;
        }
    }

    private static JsonObject ok(String message, JsonElement data) { return reply(1, message, data); }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject json(Map<String, String> q) {
        return JsonParser.parseString(q.getOrDefault("json", "{}")).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static void form(String s, Map<String, String> q) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    /** Text parts go to q; file parts put their bytes in files and their file name in q. */
    private static void multipart(byte[] body, String boundary, Map<String, String> q, Map<String, byte[]> files) {
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int i = part.indexOf("\r\n\r\n");
            if (i < 0) continue;
            String head = part.substring(0, i);
            byte[] value = part.substring(i + 4, part.length() - 2).getBytes(ISO_8859_1);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null) files.put(name, value);
            q.put(name, new String(fileName != null ? fileName.getBytes(ISO_8859_1) : value, UTF_8));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
