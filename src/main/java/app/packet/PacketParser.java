/*
 * Converts packets to and from a wire format in which each type name maps to a code from 0 to 6. A
 * single packet encodes as a digit plus text, or as one byte plus raw bytes. Payloads join several
 * packets with length prefixes, either as "length:packet" text or as framed bytes. Decoders report
 * malformed input through the shared parseError packet, and all results go to callbacks rather
 * than being returned.
 */
package app.packet;

import app.codec.DecodeException;
import app.codec.TextCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PacketParser
{
    /**
     * The codes run from 0 to 6 without gaps, which the size-based range check in decodePacket
     * relies on.
     */
    private static final Map<String, Integer> packetTypes = new HashMap<String, Integer>() {{
        put("open", 0);
        put("close", 1);
        put("ping", 2);
        put("pong", 3);
        put("message", 4);
        put("upgrade", 5);
        put("noop", 6);
    }};
    /**
     * Reverse lookup filled by the static block below, which must run after packetTypes is built.
     */
    private static final Map<Integer, String> packetTypeNames = new HashMap<Integer, String>();
    /**
     * Ten, the number of digits in Integer.MAX_VALUE; it caps the length digits that
     * decodeBinaryPayload reads.
     */
    private static final int maxLengthDigits = String.valueOf(Integer.MAX_VALUE).length();

    static {
        for(Map.Entry<String,Integer> entry : packetTypes.entrySet())
        {
            packetTypeNames.put(entry.getValue(), entry.getKey());
        }
    }


    /**
     * Shared error result. decodeStringPayload recognises a failed decode by comparing type and
     * data with this instance.
     */
    private static Packet<String> parseError = new Packet<String>("error", "parser error");

    /**
     * Only decodeStringPayload stops on a false return; decodeBinaryPayload ignores it.
     */
    public interface PacketCallback<T> {
        // Return false to cancel processing
        public boolean onPacket(Packet<T> packet, int index, int total);
    }


    public interface EncodeCallback<T> {
        public void onEncoded(T encodedData);
    }

    /**
     * The type must be one of the seven names. Byte data gets the code as a leading byte, so
     * message with {9,8} gives {4,9,8}. Any other data becomes text, so message with "hi" gives
     * "4hi", and null data gives just "4".
     */
    public static void encodePacket(Packet packet, boolean utf8Encode, EncodeCallback callback)
    {
        if(packet.data instanceof byte[])
        {
            byte[] data = (byte[])packet.data;
            byte[] newData = new byte[data.length+1];
            newData[0] = packetTypes.get(packet.type).byteValue();
            System.arraycopy(data, 0, newData, 1, data.length);
            callback.onEncoded(newData);
        }
        else
        {
            String encodedString = String.valueOf(packetTypes.get(packet.type));
            // utf8Encode applies TextCodec to the data only, never to the leading digit.
            if(packet.data != null)
                encodedString += utf8Encode ? TextCodec.encode(String.valueOf(packet.data)) : String.valueOf(packet.data);
            callback.onEncoded(encodedString);
        }
    }

    /**
     * The type digit is read from the raw first character before any text decoding. For example,
     * "4hello" gives a message with data "hello", and "2" gives a ping with null data.
     */
    public static Packet<String> decodePacket(String encodedPacket, boolean utf8decode)
    {
        int type = -1;
        try {
            // An empty string throws here and leaves type at -1. A non-digit gives a negative
            // value or one above 6 ('a' gives 10), and both fail the range check below.
            type = Character.getNumericValue(encodedPacket.charAt(0));
        } catch(IndexOutOfBoundsException ex) { /*Ignore*/ }

        if(utf8decode)
        {
            try {
                // A decode failure returns parseError even when the type digit was valid.
                encodedPacket = TextCodec.decode(encodedPacket);
            } catch(DecodeException ex) {
                return parseError;
            }
        }

        String data;
        if(type < 0 || type >= packetTypeNames.size())
        {
            return parseError;
        }
        else if(encodedPacket.length() > 1)
        {
            data = encodedPacket.substring(1);
            return new Packet<String>(packetTypeNames.get(type), data);
        }
        else
        {
            return new Packet<String>(packetTypeNames.get(type));
        }
    }

    /**
     * Reverses the byte branch of encodePacket, so {4,1,2} gives a message with data {1,2}. Null
     * or empty input yields a new packet of type "error" with null data, not the shared parseError
     * instance.
     */
    public static Packet<byte[]> decodeBinaryPacket(byte[] encodedPacket)
    {
        if(encodedPacket == null || encodedPacket.length == 0)
            return new Packet<byte[]>(parseError.type);

        // The code byte is read signed and looked up directly, so a code missing from the table
        // leaves the type null.
        int type = encodedPacket[0];
        byte[] data = new byte[encodedPacket.length - 1];
        System.arraycopy(encodedPacket, 1, data, 0, data.length);
        return new Packet<byte[]>(packetTypeNames.get(type), data);
    }

    // Encodes all packets into one binary payload; each packet is written as a kind byte
    // (0 for string, 1 for binary), its length as single-digit bytes, 0xFF, then its data
    public static void encodePayload(Packet[] packets, EncodeCallback callback)
    {
        if(packets.length == 0)
        {
            callback.onEncoded(new byte[0]);
            return;
        }

        final ArrayList<byte[]> encodedPackets = new ArrayList<byte[]>(packets.length);
        for(Packet packet: packets)
        {
            // encodePacket calls back before it returns, so frames are collected in packet order.
            encodePacket(packet, true, new EncodeCallback()
            {
                @Override
                public void onEncoded(Object data) {
                    if(data instanceof String)
                    {
                        String stringData = (String)data;
                        // A frame is the kind byte, one byte per length digit, then 0xFF, then the
                        // data. For example, "4hi" has length 3 and frames as
                        // {0,3,0xFF,'4','h','i'}, and a length of 12 writes the bytes 1 and 2.
                        String lengthData = String.valueOf(stringData.length());
                        byte[] dataLengthBytes = new byte[lengthData.length()+2];
                        dataLengthBytes[0] = 0;
                        for(int i=0; i<lengthData.length(); i++)
                        {
                            dataLengthBytes[i+1] = (byte)Character.getNumericValue(lengthData.charAt(i));
                        }
                        dataLengthBytes[dataLengthBytes.length-1] = -1;
                        byte[] dataBytes = new byte[stringData.length()];
                        for(int i=0; i<dataBytes.length; i++)
                        {
                            // Each char is narrowed to its low eight bits, which
                            // decodeBinaryPayload reads back as code points 0 to 255.
                            dataBytes[i] = (byte)Character.codePointAt(stringData, i);
                        }
                        encodedPackets.add(ByteUtils.concatBytes(new byte[][]{ dataLengthBytes, dataBytes }));
                    }
                    else
                    {
                        // Binary frames use kind 1, so {4,9,8} frames as {1,3,0xFF,4,9,8}.
                        byte[] dataBytes = (byte[])data;
                        String lengthData = String.valueOf(dataBytes.length);
                        byte[] dataLengthBytes = new byte[lengthData.length()+2];
                        dataLengthBytes[0] = 1;
                        for(int i=0; i<lengthData.length(); i++)
                        {
                            dataLengthBytes[i+1] = (byte)Character.getNumericValue(lengthData.charAt(i));
                        }
                        dataLengthBytes[dataLengthBytes.length-1] = -1;
                        encodedPackets.add(ByteUtils.concatBytes(new byte[][]{ dataLengthBytes, dataBytes }));
                    }

                }
            });
        }

        callback.onEncoded(ByteUtils.concatBytes(encodedPackets.toArray(new byte[encodedPackets.size()][])));
    }

    // Decodes packets separated by the length of the packet and writes to the callback's onPacket
    // until it returns false or the end of the payload is reached
    public static void decodeStringPayload(String encodedPayload, PacketCallback<String> callback)
    {
        // Errors are always reported as a single parseError at index 0 of 1, after which decoding
        // stops.
        if(encodedPayload == null || encodedPayload.length() == 0)
        {
            callback.onPacket(parseError, 0, 1);
            return;
        }

        int packetLength = 0;
        String packetLengthString = "";
        // Takes "6:4hello1:2" as an example. At the first colon, length 6 takes "4hello" (a
        // message). Then i moves to the final 'o', so the next pass reads "1" and the packet "2"
        // (a ping).
        for(int i=0; i<encodedPayload.length(); i++)
        {
            char chr = encodedPayload.charAt(i);
            if(':' == chr)
            {
                try
                {
                    // An empty or non-numeric length, as in ":" or "x:", ends decoding. Packets
                    // before it have already been delivered.
                    packetLength = Integer.parseInt(packetLengthString);
                }
                catch(NumberFormatException ex)
                {
                    callback.onPacket(parseError, 0, 1);
                    return;
                }

                String packet;
                try
                {
                    // A length that runs past the end, or a negative one, throws here.
                    packet = encodedPayload.substring(i+1, i+1+packetLength);
                }
                catch(IndexOutOfBoundsException ex)
                {
                    callback.onPacket(parseError, 0, 1);
                    return;
                }

                // A zero length, as in "0:", is skipped without calling the callback.
                if(packet.length() != 0)
                {
                    Packet<String> decodedPacket = decodePacket(packet, true);
                    if(parseError.type.equals(decodedPacket.type) && parseError.data.equals(decodedPacket.data))
                    {
                        callback.onPacket(parseError, 0, 1);
                        return;
                    }

                    // The index is the character offset where the packet ends (7 for "4hello"
                    // above), and the total is the payload length, not a packet count.
                    if(!callback.onPacket(decodedPacket, i+packetLength, encodedPayload.length()))
                        return;
                }

                i += packetLength;
                packetLengthString = "";
            }
            else
            {
                packetLengthString += chr;
            }
        }

        // Leftover digits with no colon after them mean the payload was cut short.
        if(packetLengthString.length() > 0)
        {
            callback.onPacket(parseError, 0, 1);
        }
    }

    // Decodes a binary payload as written by encodePayload and passes each packet to the callback
    public static void decodeBinaryPayload(byte[] encodedPayload, PacketCallback callback)
    {
        // All frames are parsed before any is delivered, so one malformed frame yields only
        // parseError and no packets. An empty array produces no callbacks.
        ByteBuffer buffer = ByteBuffer.wrap(encodedPayload);

        List<Object> decodedData = new ArrayList<Object>();

        // Each slice begins at the next frame's kind byte, so capacity is the number of bytes
        // left.
        while(buffer.capacity() > 0)
        {
            StringBuilder sizeStringBuilder = new StringBuilder();
            boolean isString = (buffer.get(0) & 0xFF) == 0;
            boolean numberTooLong = false;
            boolean lengthTerminated = false;
            for(int i=1; i<buffer.capacity(); i++)
            {
                int b = (int)(buffer.get(i) & 0xFF);

                if(b == 255)
                {
                    lengthTerminated = true;
                    break;
                }

                // At most eleven digits are accepted here; a value that still overflows int is
                // caught by parseInt below.
                if(b > 9 || sizeStringBuilder.length() > maxLengthDigits)
                {
                    numberTooLong = true;
                    break;
                }

                sizeStringBuilder.append(b);
            }
            if(numberTooLong || !lengthTerminated)
            {
                callback.onPacket(parseError, 0, 1);
                return;
            }

            // Slicing at the 0xFF terminator puts the data at index 1 of the new slice, and the
            // check below requires the whole frame to fit after it.
            buffer.position(sizeStringBuilder.length() + 1);
            buffer = buffer.slice();
            int packetLength;
            try
            {
                packetLength = Integer.parseInt(sizeStringBuilder.toString());
            }
            catch(NumberFormatException ex)
            {
                callback.onPacket(parseError, 0, 1);
                return;
            }
            if(packetLength < 0 || packetLength > buffer.capacity() - 1)
            {
                callback.onPacket(parseError, 0, 1);
                return;
            }

            buffer.position(1);
            buffer.limit(packetLength+1);
            byte[] dataBytes = new byte[buffer.remaining()];
            buffer.get(dataBytes);
            if(isString)
            {
                StringBuilder stringBuilder = new StringBuilder();
                for(int i=0; i<dataBytes.length; i++)
                {
                    // Masking turns each signed byte back into a code point from 0 to 255,
                    // reversing the narrowing done in encodePayload.
                    stringBuilder.appendCodePoint(dataBytes[i] & 0xFF);
                }
                decodedData.add(stringBuilder.toString());
            }
            else
            {
                decodedData.add(dataBytes);
            }

            // clear restores the limit so the next slice covers the rest of the payload. For
            // example, {0,3,0xFF,'4','h','i',1,1,0xFF,7} leaves {1,1,0xFF,7}, whose data {7} is
            // then read as binary.
            buffer.clear();
            buffer.position(packetLength+1);
            buffer = buffer.slice();
        }

        // Text frames go through decodePacket with TextCodec decoding, and byte frames go through
        // decodeBinaryPacket. The index here counts packets, unlike the character offset in
        // decodeStringPayload.
        for(int i=0, len = decodedData.size(); i<len; i++)
        {
            Object dataObject = decodedData.get(i);
            Packet packet;
            if(dataObject instanceof String)
            {
                packet = decodePacket((String)dataObject, true);
            }
            else if(dataObject instanceof byte[])
            {
                packet = decodeBinaryPacket((byte[])dataObject);
            }
            else
            {
                continue;
            }

            callback.onPacket(packet, i, len);
        }
    }
}
