package com.belbevik.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend server, which can't be had here: the base config and the lists of
 * stubs/server-data.json, and accounts kept in memory. The SMS gateway is not rebuilt: a code is
 * printed and kept in SENT, the outbox.
 */
public class StubServer {
    public static final Map<String, String> SENT = new HashMap<>();
    private static HttpServer server;
    private static JsonObject data;
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String[]> codes = new HashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();

    /** Starts the server at the address baseUrl names, once. */
    public static synchronized void start(String baseUrl) throws IOException {
        if (server != null) return;
        data = GSON.fromJson(Files.readString(Paths.get("stubs/server-data.json")), JsonObject.class);
        URI uri = URI.create(baseUrl);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            synchronized (StubServer.class) {
                try {
                    handle(exchange);
                } catch (IllegalStateException e) {
                    answer(exchange, 400, message(e.getMessage()), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    answer(exchange, 500, message("服务器错误"), null);
                }
            }
        });
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String user = cookie == null ? null : sessions.get(cookie.replaceAll(".*sid=([^;]*).*", "$1"));
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        switch (path) {
            case "code":
                answer(exchange, 200, sendCode(string(body, "phone")), null);
                return;
            case "logout/code":
                require(user != null, "请先登录");
                answer(exchange, 200, sendCode(user), null);
                return;
            case "login":
            case "register": {
                String phone = string(body, "phone");
                if (path.equals("register")) {
                    require(!passwords.containsKey(phone), "该手机号已注册");
                    checkCode(body, phone);
                    passwords.put(phone, string(body, "password"));
                } else if (body.has("password")) {
                    require(string(body, "password").equals(passwords.get(phone)), "手机号或密码错误");
                } else {
                    checkCode(body, phone);
                    passwords.putIfAbsent(phone, null);
                }
                String sid = UUID.randomUUID().toString();
                sessions.put(sid, phone);
                JsonObject entity = new JsonObject();
                entity.addProperty("phone", phone);
                entity.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
                answer(exchange, 200, entity, "sid=" + sid + "; Path=/");
                return;
            }
            case "reset": {
                String phone = string(body, "phone");
                require(passwords.containsKey(phone), "该手机号未注册");
                checkCode(body, phone);
                passwords.put(phone, string(body, "password"));
                answer(exchange, 200, message("密码已重置，请重新登录"), null);
                return;
            }
            case "logout":
                require(user != null, "请先登录");
                checkCode(body, user);
                passwords.remove(user);
                sessions.values().removeIf(user::equals);
                answer(exchange, 200, message("账号已注销"), "sid=; Max-Age=0; Path=/");
                return;
            default:
                JsonElement found = data.get(path);
                require(found != null, "没有这个接口");
                answer(exchange, 200, found.isJsonArray() ? filter(found.getAsJsonArray(), exchange.getRequestURI().getRawQuery()) : found, null);
        }
    }

    /** The items whose fields equal every query parameter. */
    private static JsonArray filter(JsonArray items, String query) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            boolean match = true;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                JsonElement field = item.getAsJsonObject().get(URLDecoder.decode(kv[0], StandardCharsets.UTF_8));
                match &= field != null && field.getAsString().equals(URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
            }
            if (match) result.add(item);
        }
        return result;
    }

    private static JsonObject sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String key = UUID.randomUUID().toString();
        codes.put(key, new String[]{phone, code});
        SENT.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        JsonObject token = new JsonObject();
        token.addProperty("token", key + "||验证码已发送");
        return token;
    }

    private static void checkCode(JsonObject body, String phone) {
        String[] sent = codes.get(string(body, "key"));
        require(sent != null && sent[0].equals(phone) && sent[1].equals(string(body, "code")), "验证码错误");
        codes.remove(string(body, "key"));
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        require(value != null && !value.isJsonNull(), "缺少参数 " + name);
        return value.getAsString();
    }

    private static void require(boolean ok, String msg) {
        if (!ok) throw new IllegalStateException(msg);
    }

    private static JsonObject message(String msg) {
        JsonObject object = new JsonObject();
        object.addProperty("msg", msg);
        return object;
    }

    private static void answer(HttpExchange exchange, int status, JsonElement json, String cookie) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (cookie != null) exchange.getResponseHeaders().set("Set-Cookie", cookie);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
