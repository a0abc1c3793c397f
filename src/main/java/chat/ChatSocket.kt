package chat

import android.os.Handler
import android.os.Looper
import app.packet.Packet
import app.packet.PacketParser
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The chat connection to the chat endpoint at url, in packets that PacketParser frames: messages go
 * out as a binary payload, pages come back as a string payload, newest first. It asks for new
 * messages every second; the listener gets them on the main thread.
 */
class ChatSocket(private val url: String, private val listener: Listener) {
    fun interface Listener {
        /** older: the page loadMessages asked for, empty when there are no more. */
        fun onMessages(messages: List<N6.c_2>, older: Boolean)
    }

    private val main = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadScheduledExecutor()
    private var newestId = 0

    fun connect() {
        worker.execute { fetch("", false) }
        worker.scheduleWithFixedDelay({ fetch("?after=$newestId", false) }, 1, 1, TimeUnit.SECONDS)
    }

    /** The page of messages older than lastId. */
    fun loadMessages(lastId: Int) {
        worker.execute { fetch("?before=$lastId", true) }
    }

    fun send(message: JSONObject) {
        worker.execute {
            PacketParser.encodePayload(arrayOf(Packet("message", message.toString()))) { payload ->
                request("POST", "", payload as ByteArray)
            }
            fetch("?after=$newestId", false)
        }
    }

    fun close() {
        worker.shutdownNow()
    }

    private fun fetch(query: String, older: Boolean) {
        val messages = ArrayList<N6.c_2>()
        val payload = request("GET", query, null) ?: return
        // Packets up to a framing error are kept; a "noop" is an empty page.
        PacketParser.decodeStringPayload(payload) { packet, _, _ ->
            if (packet.type == "message") messages.add(N6.c_2(packet.data))
            packet.type != "error"
        }
        if (!older) newestId = maxOf(newestId, messages.firstOrNull()?.getInt("id") ?: 0)
        if (older || messages.isNotEmpty()) main.post { listener.onMessages(messages, older) }
    }

    private fun request(method: String, query: String, body: ByteArray?): String? {
        val connection = URL(url + query).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = method
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body) }
            }
            connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: IOException) {
            null
        } finally {
            connection.disconnect()
        }
    }
}
