/*
 * A no-argument callback fixed to one message when built. Each call tells the list view model to
 * select extended reactions for that message.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message

internal class CustomMessagesScreenSelectExtendedReactions14(
    private val listViewModel: MessageListViewModel,
    private val selectedMessage: Message
): () -> Unit {

    override fun invoke() {
        listViewModel.selectExtendedReactions(selectedMessage)
    }
}
