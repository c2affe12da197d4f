package com.belbevik.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
    private static final Gson GSON = new Gson();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();
    private static JsonObject data;

    public static synchronized void start(String baseUrl) throws IOException {
        if (data != null) return;
        data = GSON.fromJson(Files.readString(Paths.get("stubs/server-data.json")), JsonObject.class);
        URI uri = URI.create(baseUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            synchronized (StubServer.class) {
                try {
                    handle(exchange);
                } catch (RuntimeException e) {
                    answer(exchange, 400, message(e.getMessage()), null);
                }
            }
        });
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        String cookie = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        String user = sessions.get(cookie.replaceAll(".*sid=([^;]*).*", "$1"));
        JsonObject body = "POST".equals(exchange.getRequestMethod())
                ? GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        if (path.equals("code")) {
            answer(exchange, 200, sendCode(string(body, "phone")), null);
        } else if (path.equals("logout/code")) {
            require(user != null, "请先登录");
            answer(exchange, 200, sendCode(user), null);
        } else if (path.equals("logout")) {
            require(user != null, "请先登录");
            checkCode(body, user);
            passwords.remove(user);
            sessions.values().removeIf(user::equals);
            answer(exchange, 200, message("账号已注销"), "sid=; Max-Age=0; Path=/");
        } else if (path.equals("reset")) {
            String phone = string(body, "phone");
            require(passwords.containsKey(phone), "该手机号未注册");
            checkCode(body, phone);
            passwords.put(phone, string(body, "password"));
            answer(exchange, 200, message("密码已重置，请重新登录"), null);
        } else if (path.equals("login") || path.equals("register")) {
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
        } else {
            require(data.has(path), "没有这个接口");
            JsonElement found = data.get(path);
            answer(exchange, 200, found.isJsonArray() ? filter(found.getAsJsonArray(), exchange.getRequestURI().getRawQuery()) : found, null);
        }
    }

    private static JsonArray filter(JsonArray items, String query) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            boolean match = true;
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
                JsonElement field = item.getAsJsonObject().get(kv[0]);
                match &= field != null && field.getAsString().equals(kv.length > 1 ? kv[1] : "");
            }
            if (match) result.add(item);
        }
        return result;
    }

    private static JsonObject sendCode(String phone) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        String key = UUID.randomUUID().toString();
        codes.put(key, phone + ":" + code);
        SENT.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        JsonObject token = new JsonObject();
        token.addProperty("token", key + "||验证码已发送");
        return token;
    }

    private static void checkCode(JsonObject body, String phone) {
        require((phone + ":" + string(body, "code")).equals(codes.remove(string(body, "key"))), "验证码错误");
    }

    private static String string(JsonObject body, String name) {
        require(body.has(name) && !body.get(name).isJsonNull(), "缺少参数 " + name);
        return body.get(name).getAsString();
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
        if (cookie != null) exchange.getResponseHeaders().set("Set-Cookie", cookie);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
