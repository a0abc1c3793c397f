/* Stand-in: the radio's chat server at /chat. POST carries a binary payload of "message" packets
 * (app.packet.PacketParser), each a JSON message kept with the next id (1, 2, ...); GET answers the
 * newest page, ?before=id the page older than id, ?after=id every newer message, newest first, as a
 * string payload of "message" packets ("length:packet"), or one "noop" packet when there are none. */
package backend;

import app.codec.TextCodec;
import app.packet.Packet;
import app.packet.PacketParser;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatRoom implements HttpHandler {
    public static final int PAGE = 10;
    /** The kept messages; the one at index i has id i + 1. */
    public final List<String> messages = new CopyOnWriteArrayList<>();

    public synchronized void add(String json) {
        messages.add("{\"id\":" + (messages.size() + 1) + "," + json.substring(1));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            PacketParser.decodeBinaryPayload((byte[]) exchange.getAttribute("bytes"), (packet, index, total) -> {
                if ("message".equals(((Packet<?>) packet).type)) {
                    add(String.valueOf(((Packet<?>) packet).data));
                }
                return true;
            });
            BackendServer.send(exchange, 200, "ok");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        int after = query != null && query.startsWith("after=") ? Integer.parseInt(query.substring(6)) : 0;
        int before = query != null && query.startsWith("before=") ? Integer.parseInt(query.substring(7)) : Integer.MAX_VALUE;
        int limit = after > 0 ? Integer.MAX_VALUE : PAGE;
        StringBuilder payload = new StringBuilder();
        for (int id = Math.min(messages.size(), before - 1); id > after && limit-- > 0; id--) {
            String packet = "4" + TextCodec.encode(messages.get(id - 1));
            payload.append(packet.length()).append(':').append(packet);
        }
        BackendServer.send(exchange, 200, payload.length() == 0 ? "1:6" : payload.toString());
    }
}
