/*
 * Stand-in for the ad server that the SDK asks (not the real service), JDK only.
 *   java stubs/server/AdServer.java [port] [data file]     (defaults: 8080, stubs/server/ad-server.properties)
 * The data file names each app's platform app ids and the sources that serve each position, in
 * turn. Every request is kept and printed as one line: path, parameters and the app_id, channel
 * and package headers. Answers are the SDK's envelope {code, message, data}; an unknown app or
 * position gets code 404 with a message.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdServer {
    /** Every request, one line each, in the order they came. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Properties data = new Properties();
    private final Map<String, Integer> turns = new HashMap<>();
    private final HttpServer server;

    public AdServer(int port, String dataFile) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        AdServer server = new AdServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/ad-server.properties");
        System.out.println("ad server stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        String appId = exchange.getRequestHeaders().getFirst("app_id");
        StringBuilder line = new StringBuilder(path);
        params.forEach((name, value) -> line.append(' ').append(name).append('=').append(value));
        for (String header : new String[]{"app_id", "channel", "package"}) {
            line.append(' ').append(header).append('=').append(exchange.getRequestHeaders().getFirst(header));
        }
        requests.add(line.toString());
        System.out.println(line);

        byte[] body = answer(path, params, appId).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized String answer(String path, Map<String, String> params, String appId) {
        if (path.equals("/ad/config")) {
            String ids = data.getProperty("app." + params.get("app_id"));
            if (ids == null) {
                return reply(404, "unknown app " + params.get("app_id"), null);
            }
            String[] id = (ids + ",,").split(",", -1);
            return reply(200, "ok", "{\"tt_app_id\":" + quote(id[0].trim()) + ",\"gdt_app_id\":" + quote(id[1].trim())
                    + ",\"ks_app_id\":" + quote(id[2].trim()) + "}");
        }
        if (data.getProperty("app." + appId) == null) {
            return reply(404, "unknown app " + appId, null);
        }
        if (path.equals("/ad/info")) {
            String posId = params.get("pos_id");
            String sources = data.getProperty("pos." + posId);
            if (sources == null) {
                return reply(404, "unknown position " + posId, null);
            }
            String[] source = sources.split(",");
            int turn = turns.merge(posId, 1, Integer::sum) - 1;
            return reply(200, "ok", "{\"source\":" + source[turn % source.length].trim()
                    + ",\"request_token\":" + quote(UUID.randomUUID().toString()) + "}");
        }
        if (path.startsWith("/ad/report/")) {
            return reply(200, "ok", null);
        }
        return reply(404, "unknown path " + path, null);
    }

    private static String reply(int code, String message, String data) {
        return "{\"code\":" + code + ",\"message\":" + quote(message) + ",\"data\":" + data + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
