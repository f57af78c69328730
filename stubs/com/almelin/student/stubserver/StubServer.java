// Stand-in for the app's server (the CKCLIENTAPI and CKSMSAPI bases of UrlConstants): a small loopback HTTP server.
package com.almelin.student.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.almelin.student.test.des.BASE64Encoder;
import com.almelin.student.test.des.TripesDesUtils;
import com.almelin.student.test.utils.HttpClientHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用服务端的替身：只监听本机回环地址，按路径分派到各 *Api 类注册的接口，
 * 用 ResponseBean 的外层格式作答（"0000" 成功，"1001" token 过期，其他为失败）。
 * 数据来自 seed.json 载入的内存库（Store），改动留在内存里，后面的请求能看到。
 * 应用经系统属性 student.server（见 UrlConstants）指到这里，例如 http://127.0.0.1:端口。
 * 测试用的 Java 接口：start / port / stop / lastSmsCode / tokenOf / expireToken / markPaid / grantGameKey / markReviewed / store。
 */
public class StubServer {
    /** 客户端接口和商家接口的两个路径前缀，其后的路径共用一张路由表 */
    private static final String[] BASES = {"/CKCLIENTAPI", "/CKSMSAPI"};
    static final String CODE_OK = "0000";
    static final String CODE_SESSION_OUT = "1001";
    static final String CODE_FAIL = "9999";
    /** /static/ 下的图片都答这一张 1x1 的 PNG，.html 答一页只写着路径的网页 */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** 一个接口：由请求和内存库算出 data；失败时抛 Failure */
    interface Handler {
        Object answer(Call call);
    }

    /** OPEN：不需登录，带了 token 就须有效；USER：须带有效 token；SIGN_IN：登录类接口，不看 token 是否有效 */
    enum Access { OPEN, USER, SIGN_IN }

    private static class Route {
        final Access access;
        final Handler handler;

        Route(Access access, Handler handler) {
            this.access = access;
            this.handler = handler;
        }
    }

    private final HttpServer mHttp;
    private final ExecutorService mExecutor;
    private final Store mStore;
    private final Map<String, Route> mRoutes = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    /** 手机号 -> 最近发出的短信验证码 */
    private final Map<String, String> mSmsCodes = new HashMap<>();
    /** 手机号 -> 当前有效的 token；每个手机号只有一个 */
    private final Map<String, String> mTokens = new HashMap<>();
    /** 发出过的每个 token -> 手机号（过期的也留着，续期时凭它找到用户） */
    private final Map<String, String> mTokenPhones = new HashMap<>();

    private StubServer(int port) throws IOException {
        mStore = Store.load();
        // Binding to the loopback address means only clients on the same machine can reach this
        // server.
        mHttp = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mExecutor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        mHttp.setExecutor(mExecutor);
        mHttp.createContext("/", this::handle);
        new AccountApi(this).register();
        new HomeApi(this).register();
        ShopApi shops = new ShopApi(this);
        shops.register();
        new OrderApi(this, shops).register();
        new PayApi(this).register();
        new StudyApi(this).register();
        new MyClassApi(this).register();
        new GameApi(this).register();
        new MineApi(this).register();
        new MerchantApi(this).register();
        new CompositionApi(this).register();
        new HomeworkApi(this).register();
    }

    /** 在本机回环地址上启动；port 为 0 时取一个空闲端口 */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.mHttp.start();
        return server;
    }

    public int port() {
        return mHttp.getAddress().getPort();
    }

    /** 应用的 student.server 应取的值 */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        mHttp.stop(0);
        mExecutor.shutdownNow();
    }

    /** 单独运行：java ... StubServer [端口]，不给端口时取一个空闲端口 */
    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stub-server] listening; run the app with -Dstudent.server=" + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- 测试用

    public Store store() {
        return mStore;
    }

    /** 最近发给这个手机号的短信验证码，没有时为 null */
    public String lastSmsCode(String phone) {
        synchronized (mStore) {
            return mSmsCodes.get(phone);
        }
    }

    /** 这个手机号当前的 token，没有登录时为 null */
    public String tokenOf(String phone) {
        synchronized (mStore) {
            return mTokens.get(phone);
        }
    }

    /** 让这个手机号当前的 token 过期：之后带着它的请求都答 "1001"，直到续期或重新登录 */
    public void expireToken(String phone) {
        synchronized (mStore) {
            mTokens.remove(phone);
        }
    }

    /**
     * 把未付的订单记为已支付（微信支付只由测试自己确认）：orderNo 是 wmPay 答的 orderNo，
     * 或 pay.do / wmPay 答的 prepayid（"wx" + 订单号）。课程订单付清后课程归用户，充值入账。
     */
    public boolean markPaid(String orderNo) {
        synchronized (mStore) {
            return PayApi.markPaid(mStore, orderNo);
        }
    }

    /**
     * 给这个用户发一个学 gameNo 这门 AI 课程的授权 key（授权接口本身一律拒绝，只有测试能这样授权），
     * 返回 key；应用把它存在 SharedPreferencesHelper 的 sysKey 里，/game/* 内容接口只认这样发出的 key。
     */
    public String grantGameKey(String phone, String gameNo) {
        synchronized (mStore) {
            return GameApi.grant(mStore, phone, gameNo);
        }
    }

    /** 审核通过一条审核中的同城信息（发布和修改后都待审核），之后它出现在列表里 */
    public boolean markReviewed(String articleId) {
        synchronized (mStore) {
            return CompositionApi.markReviewed(mStore, articleId);
        }
    }

    // ---------------------------------------------------------------- 给各 Api 用

    void route(String path, Access access, Handler handler) {
        mRoutes.put(path, new Route(access, handler));
    }

    /** 发一个 4-6 位的验证码，打印到控制台 */
    String issueSmsCode(String phone) {
        return issueSmsCode(phone, 4 + mRandom.nextInt(3));
    }

    /** 发一个 digits 位的验证码，打印到控制台 */
    String issueSmsCode(String phone, int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(mRandom.nextInt(10));
        }
        String code = sb.toString();
        mSmsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    boolean checkSmsCode(String phone, String code) {
        return code != null && code.equals(mSmsCodes.get(phone));
    }

    /** 给手机号发一个新 token，原来的随之失效 */
    String issueToken(String phone) {
        // Tokens never expire with time; only expireToken, logout or a new login for the same
        // phone ends one.
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(phone, token);
        mTokenPhones.put(token, phone);
        return token;
    }

    /** token 有效时返回它的手机号，否则 null */
    String phoneOfValidToken(String token) {
        String phone = token == null ? null : mTokenPhones.get(token);
        return phone != null && token.equals(mTokens.get(phone)) ? phone : null;
    }

    /** 发出过的 token（含已过期的）的手机号 */
    String phoneOfAnyToken(String token) {
        return token == null ? null : mTokenPhones.get(token);
    }

    /** 退出登录：当前 token 作废，也不能再拿它续期 */
    void logout(String phone) {
        String token = mTokens.remove(phone);
        if (token != null) {
            mTokenPhones.remove(token);
        }
    }

    /** 答给应用的图片地址：种子里以 /static/ 开头的路径指到本服务 */
    String url(String path) {
        return path != null && path.startsWith("/static/") ? baseUrl() + BASES[0] + path : path;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String sub = null;
            for (String base : BASES) {
                if (path.startsWith(base + "/")) {
                    sub = path.substring(base.length());
                }
            }
            if (sub != null && sub.startsWith("/static/")) {
                if (sub.endsWith(".html")) {
                    send(exchange, 200, "text/html;charset=utf-8",
                            ("<html><body>" + sub + "</body></html>").getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "image/png", PNG);
                }
                return;
            }
            Route route = sub == null ? null : mRoutes.get(sub);
            // An unknown path is printed to the console and answered with HTTP 404 and a failure
            // envelope, which shows which endpoint the stub does not serve.
            if (route == null) {
                System.out.println("[stub-server] no endpoint: " + path);
                send(exchange, 404, "application/json;charset=utf-8",
                        envelope(CODE_FAIL, "no endpoint " + path, null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
            String body;
            // All requests share this single lock on the Store, so they are answered one at a time
            // even though the thread pool can grow without limit.
            synchronized (mStore) {
                body = answer(route, new Call(this, sub, params));
            }
            send(exchange, 200, "application/json;charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json;charset=utf-8",
                    envelope(CODE_FAIL, "stub server error: " + e, null).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private String answer(Route route, Call call) {
        try {
            if (!signatureMatches(call.params())) {
                return envelope(CODE_FAIL, "签名错误", null);
            }
            String token = call.param("token");
            if (token == null) {
                token = call.param("access_token");
            }
            if (token != null && token.length() > 0) {
                String phone = phoneOfValidToken(token);
                if (phone == null && route.access != Access.SIGN_IN) {
                    return envelope(CODE_SESSION_OUT, "登录已过期，请重新登录", null);
                }
                call.setPhone(phone);
            }
            if (route.access == Access.USER && call.phone() == null) {
                return envelope(CODE_SESSION_OUT, "请先登录", null);
            }
            return envelope(CODE_OK, "成功", route.handler.answer(call));
        } catch (Failure f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    /** 请求带了 signature 时按应用的算法核对；没带的不核对 */
    private static boolean signatureMatches(Map<String, String> params) {
        String signature = params.get("signature");
        if (signature == null) {
            return true;
        }
        Map<String, String> rest = new HashMap<>(params);
        rest.remove("signature");
        String expected = new BASE64Encoder().encode(TripesDesUtils.hmacSHA1(HttpClientHelper.getParamStr(rest)));
        return expected.equals(signature);
    }

    static String envelope(String code, String message, Object data) {
        JSONObject json = new JSONObject(true);
        json.put("responseCode", code);
        json.put("errMessage", message);
        json.put("data", data);
        return JSON.toJSONString(json, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- 请求和失败

    /** 接口答失败：code 不是 "0000" 的外层，errMessage 为原因 */
    static class Failure extends RuntimeException {
        final String code;

        Failure(String message) {
            this(CODE_FAIL, message);
        }

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** 一次请求：参数（表单和查询串合在一起）和已认出的用户 */
    static class Call {
        private final StubServer mServer;
        private final String mPath;
        private final Map<String, String> mParams;
        private String mPhone;

        Call(StubServer server, String path, Map<String, String> params) {
            mServer = server;
            mPath = path;
            mParams = params;
        }

        Map<String, String> params() {
            return mParams;
        }

        String path() {
            return mPath;
        }

        void setPhone(String phone) {
            mPhone = phone;
        }

        /** 带有效 token 时的手机号，否则 null */
        String phone() {
            return mPhone;
        }

        /** 当前用户；没登录时 null */
        JSONObject userOrNull() {
            return mPhone == null ? null : mServer.mStore.user(mPhone);
        }

        /** 当前用户（登录接口才会走到这里） */
        JSONObject user() {
            JSONObject user = userOrNull();
            if (user == null) {
                throw new Failure(CODE_SESSION_OUT, "请先登录");
            }
            return user;
        }

        /** 原样的参数，没有时 null */
        String param(String name) {
            return mParams.get(name);
        }

        /** 非空的参数，没有或为空时失败 */
        String required(String name) {
            String value = mParams.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure("缺少参数 " + name);
            }
            return value;
        }

        /** 应用用 des3Encode / des3WebEncode 加密的参数，解开后的明文；没有时 null */
        String decoded(String name) {
            String value = mParams.get(name);
            if (value == null || value.isEmpty()) {
                return value;
            }
            try {
                return TripesDesUtils.decode3Des(value);
            } catch (RuntimeException e) {
                throw new Failure("参数 " + name + " 无法解密");
            }
        }

        int intParam(String name, int def) {
            return toInt(mParams.get(name), def);
        }

        int intDecoded(String name, int def) {
            return toInt(decoded(name), def);
        }

        /** 按 currentPage（从 1 起）和 pageSize 取一页 */
        JSONArray page(JSONArray all, int defaultSize) {
            int page = Math.max(1, intParam("currentPage", 1));
            int size = intParam("pageSize", defaultSize);
            if (size <= 0) {
                size = defaultSize;
            }
            JSONArray out = new JSONArray();
            for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) {
                out.add(all.get(i));
            }
            return out;
        }

        StubServer server() {
            return mServer;
        }
    }

    static int toInt(String text, int def) {
        if (text == null) {
            return def;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 答给应用的一份：复制 src，图片路径补全，names 里的字段用应用的 3DES 加密 */
    JSONObject view(JSONObject src, String... names) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : src.entrySet()) {
            Object v = e.getValue();
            out.put(e.getKey(), v instanceof String ? url((String) v) : v);
        }
        for (String name : names) {
            Object v = out.get(name);
            if (v != null) {
                out.put(name, enc(String.valueOf(v)));
            }
        }
        return out;
    }

    static String enc(String plain) {
        return plain == null ? null : TripesDesUtils.des3Encode(plain.getBytes(StandardCharsets.UTF_8));
    }
}
