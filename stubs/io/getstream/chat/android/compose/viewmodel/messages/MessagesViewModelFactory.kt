/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): makes the chat screen's view
 * models for one channel, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.viewmodel.messages

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.ui.common.feature.messages.composer.MessageComposerController

class MessagesViewModelFactory(
    private val context: Context,
    private val channelId: String,
    private val chatClient: ChatClient = ChatClient.instance(),
    private val messageLimit: Int = 30,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        MessageListViewModel::class.java -> MessageListViewModel(chatClient, channelId, messageLimit)
        MessageComposerViewModel::class.java -> MessageComposerViewModel(MessageComposerController(channelId, chatClient))
        io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel::class.java ->
            io.getstream.chat.android.ui.viewmodel.messages.MessageComposerViewModel(MessageComposerController(channelId, chatClient))
        AttachmentsPickerViewModel::class.java -> AttachmentsPickerViewModel(context.applicationContext)
        else -> throw IllegalArgumentException("MessagesViewModelFactory can't create ${modelClass.simpleName}")
    } as T
}
