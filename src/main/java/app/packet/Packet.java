/*
 * One protocol packet: a type name plus optional data. The one-argument constructor leaves data
 * null, which encodePacket treats as no data.
 */
package app.packet;

public class Packet<T> {
    public String type;
    public T data;

    // Handy construction
    public Packet(String type) {
        this.type = type;
        this.data = null;
    }

    // Standard construction
    public Packet(String type, T data) {
        this.type = type;
        this.data = data;
    }
}
