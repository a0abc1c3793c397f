package chat

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of older messages when the list is scrolled to its last item.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    var isLoading = false
    var isLastPage = false
    /** False once a page came back empty; the next load then marks the last page. */
    var hasMore = true

    fun hasMorePages(): Boolean = hasMore

    abstract fun onLoadMore(recyclerView: RecyclerView)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!isLoading && !isLastPage && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            onLoadMore(recyclerView)
        }
    }
}
