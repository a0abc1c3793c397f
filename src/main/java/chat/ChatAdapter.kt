package chat

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.util.Patterns
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The chat's messages, newest first: text (type 1), audio (2) or a photo (3) as Base64 data. A
 * message with a link in its text hands itself to onLink when tapped.
 */
class ChatAdapter(private val onLink: (N6.c_2) -> Unit) : RecyclerView.Adapter<ChatAdapter.Holder>() {
    private val messages = ArrayList<N6.c_2>()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun getLastMessage(): N6.c_2? = messages.lastOrNull()

    fun add(page: List<N6.c_2>, older: Boolean) {
        messages.addAll(if (older) messages.size else 0, page)
        notifyDataSetChanged()
    }

    override fun getItemCount() = messages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = messages[position]
        val text = message.optString("message")
        holder.text.text = message.optString("user") + ": " + when (message.optInt("type")) {
            2 -> "\uD83C\uDFA4"
            3 -> ""
            else -> text
        }
        if (message.optInt("type") == 3) {
            val bytes = Base64.decode(text, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let {
                holder.text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, BitmapDrawable(holder.text.resources, it))
            }
        }
        if (message.optInt("type") == 1 && Patterns.WEB_URL.matcher(text).find()) {
            holder.text.setOnClickListener { onLink(message) }
        }
    }
}
