// Stand-in for the app's backend, the WordPress-style JSON API under wp-json/v1/: a small server on
// 127.0.0.1 that computes its answers from a JSON data file (stubs/sample-data.json or a test's data).
package com.alsaza.bboymusic.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's WordPress-style backend (https://sample.example/wp-json/v1/, see
 * ApiService) on this machine: the JDK's HTTP server on 127.0.0.1, on a free port.
 * <p>
 * It answers from a data file of the shape
 * {"banners": [...], "videos": [...], "albums": [...], "news": [...], "faq": [...], "setting": {...}},
 * where banners are {url, imageUrl}, videos, albums and news are in the app's Video JSON shape, faq
 * items are {title, answers: [{content}]} and setting is the app's Setting JSON. A missing list is
 * an empty one. Each answer is computed from that data: the dashboard sections, the items of a
 * category, a search by title, and the favourites, which are kept per device while it runs.
 */
public class BackendServer {

    private static final String ROOT = "/wp-json/v1/";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject data;
    // deviceId -> (item id -> item), in the order they were liked
    private final Map<String, Map<String, JsonElement>> favourites = new HashMap<>();
    private HttpServer server;

    public BackendServer(String json) {
        data = gson.fromJson(json, JsonObject.class);
    }

    public BackendServer(Path dataFile) throws IOException {
        this(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer = answer(exchange);
        byte[] body = (answer == null ? "{\"message\":\"Not found\"}" : gson.toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // The answer to a request, or null for a path that is not part of the API
    private JsonObject answer(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        switch (exchange.getRequestMethod() + " " + path) {
            case "GET dashboard":
                return dashboard();
            case "GET items":
                return withData(byCategory(query.get("categoryId")));
            case "GET video":
                return withData(list("videos"));
            case "GET news":
                return withData(list("news"));
            case "GET search":
                return withData(search(query.getOrDefault("keyword", "")));
            case "GET faq":
                return withData(list("faq"));
            case "GET setting":
                return withData(data.get("setting"));
            case "GET favourite":
                return withData(favouritesOf(query.get("deviceId")));
            case "POST favourite":
                FavouriteBody request = gson.fromJson(new InputStreamReader(exchange.getRequestBody(),
                        StandardCharsets.UTF_8), FavouriteBody.class);
                // An empty body names no item
                return postFavourite(request != null ? request : new FavouriteBody());
            default:
                return null;
        }
    }

    private JsonObject dashboard() {
        JsonArray sections = new JsonArray();
        sections.add(section(1, list("videos")));
        sections.add(section(2, list("albums")));
        sections.add(section(3, list("news")));
        JsonObject answer = new JsonObject();
        answer.add("banner", list("banners"));
        answer.add("dashboard", sections);
        return answer;
    }

    private JsonObject section(int type, JsonArray items) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.add("items", items);
        return section;
    }

    private JsonArray byCategory(String categoryId) {
        JsonArray found = new JsonArray();
        for (JsonElement item : allItems()) {
            if (categoryId != null && categoryId.equals(text(item, "categoryId"))) {
                found.add(item);
            }
        }
        return found;
    }

    // Videos are the main results and news the extra ones
    private JsonObject search(String keyword) {
        JsonObject result = new JsonObject();
        result.add("video", withTitle(list("videos"), keyword));
        result.add("news", withTitle(list("news"), keyword));
        return result;
    }

    // The items whose title contains the keyword, ignoring case
    private JsonArray withTitle(JsonArray items, String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            String title = text(item, "title");
            if (title != null && title.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        return found;
    }

    private JsonArray favouritesOf(String deviceId) {
        JsonArray items = new JsonArray();
        favourites.getOrDefault(deviceId, new LinkedHashMap<>()).values().forEach(items::add);
        return items;
    }

    private JsonObject postFavourite(FavouriteBody request) {
        JsonElement item = byId(request.id);
        if (item == null) {
            return errorCode(1, "No item with id " + request.id);
        }
        Map<String, JsonElement> liked = favourites.computeIfAbsent(request.deviceId, k -> new LinkedHashMap<>());
        if (request.liked) {
            liked.put(request.id, item);
            return errorCode(0, "Added to favourites");
        }
        liked.remove(request.id);
        return errorCode(0, "Removed from favourites");
    }

    private JsonElement byId(String id) {
        for (JsonElement item : allItems()) {
            if (id != null && id.equals(text(item, "id"))) {
                return item;
            }
        }
        return null;
    }

    private JsonArray allItems() {
        JsonArray items = new JsonArray();
        items.addAll(list("videos"));
        items.addAll(list("news"));
        items.addAll(list("albums"));
        return items;
    }

    private JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    private static String text(JsonElement item, String key) {
        JsonElement value = item.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject withData(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("data", value);
        return answer;
    }

    private static JsonObject errorCode(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("errorCode", error);
        return answer;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    /**
     * The POST favourite body, as the app's FavouriteRequest writes it (its type is not used here).
     */
    private static class FavouriteBody {
        String id;
        String deviceId;
        boolean liked;
    }
}
