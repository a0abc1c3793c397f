package chat

class ChatSocket {
    fun loadMessages(lastId: Int) {}
}
