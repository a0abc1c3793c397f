/*
 * Byte-array joining used by PacketParser's payload encoder.
 */
package app.packet;

import java.nio.ByteBuffer;

class ByteUtils {

    /**
     * Joins the chunks in order, so {1,2} and {3} give {1,2,3}. No chunks give a new empty array.
     * One chunk returns that same array, not a copy.
     */
    public static byte[] concatBytes(byte[][] chunks)
    {
        int totalLength = 0;
        for(byte[] chunk : chunks)
            totalLength += chunk.length;

        byte[] result;
        if(chunks.length == 0)
            result = new byte[0];
        else if(chunks.length ==1)
            result = chunks[0];
        else
        {
            ByteBuffer buffer = ByteBuffer.allocate(totalLength);
            for(byte[] chunk: chunks)
                buffer.put(chunk);

            result = buffer.array();
        }

        return result;
    }

}
