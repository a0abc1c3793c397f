package app.packet;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The chat's packet framing: what a malformed payload delivers.
 */
public class PacketParserTest {
    private static List<String> strings(String payload) {
        List<String> packets = new ArrayList<>();
        PacketParser.decodeStringPayload(payload, (packet, index, total) -> packets.add(packet.type + ":" + packet.data));
        return packets;
    }

    private static List<String> bytes(int... payload) {
        byte[] data = new byte[payload.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) payload[i];
        }
        List<String> packets = new ArrayList<>();
        PacketParser.decodeBinaryPayload(data, (packet, index, total) -> packets.add(packet.type + ":" + packet.data));
        return packets;
    }

    @Test
    public void framingErrorsGiveTheErrorPacket() {
        String error = "error:parser error";
        // Bad lengths: not a number, past the end of the payload, a digit byte over 9, no 0xFF.
        assertEquals(List.of(error), strings("x:4hi"));
        assertEquals(List.of(error), strings("9:4hi"));
        assertEquals(List.of(error), bytes(0, 3, 255, '4', 'h'));
        assertEquals(List.of(error), bytes(0, 12, 255, '4'));
        assertEquals(List.of(error), bytes(0, 3));
        // Trailing digits come after the complete packets.
        assertEquals(List.of("message:hi", error), strings("3:4hi12"));
        // A type past the table (0 to 6), and bytes that are not UTF-8.
        assertEquals(List.of("message:hi", error), strings("3:4hi2:7x"));
        assertEquals(List.of(error), bytes(0, 2, 255, '7', 'x'));
        assertEquals(List.of(error), strings("2:4\u00ff"));
    }
}
