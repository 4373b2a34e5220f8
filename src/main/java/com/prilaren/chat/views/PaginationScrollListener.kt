/*
 * Loads the next page of a list when it is scrolled near its end: once the last visible item is
 * within PAGE_THRESHOLD of the end, and no page is loading and the last one has not come, it calls
 * loadMoreItems. The chat list's conversations and its new matches row use it.
 */
package com.prilaren.chat.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
    abstract fun loadMoreItems()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (isLoading() || isLastPage()) return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible >= 0 && lastVisible >= layoutManager.itemCount - 1 - PAGE_THRESHOLD) {
            loadMoreItems()
        }
    }

    companion object {
        const val PAGE_THRESHOLD = 2
    }
}
