package chat

class ChatAdapter {
    private val messages = ArrayList<N6.c_2>()

    fun getLastMessage(): N6.c_2? = messages.lastOrNull()
}
