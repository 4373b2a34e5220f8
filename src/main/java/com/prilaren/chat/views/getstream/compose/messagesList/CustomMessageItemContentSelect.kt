/*
 * Wraps the message list view model as a one-argument callback, so calling it with a message
 * selects that message in the list.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message

internal class CustomMessageItemContentSelect(private val listViewModel: MessageListViewModel) :  (Message) -> Unit {

    override fun invoke(message: Message) {
        listViewModel.selectMessage(message)
    }
}
