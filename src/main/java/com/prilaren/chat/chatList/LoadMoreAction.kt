/*
 * Load-more callback for the chat list. It asks the fragment's view model for the next page of
 * notes or new matches, using the application's chat client and the signed-in user id.
 */
package com.prilaren.chat.chatList

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.prilaren.MutualApplication

import io.getstream.chat.android.client.ChatClient

internal class LoadMoreAction(
    private val hasMoreNotes: State<MutableState<Boolean>?>,
    private val hasMoreNewMatches: State<MutableState<Boolean>?>,
    private val fragment: ChatListFragment
) : () -> Unit {
    // Pages notes first; new matches are only queried once no more notes remain.
    override fun invoke() {
        // A null holder counts as no more data. If the shared client is null, the request is
        // skipped without any error.
        if (hasMoreNotes.value?.value == true) {
            MutualApplication.client?.let {
                fragment.chatListViewModel.queryNotes(it, fragment.signedInUserId)
            }
        } else if (hasMoreNewMatches.value?.value == true) {
            MutualApplication.client?.let {
                fragment.chatListViewModel.queryNewMatches(it, fragment.signedInUserId)
            }
        }

    }

}
