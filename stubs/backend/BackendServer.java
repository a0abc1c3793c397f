/* Stand-in: the radio's backend server, which can't be had here. A plain JDK HTTP server on this
 * machine: it serves the settings from settings.json beside this file ("{base}" there becomes its own
 * address), an image under /images/, a short answer for each stream under /stream/, the now-playing
 * metadata at /metadata/{radioId} and the chat at /chat (ChatRoom), answers each other path with what
 * was put for it in `responses` or `handlers`, and records every request it receives in `received`. */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {
    /** Path (or path prefix ending in "/") to the JSON answered there. */
    public final Map<String, String> responses = new ConcurrentHashMap<>();
    /** Path (or prefix) to an HTTP status to answer instead, e.g. 404 or 500. */
    public final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    /** Path (or prefix) to a handler that answers it itself. */
    public final Map<String, HttpHandler> handlers = new ConcurrentHashMap<>();
    /** Every request as "METHOD path?query body". */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The chat at /chat. */
    public final ChatRoom chat = new ChatRoom();
    private final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        responses.put("/settings", read("stubs/backend/settings.json").replace("{base}", url()));
        // The trivia (trivia.json beside this file), its answers and the poll votes.
        responses.put("/trivia", read("stubs/backend/trivia.json"));
        responses.put("/trivia/answer", "{\"saved\":true}");
        responses.put("/poll/vote", "ok");
        responses.put("/stream/", "stream");
        responses.put("/metadata/", "{\"artist\":\"Radio Gartaza\",\"song\":\"En vivo\",\"image\":null}");
        handlers.put("/chat", chat);
        handlers.put("/images/", exchange ->
                send(exchange, 200, "image/png", Files.readAllBytes(Paths.get("src/main/res/mipmap/ic_launcher.png"))));
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static <T> T find(Map<String, T> map, String path) {
        for (String key = path; !key.isEmpty(); key = key.substring(0, key.length() - 1)) {
            T value = map.get(key);
            if (value != null && (key.equals(path) || key.endsWith("/"))) {
                return value;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        exchange.setAttribute("body", new String(body, StandardCharsets.UTF_8));
        exchange.setAttribute("bytes", body);
        received.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + " " + new String(body, StandardCharsets.UTF_8));
        HttpHandler handler = find(handlers, path);
        if (handler != null) {
            handler.handle(exchange);
            return;
        }
        Integer status = find(statuses, path);
        String answer = find(responses, path);
        send(exchange, status != null ? status : answer == null ? 404 : 200, answer == null ? "{}" : answer);
    }

    public static void send(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, text.startsWith("{") || text.startsWith("[") ? "application/json" : "text/plain",
                text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
