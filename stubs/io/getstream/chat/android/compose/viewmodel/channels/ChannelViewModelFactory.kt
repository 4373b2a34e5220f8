/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): makes the channel list's view
 * model with the app's filter and sort, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.compose.viewmodel.channels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.chat.android.state.event.handler.chat.factory.ChatEventHandlerFactory

class ChannelViewModelFactory(
    private val chatClient: ChatClient = ChatClient.instance(),
    private val querySort: QuerySorter<Channel> = QuerySortByField.descByName("last_message_at"),
    private val filters: FilterObject? = null,
    private val channelLimit: Int = 30,
    private val memberLimit: Int = 30,
    private val messageLimit: Int = 1,
    private val chatEventHandlerFactory: ChatEventHandlerFactory = ChatEventHandlerFactory(chatClient.clientState),
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelListViewModel::class.java) { "ChannelViewModelFactory can only create ChannelListViewModel" }
        return ChannelListViewModel(chatClient, querySort, filters, channelLimit, memberLimit, messageLimit, chatEventHandlerFactory) as T
    }
}
