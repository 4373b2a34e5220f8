/*
 * Pages in more chats on scroll. It loads favourites until the presenter reports none left, then
 * active chats.
 */
package com.prilaren.chat.chatList

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilaren.chat.views.PaginationScrollListener

class ChatListFragmentScrollListener(
    private val fragment: ChatListFragment,
    mLayoutManager: RecyclerView.LayoutManager?,
) : PaginationScrollListener(mLayoutManager as LinearLayoutManager) {

    override fun isLoading(): Boolean = fragment.presenter.pageIsLoadingMain
    override fun isLastPage(): Boolean = fragment.presenter.isLastPageMain

    override fun loadMoreItems() {
        // Set before the request, so isLoading reports true while this page is fetched.
        fragment.presenter.pageIsLoadingMain = true
        fragment.addLoadingFooter()
        if (fragment.presenter.hasMoreFavorites) fragment.presenter.getChatList("favorite")
        else fragment.presenter.getChatList("active")
    }

}
