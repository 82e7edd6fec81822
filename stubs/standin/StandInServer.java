/*
 * A stand-in for the app's backend (web.app-host.example) and for WeChat's sign-in
 * (api.weixin.qq.com) and pay (api.mch.weixin.qq.com) APIs, for tests and runs on this machine.
 * stubs/hosts maps the three names to 127.0.0.1 (-Djdk.net.hosts.file); the TLS key is read from
 * -Dstandin.keystore and -Dstandin.password. Replies are computed from each request; issued
 * tokens are kept in memory.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One HTTPS server on 127.0.0.1:443 that answers for the three hosts by the Host header.
 */
public final class StandInServer {

    private static final String APP_HOST = "web.app-host.example";
    private static final int BANNERS = 3;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> appTokens = ConcurrentHashMap.newKeySet();
    private static final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private static volatile String merchantKey;
    private static volatile int bannerCount = BANNERS;
    private static HttpsServer server;

    private StandInServer() {
    }

    /**
     * Starts the server unless it is already running.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            char[] password = System.getProperty("standin.password", "").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(Objects.requireNonNull(System.getProperty("standin.keystore"), "standin.keystore"))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            // Sets up the JDK's TLS tables now: once Robolectric puts Conscrypt first they fail to load.
            ssl.createSSLEngine();
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", StandInServer::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
            server = s;
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("The stand-in server could not start", e);
        }
    }

    /**
     * Stops the server if it is running.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            ((ExecutorService) server.getExecutor()).shutdown();
            server = null;
        }
    }

    /**
     * Sets the merchant key that pay requests are signed with; until then every sign is refused.
     */
    public static void setMerchantKey(String key) {
        merchantKey = key;
    }

    /**
     * Sets how many banner URLs the guide banner configuration lists (0 lists none).
     */
    public static void setBannerCount(int count) {
        bannerCount = count;
    }

    /**
     * Starts the server and leaves it running; args[0], if given, is the merchant key.
     */
    public static void main(String[] args) {
        if (args.length > 0) {
            setMerchantKey(args[0]);
        }
        start();
        System.out.println("Stand-in server running on https://127.0.0.1:443");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            try {
                switch (host) {
                    case APP_HOST -> appHost(exchange, path, query);
                    case "api.weixin.qq.com" -> send(exchange, 200, "application/json; charset=utf-8", json(weixin(path, query, body)));
                    case "api.mch.weixin.qq.com" -> send(exchange, 200, "text/xml; charset=utf-8", pay(path, body));
                    default -> throw new Refusal(404, "Unknown host " + host);
                }
            } catch (Refusal e) {
                send(exchange, e.status, "text/plain; charset=utf-8", e.getMessage());
            } catch (Exception e) {
                send(exchange, 400, "text/plain; charset=utf-8", e.toString());
            }
        }
    }

    private static void appHost(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        if (path.equals("/token") && query.getOrDefault("method", "").equals("create")) {
            String token = newToken();
            appTokens.add(token);
            send(exchange, 200, "application/json; charset=utf-8", json(obj("data", obj("token", token))));
        } else if (path.equals("/common/getConfiguration")) {
            if (!appTokens.contains(query.getOrDefault("token", ""))) {
                throw new Refusal(403, "Unknown token");
            }
            if (!query.getOrDefault("key", "").equals("guidePageBanner")) {
                throw new Refusal(404, "Unknown key");
            }
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < bannerCount; i++) {
                urls.add(bannerUrl(i));
            }
            send(exchange, 200, "application/json; charset=utf-8", json(obj("data", urls)));
        } else if (path.matches("/banner/\\d{1,6}\\.png")) {
            send(exchange, 200, "image/png", png(Integer.parseInt(path.substring(8, path.length() - 4))));
        } else {
            throw new Refusal(404, "Not found: " + path);
        }
    }

    private static Map<String, Object> weixin(String path, Map<String, String> query, byte[] body) throws JSONException {
        String token = query.getOrDefault("access_token", "");
        String openId = accessTokens.get(token);
        switch (path) {
            case "/sns/oauth2/access_token": {
                String code = query.getOrDefault("code", "");
                // Any non-empty code is accepted, and the same code always gives the same openid,
                // while WeChat takes each code only once; the appid, secret and grant_type
                // parameters are ignored here.
                return code.isEmpty() ? error(40029, "invalid code") : issue("o" + md5(code).toLowerCase(Locale.ROOT).substring(0, 27), newToken());
            }
            case "/sns/oauth2/refresh_token": {
                String refresh = query.getOrDefault("refresh_token", "");
                String owner = refreshTokens.get(refresh);
                return (owner == null) ? error(40030, "invalid refresh_token") : issue(owner, refresh);
            }
            case "/sns/auth":
                return query.getOrDefault("openid", "").equals(openId) ? error(0, "ok") : error(40001, "invalid credential");
            case "/sns/userinfo":
                if (!query.getOrDefault("openid", "").equals(openId)) {
                    return error(40001, "invalid credential");
                }
                // Nickname, sex and avatar are derived from the openid rather than taken from a
                // user profile, as WeChat does.
                return obj("openid", openId, "nickname", "user-" + openId.substring(1, 7), "sex", 1 + (openId.hashCode() & 1),
                        "language", query.getOrDefault("lang", ""), "headimgurl", bannerUrl(Math.floorMod(openId.hashCode(), BANNERS)), "privilege", List.of());
            case "/semantic/semproxy/search": {
                if (openId == null) {
                    return error(40001, "invalid credential");
                }
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                return obj("errcode", 0, "query", request.optString("query"), "type", request.optString("category").split(",")[0]);
            }
            default:
                throw new Refusal(404, "Not found: " + path);
        }
    }

    private static Map<String, Object> issue(String openId, String refresh) {
        String access = newToken();
        accessTokens.put(access, openId);
        refreshTokens.put(refresh, openId);
        // The reply says the access token expires in 7200 seconds, but tokens are kept in memory
        // until the server stops. WeChat lets the access token lapse after that time.
        return obj("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", openId, "scope", "snsapi_userinfo");
    }

    private static Map<String, Object> error(int code, String message) {
        return obj("errcode", code, "errmsg", message);
    }

    private static String pay(String path, byte[] body) throws Exception {
        // The refund path is answered over plain server TLS, without the merchant client
        // certificate that WeChat Pay requires for refunds.
        if (!List.of("/pay/unifiedorder", "/pay/orderquery", "/pay/closeorder", "/secapi/pay/refund").contains(path)) {
            throw new Refusal(404, "Not found: " + path);
        }
        Map<String, String> request = new LinkedHashMap<>();
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                request.put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
            }
        }
        String key = merchantKey;
        Map<String, String> reply = new LinkedHashMap<>();
        // Only the MD5 sign is checked, and sign_type is ignored, unlike WeChat Pay, which also
        // accepts HMAC-SHA256 signs.
        if (key == null || key.isEmpty() || !sign(request, key).equals(request.get("sign"))) {
            reply.put("return_code", "FAIL");
            reply.put("return_msg", "SIGNERROR");
            return xml(reply);
        }
        reply.put("return_code", "SUCCESS");
        reply.put("return_msg", "OK");
        reply.put("appid", request.get("appid"));
        reply.put("mch_id", request.get("mch_id"));
        reply.put("nonce_str", newToken());
        reply.put("result_code", "SUCCESS");
        if (path.equals("/pay/unifiedorder")) {
            reply.put("prepay_id", "wx" + newToken());
            reply.put("trade_type", request.get("trade_type"));
        } else if (path.equals("/pay/orderquery")) {
            reply.put("out_trade_no", request.get("out_trade_no"));
            // Every order query reports NOTPAY for any order number, whereas WeChat Pay reports
            // the order's actual state.
            reply.put("trade_state", "NOTPAY");
        } else if (path.equals("/secapi/pay/refund")) {
            reply.put("out_refund_no", request.get("out_refund_no"));
            reply.put("refund_id", newToken());
            reply.put("refund_fee", request.get("refund_fee"));
        }
        reply.put("sign", sign(reply, key));
        return xml(reply);
    }

    /**
     * WeChat Pay's sign: non-empty parameters but sign, in ASCII order, as k=v joined by "&amp;",
     * then "&amp;key=" and the key, as the upper-case hex MD5 of the UTF-8 bytes.
     */
    private static String sign(Map<String, String> parameters, String key) {
        StringBuilder text = new StringBuilder();
        new TreeMap<>(parameters).forEach((name, value) -> {
            if (!name.equals("sign") && value != null && !value.isEmpty()) {
                text.append(name).append('=').append(value).append('&');
            }
        });
        return md5(text.append("key=").append(key).toString());
    }

    private static String md5(String text) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the flat WeChat Pay XML on one line, skipping null values.
     */
    private static String xml(Map<String, String> values) {
        StringBuilder sb = new StringBuilder("<xml>");
        values.forEach((name, value) -> {
            if (value != null) {
                sb.append('<').append(name).append("><![CDATA[").append(value).append("]]></").append(name).append('>');
            }
        });
        return sb.append("</xml>").toString();
    }

    /**
     * An 8x8 PNG in one colour chosen by n.
     */
    private static byte[] png(int n) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        int rgb = (0x4080C0 + n * 0x3F6B9D) & 0xFFFFFF;
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String bannerUrl(int n) {
        return "https://" + APP_HOST + "/banner/" + n + ".png";
    }

    private static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return String.format("%032x", new BigInteger(1, bytes));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = (eq < 0) ? pair : pair.substring(0, eq);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), (eq < 0) ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    /**
     * Name/value pairs as an ordered map for json.
     */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Writes maps, lists, strings and numbers as JSON, escaping non-ASCII characters.
     */
    private static String json(Object value) {
        if (value instanceof Map<?, ?> map) {
            StringJoiner joiner = new StringJoiner(",", "{", "}");
            map.forEach((name, item) -> joiner.add(json(name) + ":" + json(item)));
            return joiner.toString();
        }
        if (value instanceof List<?> list) {
            StringJoiner joiner = new StringJoiner(",", "[", "]");
            list.forEach(item -> joiner.add(json(item)));
            return joiner.toString();
        }
        if (!(value instanceof String text)) {
            return String.valueOf(value);
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7E) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    /**
     * Ends a request with an HTTP error status.
     */
    private static final class Refusal extends RuntimeException {

        private final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
