/*
 * Stand-in for the cooperative's PHP server (https://koperasi.example/simpanpinjam/), which can't
 * be had here. It serves the rows of stubs/data.json on 127.0.0.1, chosen the way each of the
 * app's requests asks:
 *   GET  <table>.php?<key>=<value>    rows of that table whose key holds that value
 *   POST simpanandetailcari.php       keyword and no_induk: that member's savings rows whose date
 *                                     or status contains the keyword, with the date as "ta"
 */
package koperasi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Server {
    public static final String PATH = "/simpanpinjam/";

    /** Starts serving the data file on 127.0.0.1 at the given port (0 takes a free one). */
    public static HttpServer start(String dataFile, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, exchange -> {
            try {
                JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
                String table = exchange.getRequestURI().getPath().substring(PATH.length()).replace(".php", "");
                String body = table.equals("simpanandetailcari")
                        ? search(data, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))
                        : select(data.optJSONArray(table), form(exchange.getRequestURI().getRawQuery())).toString();
                reply(exchange, 200, body);
            } catch (JSONException e) {
                reply(exchange, 500, e.getMessage());
            }
        });
        server.start();
        return server;
    }

    static JSONArray select(JSONArray rows, Map<String, String> query) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            boolean match = true;
            for (Map.Entry<String, String> q : query.entrySet())
                match &= q.getValue().equals(row.optString(q.getKey()));
            if (match) out.put(row);
        }
        return out;
    }

    static String search(JSONObject data, Map<String, String> form) throws JSONException {
        String keyword = form.getOrDefault("keyword", "");
        JSONArray rows = select(data.getJSONArray("simpanandetail"), Map.of("no_induk", form.getOrDefault("no_induk", "")));
        JSONArray results = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.optString("validasitanggal").contains(keyword) || row.optString("st").contains(keyword))
                results.put(row.put("ta", row.remove("validasitanggal")));
        }
        JSONObject reply = new JSONObject();
        if (results.length() == 0)
            return reply.put("value", 0).put("message", "Data tidak ditemukan").toString();
        return reply.put("value", 1).put("results", results).toString();
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> out = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return out;
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            out.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return out;
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
