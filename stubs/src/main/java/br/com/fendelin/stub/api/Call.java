/*
 * Stand-in for the insurer's REST API (written for this project; the real server can't be had):
 * one HTTP request as the handlers see it (path parameters, query, JSON or form body, the
 * Authorization header) and the way they answer it.
 */
package br.com.fendelin.stub.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Call {

    private final HttpExchange exchange;
    private final Gson gson;
    private final String path;
    private final Map<String, String> query;
    private Map<String, String> params = Collections.emptyMap();
    private JsonObject body;
    private int status;

    Call(HttpExchange exchange, Gson gson) {
        this.exchange = exchange;
        this.gson = gson;
        this.path = trimSlashes(exchange.getRequestURI().getPath());
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    public String method() {
        return exchange.getRequestMethod().toUpperCase();
    }

    /** The path without leading or trailing slashes, as the services declare it: "users/me". */
    public String path() {
        return path;
    }

    /** A {name} segment of the route pattern. */
    public String param(String name) {
        return params.get(name);
    }

    void params(Map<String, String> params) {
        this.params = params;
    }

    public String query(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The request body as a JSON object: parsed from JSON, or from a form (curl -d a=b); {} when empty. */
    public JsonObject body() {
        if (body == null) {
            String text = readBody();
            String type = header("Content-Type");
            if (text.trim().isEmpty()) {
                body = new JsonObject();
            } else if (type != null && type.contains("application/x-www-form-urlencoded")) {
                body = new JsonObject();
                for (Map.Entry<String, String> entry : parseForm(text).entrySet()) {
                    body.addProperty(entry.getKey(), entry.getValue());
                }
            } else {
                JsonElement element;
                try {
                    element = new JsonParser().parse(text);
                } catch (RuntimeException e) {
                    throw ApiError.badRequest("invalid_request", "O corpo da requisição não é um JSON válido.");
                }
                if (!element.isJsonObject()) {
                    throw ApiError.badRequest("invalid_request", "O corpo da requisição deve ser um objeto JSON.");
                }
                body = element.getAsJsonObject();
            }
        }
        return body;
    }

    /** A body field as text (numbers too), or null when absent or null. */
    public String string(String field) {
        JsonElement value = body().get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** The token of "Authorization: Bearer <token>", or null. */
    public String bearer() {
        String auth = header("Authorization");
        return auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
    }

    /** {id, secret} of "Authorization: Basic <base64(id:secret)>", or null. */
    public String[] basic() {
        String auth = header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            return null;
        }
        try {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.ISO_8859_1);
            int colon = pair.indexOf(':');
            return colon < 0 ? new String[] {pair, ""} : new String[] {pair.substring(0, colon), pair.substring(colon + 1)};
        } catch (IllegalArgumentException e) {
            return new String[] {"", ""};
        }
    }

    /** The request body as it came (a multipart upload), read once. */
    public byte[] bytes() {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets a header of the answer (Location); before json, empty or send. */
    public void responseHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
    }

    public void json(int status, Object value) {
        JsonElement tree = value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value);
        send(status, gson.toJson(tree).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public void empty(int status) {
        send(status, null, null);
    }

    public void send(int status, byte[] content, String contentType) {
        if (this.status != 0) {
            throw new IllegalStateException("answered twice: " + method() + " " + path);
        }
        this.status = status;
        try {
            if (contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", contentType);
            }
            boolean none = content == null || content.length == 0 || status == 204;
            exchange.sendResponseHeaders(status, none ? -1 : content.length);
            if (!none) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(content);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean answered() {
        return status != 0;
    }

    public int status() {
        return status;
    }

    private String readBody() {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static String trimSlashes(String path) {
        int start = 0, end = path == null ? 0 : path.length();
        while (start < end && path.charAt(start) == '/') start++;
        while (end > start && path.charAt(end - 1) == '/') end--;
        return path == null ? "" : path.substring(start, end);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        try {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw ApiError.badRequest("invalid_request", "Parâmetros mal formados.");
        }
        return values;
    }
}
