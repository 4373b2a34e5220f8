/*
 * Pages in more new matches as the list scrolls. The presenter's new-match flags report a page in
 * progress or the last page.
 */
package com.prilaren.chat.chatList

import androidx.recyclerview.widget.LinearLayoutManager
import com.prilaren.chat.views.PaginationScrollListener

class ChatListFragmentMatchesScrollListener(
    mLayoutManager: LinearLayoutManager,
    private val fragment: ChatListFragment,
) : PaginationScrollListener(mLayoutManager) {
    override fun isLoading(): Boolean = fragment.presenter.pageIsLoadingNew
    override fun isLastPage(): Boolean = fragment.presenter.isLastPageNew

    override fun loadMoreItems() {
        // Set before the request, so isLoading reports true while this page is fetched.
        fragment.presenter.pageIsLoadingNew = true
        fragment.addNewMatchLoadingFooter()
        fragment.presenter.getChatList("new")
    }
}
