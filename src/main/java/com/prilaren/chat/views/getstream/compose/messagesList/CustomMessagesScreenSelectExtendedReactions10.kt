/*
 * A no-argument callback bound to one message at construction. Each call asks the list view model
 * to select extended reactions for that same message.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message

internal class CustomMessagesScreenSelectExtendedReactions10 (private val listViewModel: MessageListViewModel, private val selectedMessage: Message): () -> Unit {

    override fun invoke() {
        listViewModel.selectExtendedReactions(selectedMessage)
    }
}
