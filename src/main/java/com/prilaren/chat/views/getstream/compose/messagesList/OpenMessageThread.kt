/*
 * Opens a message's thread in two steps. The composer view model is first switched into thread
 * mode for that message, and then the list view model opens the thread for the same message. A
 * caller passes one message and does not have to coordinate the two view models itself.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageMode
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel

internal class OpenMessageThread(
    private val composerViewModel: MessageComposerViewModel,
    private val listViewModel: MessageListViewModel
): (Message) -> Unit {

    override fun invoke(message: Message) {
        composerViewModel.setMessageMode(MessageMode.MessageThread(message))
        listViewModel.openMessageThread(message)
    }
}
