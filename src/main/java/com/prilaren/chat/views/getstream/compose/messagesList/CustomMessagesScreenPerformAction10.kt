/*
 * Turns one message action into two calls. The composer view model receives the action first, then
 * the list view model receives the same object, so both view models react to a single user choice.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

import io.getstream.chat.android.compose.viewmodel.messages.MessageListViewModel
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel

internal class CustomMessagesScreenPerformAction10(
    private val composerViewModel: MessageComposerViewModel,
    private val listViewModel: MessageListViewModel
): (MessageAction) -> Unit {

    override fun invoke(action: MessageAction) {
        composerViewModel.performMessageAction(action)
        listViewModel.performMessageAction(action)
    }
}
