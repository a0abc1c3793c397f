/*
 * Handles load-more callbacks for the chat list: it takes the id of the adapter's last message and
 * passes it to the chat socket. The inherited loading flag keeps one request at a time, and the
 * last-page flag is set once hasMorePages reports no more pages.
 */
package com.gartaza.radio2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.ChatAdapter;
import chat.ChatSocket;
import chat.PaginationScrollListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollListener extends PaginationScrollListener
{
    final MainActivity activity;

    @Override
    public void onLoadMore(final RecyclerView recyclerView) {
        // With no more pages, the last-page flag is set and loading is cleared, even if a request
        // was in flight.
        final boolean hasMore = this.hasMorePages();
        if (!hasMore) {
            this.setLastPage(true);
            this.setLoading(false);
            return;
        }
        else if (this.isLoading()) {
            return;
        }
        // Loading is set before the adapter and socket checks, so if either is missing, the
        // exception leaves the flag set.
        this.setLoading(true);
        final ChatAdapter chatAdapter = MainActivity.getChatAdapter(this.activity);
        if (chatAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                throw null;
        }
        final N6.c_2 lastMessage = chatAdapter.getLastMessage();
        Object id;
        if (lastMessage == null) {
            id = null;
        }
        else {
            id = lastMessage.a("id");
        }
        Integer messageId = null;
        // Only an Integer id can be used. A missing last message, a missing id, or another type
        // such as Long returns without a request, and clears the loading flag for the next scroll.
        if (id instanceof Integer) {
            messageId = (Integer)id;
        }
        if (messageId == null) {
            this.setLoading(false);
            return;
        }
        final int intValue = messageId;
        final ChatSocket socket = MainActivity.getSocket(this.activity);
        if (socket != null) {
            // Returns with loading still set, since this method never clears it after a request is
            // sent.
            socket.loadMessages(intValue);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("socket");
        throw null;
    }
    
    ChatScrollListener(final MainActivity activity, final LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }
}
