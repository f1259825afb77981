// Stands in for the app's REST server (tests only): form POSTs in, {success, message, data} out,
// all state in memory, stored files served by GET under /file/.
package com.cydafen.stagebao.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class StageServer {

    /** One endpoint: the session user (null for open endpoints) and the form fields in, the reply out. */
    interface Handler {
        Reply handle(Account me, Map<String, String> p);
    }

    static class Reply {
        final boolean success;
        final String message;
        final Object data;

        Reply(boolean success, String message, Object data) {
            this.success = success;
            this.message = message;
            this.data = data;
        }
    }

    /** A user as stored; field names are the User bean's, so Gson writes them as the app reads them. */
    static class Account {
        String id;
        String telephone;
        transient String password;
        int userType;
        String nickname = "";
        String name = "";
        String sex = "";
        String address = "";
        String imgurl = "";
        String industry = "";
        String cdesc = "";
        String alent = "0";
        String userHeight = "";
        String userWeight = "";
        String shoeSize = "";
    }

    private static final String FILE_PREFIX = "/file/";

    private final Gson gson = new Gson();
    private final Gson envelopeGson = new GsonBuilder().serializeNulls().create();
    private final Random random = new Random();
    private HttpServer http;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> needUser = new HashSet<>();

    private int seq;
    private final Map<String, Account> users = new LinkedHashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private final List<Map<String, Object>> industries = new ArrayList<>();
    private final Map<String, List<Map<String, String>>> tags = new LinkedHashMap<>();

    private StageServer() {
        routes();
        seed();
    }

    private void routes() {
        open("/code/getRegisterMobileCode.do", this::getCode);
        open("/user/register.do", this::register);
        open("/user/login.do", this::login);
        user("/user/UpdateUserInfo.do", this::updateUserInfo);
        open("/user/resetPassword.do", this::resetPassword);
        user("/user/myInfo.do", this::myInfo);
        user("/user/updatePassword.do", this::updatePassword);
        user("/user/UpdateIphoneNum.do", this::updateIphoneNum);
        open("/industry/industryList.do", this::industryList);
        open("/tag/tagList.do", this::tagList);
    }

    private void seed() {
        industry("歌手", "流行歌手", "民谣歌手", "摇滚歌手", "美声歌手");
        industry("模特", "平面模特", "走秀模特", "车展模特", "礼仪模特");
        industry("主持", "婚礼主持", "活动主持", "晚会主持");
        industry("网红", "直播网红", "短视频达人");
        tags("styleNote", "甜美", "清新", "性感", "文艺", "帅气", "酷炫");
        tags("appearanceNote", "大眼睛", "高鼻梁", "瓜子脸", "长发", "短发");
        tags("shapeNote", "高挑", "苗条", "匀称", "健美");
        tags("charmPosition", "长腿", "笑容", "锁骨", "手");
    }

    private void industry(String tag, String... list) {
        industries.add(map("tag", tag, "list", Arrays.asList(list)));
    }

    private void tags(String key, String... names) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String name : names) {
            Map<String, String> tag = new LinkedHashMap<>();
            tag.put("name", name);
            list.add(tag);
        }
        tags.put(key, list);
    }

    // ---------------------------------------------------------------- user endpoints

    private Reply getCode(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        if (!given(phone)) {
            return fail("手机号不能为空");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone + "#" + p.get("type"), code);
        lastCodes.put(phone, code);
        return ok("验证码已发送", map("code", code));
    }

    private Reply register(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        if (!given(phone)) {
            return fail("手机号不能为空");
        }
        if (byPhone.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!codeMatches(phone, "1", p.get("code"))) {
            return fail("验证码错误");
        }
        Account a = new Account();
        a.id = nextId();
        a.telephone = phone;
        a.password = p.get("password");
        a.userType = Integer.parseInt(p.get("userType"));
        users.put(a.id, a);
        byPhone.put(phone, a);
        return ok("注册成功", map("token", newToken(a), "userId", a.id));
    }

    private Reply login(Account me, Map<String, String> p) {
        Account a = byPhone.get(p.get("iPhoneNumber"));
        if (a == null || !a.password.equals(p.get("password"))) {
            return fail("手机号或密码错误");
        }
        JsonObject user = userJson(a);
        user.addProperty("token", newToken(a));
        return ok("登录成功", user);
    }

    private Reply updateUserInfo(Account me, Map<String, String> p) {
        if (given(p.get("nickname"))) me.nickname = p.get("nickname");
        if (given(p.get("name"))) me.name = p.get("name");
        if (given(p.get("sex"))) me.sex = p.get("sex");
        if (given(p.get("address"))) me.address = p.get("address");
        if (given(p.get("industryId"))) me.industry = p.get("industryId");
        if (given(p.get("cdesc"))) me.cdesc = p.get("cdesc");
        if (given(p.get("photoImgFile"))) me.imgurl = saveFile(p.get("photoImgFile"));
        return ok("修改成功", map());
    }

    private Reply resetPassword(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        Account a = byPhone.get(phone);
        if (a == null) {
            return fail("该手机号未注册");
        }
        if (!codeMatches(phone, "2", p.get("code"))) {
            return fail("验证码错误");
        }
        a.password = p.get("password");
        return ok("密码重置成功", map());
    }

    private Reply myInfo(Account me, Map<String, String> p) {
        return ok("获取成功", artistDetail(me));
    }

    private Reply updatePassword(Account me, Map<String, String> p) {
        if (!me.password.equals(p.get("oldPassword"))) {
            return fail("原密码错误");
        }
        me.password = p.get("newPassword");
        return ok("修改成功", map());
    }

    private Reply updateIphoneNum(Account me, Map<String, String> p) {
        String phone = p.get("iPhoneNumber");
        if (!codeMatches(phone, "1", p.get("code"))) {
            return fail("验证码错误");
        }
        Account other = byPhone.get(phone);
        if (other != null && other != me) {
            return fail("该手机号已注册");
        }
        byPhone.remove(me.telephone);
        me.telephone = phone;
        byPhone.put(phone, me);
        return ok("修改成功", map());
    }

    // ---------------------------------------------------------------- common and tag endpoints

    private Reply industryList(Account me, Map<String, String> p) {
        return ok("获取成功", map("industry", industries));
    }

    private Reply tagList(Account me, Map<String, String> p) {
        return ok("获取成功", tags);
    }

    // ---------------------------------------------------------------- views of the state

    /** The User bean as replies carry it: one id under id/uid/userId/rid, and the auth status. */
    private JsonObject userJson(Account a) {
        JsonObject u = gson.toJsonTree(a).getAsJsonObject();
        u.addProperty("uid", a.id);
        u.addProperty("userId", a.id);
        u.addProperty("rid", a.id);
        u.addProperty("isFirst", 0);
        u.addProperty("status", "1");
        return u;
    }

    /** ArtistsDetailedBean of a user; every list present. */
    private Map<String, Object> artistDetail(Account a) {
        return map("user", userJson(a),
                "listp", new ArrayList<>(),
                "dataList", new ArrayList<>(),
                "listd", new ArrayList<>(),
                "listv", new ArrayList<>(),
                "isAttention", "0",
                "priceList", new ArrayList<>());
    }

    // ---------------------------------------------------------------- helpers

    private void open(String path, Handler h) {
        routes.put(path, h);
    }

    private void user(String path, Handler h) {
        routes.put(path, h);
        needUser.add(path);
    }

    static Reply ok(String message, Object data) {
        return new Reply(true, message, data);
    }

    static Reply fail(String message) {
        return new Reply(false, message, null);
    }

    /** Absent, "" and "null" all mean "not given". */
    static boolean given(String v) {
        return v != null && !v.isEmpty() && !"null".equals(v);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private String newToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, a);
        return token;
    }

    private boolean codeMatches(String phone, String type, String code) {
        return given(code) && code.equals(codes.get(phone + "#" + type));
    }

    /** Decodes a base64 upload, keeps it, and answers its path relative to the file base. */
    private String saveFile(String base64) {
        byte[] bytes = Base64.getDecoder().decode(base64.replaceAll("\\s", ""));
        String path = "upload/" + nextId() + "." + extension(bytes);
        files.put(path, bytes);
        return path;
    }

    private static String extension(byte[] b) {
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 7 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "mp4";
        return "bin";
    }

    private static String contentType(String path) {
        if (path.endsWith(".jpg")) return "image/jpeg";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".gif")) return "image/gif";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(FILE_PREFIX)) {
                byte[] bytes;
                synchronized (this) {
                    bytes = files.get(path.substring(FILE_PREFIX.length()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, contentType(path), bytes);
                }
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Map<String, String> p = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            String token = ex.getRequestHeaders().getFirst("token");
            if (!given(token)) {
                token = p.get("token");
            }
            send(ex, 200, "application/json; charset=UTF-8",
                    envelopeGson.toJson(handle(h, path, token, p)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject handle(Handler h, String path, String token, Map<String, String> p) {
        Account me = given(token) ? byToken.get(token) : null;
        Reply r = needUser.contains(path) && me == null ? fail("账号异常") : h.handle(me, p);
        JsonObject env = new JsonObject();
        env.addProperty("success", r.success);
        env.addProperty("message", r.message);
        env.add("data", r.data == null ? JsonNull.INSTANCE
                : r.data instanceof JsonElement ? (JsonElement) r.data : gson.toJsonTree(r.data));
        return env;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return p;
    }

    // ---------------------------------------------------------------- lifecycle and test accessors

    public static StageServer start(String host, int port) throws IOException {
        StageServer s = new StageServer();
        s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for a phone (any type), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** The stored user of a phone as replies show it, plus its stored password; null when none. */
    public synchronized JsonObject storedUser(String phone) {
        Account a = byPhone.get(phone);
        if (a == null) {
            return null;
        }
        JsonObject u = userJson(a);
        u.addProperty("password", a.password);
        return u;
    }

    /** Registers a user directly (tests): answers the user as login gives it, with a fresh token. */
    public synchronized JsonObject addUser(String phone, String password, int userType, String nickname) {
        Account a = new Account();
        a.id = nextId();
        a.telephone = phone;
        a.password = password;
        a.userType = userType;
        a.nickname = nickname;
        users.put(a.id, a);
        byPhone.put(phone, a);
        JsonObject user = userJson(a);
        user.addProperty("token", newToken(a));
        return user;
    }

    /** Runs one endpoint in-process (tests): the reply envelope the app would get; key, value pairs in. */
    public JsonObject call(String path, String token, String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return handle(routes.get(path), path, token, p);
    }

    public static void main(String[] args) throws IOException {
        StageServer s = start("127.0.0.1", args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
