/*
 * Sends each message action to two view models in a fixed order. The composer view model handles
 * it first, then the list view model gets the identical action object.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel

internal class CustomMessagesScreenPerformAction14(
    private val composerViewModel: MessageComposerViewModel,
    private val listViewModel: MessageListViewModel
): (MessageAction) -> Unit {
    override fun invoke(action: MessageAction) {
        composerViewModel.performMessageAction(action)
        listViewModel.performMessageAction(action)
    }
}
