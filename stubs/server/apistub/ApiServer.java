// Stand-in for the app's API server (which can't be had), written from the app's WebServices calls:
// the same paths, form fields and query names under /index.php/api/, answering {"code","info","data","data2"}
// with the fields the app's beans read. JDK only; state lives in memory, loaded from seed.txt beside this file.
// Run on its own: java stubs/server/apistub/ApiServer.java 8080
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.BufferedReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class ApiServer {
    private static final String API = "/index.php/api/";
    private static final String COOKIE = "PHPSESSID";
    private static final int PAGE_SIZE = 10;
    private static final int SIGN_POINTS = 10;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MCH_ID = "1230000000";
    private static final String WX_API_KEY = "stand-in-wechat-api-key-32-chars";
    private static final String ALI_APP_ID = "2021000000000000";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final Object lock = new Object();
    private final List<Map<String, String>> goods = new ArrayList<>();
    private final List<Map<String, String>> banners = new ArrayList<>();
    private final List<Map<String, String>> groups = new ArrayList<>();
    private final List<Map<String, String>> coupons = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();   // by phone
    private final Map<String, String> sessions = new HashMap<>();    // cookie value -> phone
    private final Map<String, String> codes = new HashMap<>();       // phone -> code not yet used
    private final Map<String, String> sentCodes = new HashMap<>();   // phone -> latest code sent
    private final Map<String, byte[]> images = new HashMap<>();
    private int nextId = 1000;
    private KeyPair aliKey;

    /** One account with everything that hangs on it. Records are field maps, newest first. */
    static final class User {
        String id, tel, password, nickName, avatar;
        BigDecimal balance = money("0"), deposit = money("0");
        int points;
        LocalDate lastSign;
        final Map<String, String> orders = new HashMap<>();
        final List<Map<String, String>> bills = new ArrayList<>();
        final List<Map<String, String>> pointRecords = new ArrayList<>();
        final List<Map<String, String>> redPackets = new ArrayList<>();
        final List<Map<String, String>> myCoupons = new ArrayList<>();
        final List<Map<String, String>> addresses = new ArrayList<>();
        final List<Map<String, String>> cart = new ArrayList<>();
    }

    private ApiServer(int port) throws IOException {
        // Accounts, sessions, balances and records live only in this object's fields, filled from
        // seed.txt here. Every change is lost when the process ends, and each start() begins again
        // from the seed.
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) with fresh state from the seed. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        server.stop(0);
    }

    /** The latest SMS code sent to that phone (what its owner would read), or null. */
    public String lastCode(String mobile) {
        synchronized (lock) {
            return sentCodes.get(mobile);
        }
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening at " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                byte[] png;
                synchronized (lock) {
                    String name = path.substring(5, path.length() - 4);
                    png = images.get(name);
                    if (png == null) images.put(name, png = png(name));
                }
                send(ex, 200, "image/png", png);
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, "application/json; charset=utf-8", json(fail("接口不存在")).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = params(ex);
            Map<String, Object> answer;
            synchronized (lock) {
                answer = route(path.substring(API.length()), p, ex);
            }
            int status = answer == null ? 404 : 200;
            if (answer == null) answer = fail("接口不存在");
            send(ex, status, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    /** Query string and url-encoded form body, merged (the body wins). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        parseForm(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private User sessionUser(HttpExchange ex) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1]))
                    return users.get(sessions.get(kv[1]));
            }
        }
        return null;
    }

    private void logIn(HttpExchange ex, User u) {
        String token = hex(randomBytes(16));
        sessions.put(token, u.tel);
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + token + "; Path=/");
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> route(String route, Map<String, String> p, HttpExchange ex) throws Exception {
        switch (route) {
            case "user/get_code": return getCode(p.get("mobile"));
            case "user/register": return register(p, ex);
            case "user/code_login": return codeLogin(p, ex);
            case "user/account_login": return accountLogin(p, ex);
            case "user/edit_password": return editPassword(p);
            case "home/banner": return ok("获取成功", filter(banners, "position", p.get("position"), "slide_pic", "slide_url"), null);
            case "home/list": return homeList();
            case "pay/wx_app_pay": return wxPay(p);
        }
        User me = sessionUser(ex);
        switch (route) {
            case "user/info": case "user/bill": case "user/integral": case "user/red_packet": case "user/withdraw":
            case "user/sign": case "pay/ali_app_pay": case "pay/balance_pay": case "coupon/list": case "coupon/exchange":
            case "coupon/my": case "address/list": case "address/add": case "address/edit": case "address/del":
            case "cart/list": case "cart/edit": case "cart/del":
                if (me == null) return fail("请先登录");
                break;
            default:
                return null;
        }
        switch (route) {
            case "user/info": return ok("获取成功", userInfo(me), null);
            case "user/bill": return page(me.bills, p.get("page"), 0, null, "title", "create_time", "type", "money");
            case "user/integral": return page(me.pointRecords, p.get("page"), 1, "" + me.points, "title", "create_time", "type", "integral");
            case "user/red_packet": return page(me.redPackets, p.get("page"), 0, null, "title", "create_time", "type", "money");
            case "user/withdraw": return withdraw(me, p);
            case "user/sign": return sign(me);
            case "pay/ali_app_pay": return aliPay(p);
            case "pay/balance_pay": return balancePay(me, p);
            case "coupon/list": return ok("获取成功", filter(coupons, null, null, "id", "name", "price", "full", "type", "integral"), "" + me.points);
            case "coupon/exchange": return exchange(me, p.get("id"));
            case "coupon/my": {
                String used = "1".equals(p.get("is_used")) ? "1" : "0";
                return ok("获取成功", filter(me.myCoupons, "is_used", used, "id", "name", "price", "full", "type"), null);
            }
            case "address/list": return ok("获取成功", filter(me.addresses, null, null, "id", "name", "tel", "ssq", "address", "is_default"), null);
            case "address/add": return saveAddress(me, null, p);
            case "address/edit": return saveAddress(me, p.get("id"), p);
            case "address/del": return remove(me.addresses, p.get("id"), "地址不存在");
            case "cart/list": {
                Map<String, Object> data = new LinkedHashMap<>();
                String[] keys = {"id", "goods_id", "type", "title", "cost_desc", "price", "number", "img"};
                data.put("zulin", filter(me.cart, "type", "0", keys));
                data.put("shoumai", filter(me.cart, "type", "1", keys));
                return ok("获取成功", data, null);
            }
            case "cart/edit": return editCart(me, p.get("id"), p.get("number"));
            default: return remove(me.cart, p.get("id"), "商品不存在");
        }
    }

    private Map<String, Object> getCode(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code;
        do code = String.format("%04d", RANDOM.nextInt(10000)); while (code.equals(sentCodes.get(mobile))); // a new code, so the old one stops working
        codes.put(mobile, code);
        sentCodes.put(mobile, code);
        // The code is only printed to standard output and kept in sentCodes for lastCode; no text
        // message is sent to the phone, so whoever runs the app must read it from the console or
        // from lastCode.
        System.out.println("SMS to " + mobile + ": " + code);
        return ok("验证码已发送", null, null);
    }

    /** True (and the code used up) when code is the phone's latest unused one. */
    private boolean useCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(codes.get(mobile))) return false;
        codes.remove(mobile);
        return true;
    }

    private Map<String, Object> register(Map<String, String> p, HttpExchange ex) {
        String mobile = p.get("mobile"), password = p.get("password");
        if (mobile == null || !mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        if (users.containsKey(mobile)) return fail("该手机号已注册");
        if (password == null || password.length() < 6) return fail("密码不能少于6位");
        if (!useCode(mobile, p.get("code"))) return fail("验证码错误");
        User u = new User();
        u.id = "" + nextId++;
        u.tel = mobile;
        u.password = password;
        u.nickName = "用户" + mobile.substring(mobile.length() - 4);
        u.avatar = "{base}img/avatar.png";
        users.put(mobile, u);
        logIn(ex, u);
        return ok("注册成功", null, null);
    }

    private Map<String, Object> codeLogin(Map<String, String> p, HttpExchange ex) {
        User u = users.get(p.get("mobile"));
        if (u == null) return fail("用户不存在");
        if (!useCode(u.tel, p.get("code"))) return fail("验证码错误");
        logIn(ex, u);
        return ok("登录成功", null, null);
    }

    private Map<String, Object> accountLogin(Map<String, String> p, HttpExchange ex) {
        User u = users.get(p.get("account"));
        if (u == null) return fail("用户不存在");
        if (!u.password.equals(p.get("password"))) return fail("密码错误");
        logIn(ex, u);
        return ok("登录成功", null, null);
    }

    private Map<String, Object> editPassword(Map<String, String> p) {
        User u = users.get(p.get("mobile"));
        String password = p.get("password");
        if (u == null) return fail("用户不存在");
        if (password == null || password.length() < 6) return fail("密码不能少于6位");
        if (!useCode(u.tel, p.get("code"))) return fail("验证码错误");
        u.password = password;
        return ok("修改成功", null, null);
    }

    private Map<String, Object> userInfo(User u) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", u.id);
        d.put("nick_name", u.nickName);
        d.put("avatar", fill(u.avatar));
        d.put("tel", u.tel);
        d.put("balance", u.balance.toPlainString());
        d.put("deposit", u.deposit.toPlainString());
        d.put("integral", "" + u.points);
        d.put("group_order_count", count(u, "group_order_count"));
        Map<String, Object> zu = new LinkedHashMap<>();
        zu.put("daizhifu", count(u, "zu_daizhifu"));
        zu.put("yifahuo", count(u, "zu_yifahuo"));
        zu.put("zulinzhong", count(u, "zu_zulinzhong"));
        d.put("order_zu_count", zu);
        Map<String, Object> mai = new LinkedHashMap<>();
        mai.put("daizhifu", count(u, "mai_daizhifu"));
        mai.put("jinxingzhong", count(u, "mai_jinxingzhong"));
        d.put("order_mai_count", mai);
        return d;
    }

    private static String count(User u, String key) {
        String v = u.orders.get(key);
        return v == null ? "0" : v;
    }

    private Map<String, Object> homeList() {
        List<Object> rows = new ArrayList<>();
        String now = "" + System.currentTimeMillis() / 1000;
        for (Map<String, String> g : groups) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"id", "img", "title", "price", "original_price", "end_time"}) row.put(k, fill(g.get(k)));
            row.put("end_time2", now); // the server's clock, unix seconds: the app ends the row when end_time is not later
            for (String k : new String[]{"user_count", "group_count", "tuan_start", "is_ys"}) row.put(k, g.get(k));
            rows.add(row);
        }
        return ok("获取成功", filter(goods, null, null, "id", "title", "price", "sales_count", "img"), rows);
    }

    /** page p of the records: first = the number the screen sends for the first page. */
    private Map<String, Object> page(List<Map<String, String>> records, String page, int first, String data2, String... keys) {
        int p;
        try {
            p = Integer.parseInt(page == null ? "" : page.trim()) - first;
        } catch (NumberFormatException e) {
            return fail("页码不正确");
        }
        if (p < 0) return fail("页码不正确");
        int from = Math.min(records.size(), p * PAGE_SIZE), to = Math.min(records.size(), from + PAGE_SIZE);
        return ok("获取成功", filter(records.subList(from, to), null, null, keys), data2);
    }

    private Map<String, Object> withdraw(User u, Map<String, String> p) {
        String type = p.get("type");
        BigDecimal amount = parseMoney(p.get("amount"));
        if (amount == null) return fail("金额不正确");
        if (!"0".equals(type) && !"1".equals(type)) return fail("请选择提现方式");
        if ("1".equals(type) && (p.get("account") == null || p.get("account").trim().isEmpty())) return fail("请输入支付宝账号");
        if (amount.compareTo(u.balance) > 0) return fail("余额不足");
        u.balance = u.balance.subtract(amount);
        u.bills.add(0, record("title", "0".equals(type) ? "提现到微信" : "提现到支付宝", "type", "0", "money", amount.toPlainString()));
        return ok("提现申请已提交", null, null);
    }

    private Map<String, Object> balancePay(User u, Map<String, String> p) {
        BigDecimal amount = parseMoney(p.get("money"));
        if (!u.password.equals(p.get("pwd"))) return fail("密码错误");
        if (amount == null) return fail("金额不正确");
        if (amount.compareTo(u.balance) > 0) return fail("余额不足");
        u.balance = u.balance.subtract(amount);
        u.bills.add(0, record("title", "余额支付", "type", "0", "money", amount.toPlainString()));
        return ok("支付成功", null, null);
    }

    private Map<String, Object> sign(User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.lastSign)) return fail("今天已经签到过了");
        u.lastSign = today;
        u.points += SIGN_POINTS;
        u.pointRecords.add(0, record("title", "签到", "type", "1", "integral", "" + SIGN_POINTS));
        return ok("签到成功，积分+" + SIGN_POINTS, null, null);
    }

    private Map<String, Object> exchange(User u, String id) {
        Map<String, String> c = find(coupons, id);
        if (c == null) return fail("优惠券不存在");
        int cost = Integer.parseInt(c.get("integral"));
        if (u.points < cost) return fail("积分不足");
        u.points -= cost;
        u.pointRecords.add(0, record("title", "兑换优惠券 " + c.get("name"), "type", "0", "integral", "" + cost));
        u.myCoupons.add(0, myCoupon(c, "0"));
        return ok("兑换成功", null, null);
    }

    private Map<String, String> myCoupon(Map<String, String> c, String used) {
        Map<String, String> m = new LinkedHashMap<>(c);
        m.put("id", "" + nextId++);
        m.put("coupon_id", c.get("id"));
        m.put("is_used", used);
        return m;
    }

    private Map<String, Object> saveAddress(User u, String id, Map<String, String> p) {
        Map<String, String> a = new LinkedHashMap<>();
        if (id != null) {
            Map<String, String> old = find(u.addresses, id);
            if (old == null) return fail("地址不存在");
            a = old;
        }
        for (String k : new String[]{"name", "tel", "ssq", "address"}) {
            String v = p.get(k);
            if (v == null || v.trim().isEmpty()) return fail("请完善地址信息");
        }
        if (id == null) {
            a.put("id", "" + nextId++);
            u.addresses.add(a);
        }
        for (String k : new String[]{"name", "tel", "ssq", "address"}) a.put(k, p.get(k).trim());
        a.put("is_default", "1".equals(p.get("is_default")) ? "1" : "0");
        if ("1".equals(a.get("is_default")))
            for (Map<String, String> other : u.addresses) if (other != a) other.put("is_default", "0");
        return ok(id == null ? "添加成功" : "修改成功", null, null);
    }

    private Map<String, Object> editCart(User u, String id, String number) {
        Map<String, String> item = find(u.cart, id);
        if (item == null) return fail("商品不存在");
        int n;
        try {
            n = Integer.parseInt(number == null ? "" : number.trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n < 1) return fail("数量不正确");
        item.put("number", "" + n);
        return ok("修改成功", null, null);
    }

    private static Map<String, Object> remove(List<Map<String, String>> list, String id, String missing) {
        Map<String, String> item = find(list, id);
        if (item == null) return fail(missing);
        list.remove(item);
        return ok("删除成功", null, null);
    }

    /** Alipay app order string: the request's money, a new out_trade_no, RSA2-signed with a key made here. */
    private Map<String, Object> aliPay(Map<String, String> p) throws GeneralSecurityException, UnsupportedEncodingException {
        BigDecimal amount = parseMoney(p.get("money"));
        if (amount == null) return fail("金额不正确");
        String orderId = p.get("order_id");
        boolean topUp = orderId == null || orderId.isEmpty();
        Map<String, Object> biz = new LinkedHashMap<>();
        biz.put("out_trade_no", tradeNo());
        biz.put("total_amount", amount.toPlainString());
        biz.put("subject", topUp ? "余额充值" : "订单支付");
        biz.put("body", topUp ? "余额充值 " + amount.toPlainString() + "元" : "订单 " + orderId);
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("timeout_express", "30m");
        biz.put("passback_params", "type=" + (p.get("type") == null ? "" : p.get("type")));
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALI_APP_ID);
        params.put("biz_content", json(biz));
        params.put("charset", "utf-8");
        params.put("format", "json");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", now());
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder(), order = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (content.length() > 0) { content.append('&'); order.append('&'); }
            content.append(e.getKey()).append('=').append(e.getValue());
            order.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        // The RSA key pair is made in this process on the first Alipay request and kept until the
        // server stops. The sign can be checked only with this key's public half, not with any key
        // Alipay holds, so Alipay cannot accept the order string as a real payment.
        if (aliKey == null) {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            aliKey = gen.generateKeyPair();
        }
        Signature rsa = Signature.getInstance("SHA256withRSA");
        rsa.initSign(aliKey.getPrivate());
        rsa.update(content.toString().getBytes(StandardCharsets.UTF_8));
        order.append("&sign=").append(URLEncoder.encode(Base64.getEncoder().encodeToString(rsa.sign()), "UTF-8"));
        return ok("获取成功", order.toString(), null);
    }

    /** WeChat app pay parameters: a new prepay id, nonce, time and the MD5 sign WeChat defines over them. */
    private Map<String, Object> wxPay(Map<String, String> p) throws GeneralSecurityException {
        if (parseMoney(p.get("money")) == null) return fail("金额不正确");
        Map<String, String> d = new TreeMap<>();
        d.put("appid", WX_APP_ID);
        d.put("partnerid", WX_MCH_ID);
        // The prepay id is made up here from the day, the time and random bytes rather than got
        // from WeChat's order service. It names no order WeChat knows, so a payment started with
        // it cannot go through.
        d.put("prepayid", "wx" + new SimpleDateFormat("ddHHmmss").format(new Date()) + hex(randomBytes(10)));
        d.put("package", "Sign=WXPay");
        d.put("noncestr", hex(randomBytes(16)));
        d.put("timestamp", "" + System.currentTimeMillis() / 1000);
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : d.entrySet()) s.append(e.getKey()).append('=').append(e.getValue()).append('&');
        s.append("key=").append(WX_API_KEY);
        d.put("sign", hex(MessageDigest.getInstance("MD5").digest(s.toString().getBytes(StandardCharsets.UTF_8))).toUpperCase());
        return ok("获取成功", new LinkedHashMap<String, Object>(d), null);
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok(String info, Object data, Object data2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "1");
        m.put("info", info);
        if (data != null) m.put("data", data);
        if (data2 != null) m.put("data2", data2);
        return m;
    }

    private static Map<String, Object> fail(String info) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0");
        m.put("info", info);
        return m;
    }

    /** The rows whose key equals value (all rows when key is null), cut down to keys, {base} filled in. */
    private List<Object> filter(List<Map<String, String>> rows, String key, String value, String... keys) {
        List<Object> out = new ArrayList<>();
        for (Map<String, String> row : rows) {
            if (key != null && !row.get(key).equals(value)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : keys) m.put(k, fill(row.get(k)));
            out.add(m);
        }
        return out;
    }

    private String fill(String v) {
        return v == null ? "" : v.replace("{base}", "http://127.0.0.1:" + port() + "/");
    }

    private static Map<String, String> find(List<Map<String, String>> rows, String id) {
        for (Map<String, String> row : rows) if (row.get("id").equals(id)) return row;
        return null;
    }

    private static Map<String, String> record(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("create_time", now());
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    /** A positive amount with at most 2 decimals, scaled to 2; null otherwise. */
    private static BigDecimal parseMoney(String s) {
        try {
            BigDecimal m = new BigDecimal(s.trim());
            return m.signum() > 0 && m.stripTrailingZeros().scale() <= 2 ? money(s.trim()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String tradeNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", RANDOM.nextInt(1000000));
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    /** JSON text of maps, lists and strings (null as null). */
    static String json(Object o) {
        StringBuilder s = new StringBuilder();
        writeJson(o, s);
        return s.toString();
    }

    private static void writeJson(Object o, StringBuilder s) {
        if (o == null) {
            s.append("null");
        } else if (o instanceof Map) {
            s.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) o).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                writeJson(String.valueOf(e.getKey()), s);
                s.append(':');
                writeJson(e.getValue(), s);
                if (it.hasNext()) s.append(',');
            }
            s.append('}');
        } else if (o instanceof List) {
            s.append('[');
            List<?> list = (List<?>) o;
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) s.append(',');
                writeJson(list.get(i), s);
            }
            s.append(']');
        } else {
            String str = o.toString();
            s.append('"');
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                switch (c) {
                    case '"': s.append("\\\""); break;
                    case '\\': s.append("\\\\"); break;
                    case '\n': s.append("\\n"); break;
                    case '\r': s.append("\\r"); break;
                    case '\t': s.append("\\t"); break;
                    default:
                        if (c < 0x20 || c == '\u2028' || c == '\u2029') s.append(String.format("\\u%04x", (int) c));
                        else s.append(c);
                }
            }
            s.append('"');
        }
    }

    /** A 64x64 PNG of one colour taken from the name's hash. */
    static byte[] png(String name) throws IOException {
        int size = 64, h = name.hashCode() * 0x9E3779B1;
        int r = 64 + ((h >>> 16) & 0xff) / 2, g = 64 + ((h >>> 8) & 0xff) / 2, b = 64 + (h & 0xff) / 2;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + size * 3];
            for (int x = 0; x < size; x++) {
                row[1 + x * 3] = (byte) r;
                row[2 + x * 3] = (byte) g;
                row[3 + x * 3] = (byte) b;
            }
            for (int y = 0; y < size; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(size);
        d.writeInt(size);
        d.write(new byte[]{8, 2, 0, 0, 0}); // 8 bits, RGB, deflate, no filter method, no interlace
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- seed

    /** seed.txt: the classpath resource apistub/seed.txt, else beside this source file, else stubs/server/apistub/. */
    private void loadSeed() throws IOException {
        InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("apistub/seed.txt");
        if (in == null) {
            List<File> candidates = new ArrayList<>();
            try {
                File self = new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                if (self.getName().endsWith(".java")) candidates.add(new File(self.getParentFile(), "seed.txt"));
            } catch (Exception ignored) {
                // no code source: fall back to the working directory
            }
            candidates.add(new File("stubs/server/apistub/seed.txt"));
            for (File f : candidates) if (in == null && f.isFile()) in = new FileInputStream(f);
            if (in == null) throw new IOException("seed.txt not found, tried " + candidates);
        }
        long now = System.currentTimeMillis();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] parts = line.split("\\|");
                Map<String, String> f = new LinkedHashMap<>();
                for (String part : Arrays.asList(parts).subList(1, parts.length)) {
                    int eq = part.indexOf('=');
                    f.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                }
                User owner = users.get(f.remove("owner"));
                switch (parts[0].trim()) {
                    case "goods": goods.add(f); break;
                    case "banner": banners.add(f); break;
                    case "coupon": coupons.add(f); break;
                    case "group":
                        f.put("end_time", time.format(new Date(now + Long.parseLong(f.remove("end_in_hours")) * 3600000L)));
                        f.put("tuan_start", "" + (now + Long.parseLong(f.remove("start_in_hours")) * 3600000L));
                        groups.add(f);
                        break;
                    case "user": {
                        User u = new User();
                        u.id = f.remove("id");
                        u.tel = f.remove("tel");
                        u.password = f.remove("password");
                        u.nickName = f.remove("nick_name");
                        u.avatar = f.remove("avatar");
                        u.balance = money(f.remove("balance"));
                        u.deposit = money(f.remove("deposit"));
                        u.points = Integer.parseInt(f.remove("integral"));
                        u.orders.putAll(f);
                        users.put(u.tel, u);
                        break;
                    }
                    case "cart": owner.cart.add(f); break;
                    case "bill": owner.bills.add(f); break;
                    case "points": owner.pointRecords.add(f); break;
                    case "red_packet": owner.redPackets.add(f); break;
                    case "my_coupon": owner.myCoupons.add(myCoupon(find(coupons, f.get("coupon_id")), f.get("is_used"))); break;
                    default: throw new IOException("seed.txt: unknown line " + line);
                }
            }
        }
    }
}
