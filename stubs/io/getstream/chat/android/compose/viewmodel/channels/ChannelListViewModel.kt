/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): the channel list's view model,
 * a plain replacement so the app's code runs. It queries the client's channels with the app's filter
 * and sort once a user is connected, pages on demand, and lets its event handler decide how each
 * chat event changes the list (a new message moves its channel up with the new last message).
 */
package io.getstream.chat.android.compose.viewmodel.channels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.client.events.HasChannel
import io.getstream.chat.android.client.utils.observable.Disposable
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySorter
import io.getstream.chat.android.state.event.handler.chat.EventHandlingResult
import io.getstream.chat.android.state.event.handler.chat.factory.ChatEventHandlerFactory
import io.getstream.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class ChannelsState(
    val isLoading: Boolean = true,
    val isLoadingMore: Boolean = false,
    val endOfChannels: Boolean = false,
    val channelItems: List<ItemState> = emptyList(),
)

class ChannelListViewModel(
    private val chatClient: ChatClient,
    private val initialSort: QuerySorter<Channel>,
    private val initialFilters: FilterObject?,
    private val channelLimit: Int = 30,
    private val memberLimit: Int = 30,
    private val messageLimit: Int = 1,
    private val chatEventHandlerFactory: ChatEventHandlerFactory = ChatEventHandlerFactory(chatClient.clientState),
) : ViewModel() {

    var channelsState: ChannelsState by mutableStateOf(ChannelsState())
        private set

    val user: StateFlow<User?> get() = chatClient.clientState.user

    private val channels = MutableStateFlow<Map<String, Channel>>(emptyMap())
    private val eventHandler = chatEventHandlerFactory.chatEventHandler(channels)
    private var offset = 0
    private var subscription: Disposable? = null

    init {
        viewModelScope.launch {
            chatClient.clientState.user.collect { user ->
                subscription?.dispose()
                channels.value = emptyMap()
                offset = 0
                if (user != null) {
                    subscription = chatClient.subscribe { event -> onEvent(event) }
                    loadPage()
                } else {
                    channelsState = ChannelsState(isLoading = false, endOfChannels = true)
                }
            }
        }
    }

    private fun filter(): FilterObject = initialFilters
        ?: Filters.`in`("members", listOfNotNull(chatClient.getCurrentUser()?.id))

    private fun request(filter: FilterObject, offset: Int, limit: Int) =
        QueryChannelsRequest(filter, offset, limit, initialSort, messageLimit, memberLimit)

    private fun loadPage() {
        chatClient.queryChannels(request(filter(), offset, channelLimit)).enqueue { result ->
            if (result is Result.Success) {
                offset += result.value.size
                channels.value = channels.value + result.value.associateBy { it.cid }
                publish(endOfChannels = result.value.size < channelLimit)
            } else {
                channelsState = channelsState.copy(isLoading = false, isLoadingMore = false)
            }
        }
    }

    fun loadMore() {
        if (channelsState.endOfChannels || channelsState.isLoadingMore) return
        channelsState = channelsState.copy(isLoadingMore = true)
        loadPage()
    }

    /** The channel as the client has it now, if it exists. */
    private fun fetch(cid: String, then: (Channel?) -> Unit) {
        chatClient.queryChannels(request(Filters.eq("cid", cid), 0, 1)).enqueue { then((it as? Result.Success)?.value?.firstOrNull()) }
    }

    /**
     * Each event with a channel id sets off one more queryChannels call here, to fetch that
     * channel. The SDK's view model instead keeps its channels in the state plugin's query state,
     * which applies events to the channels it already holds.
     */
    private fun onEvent(event: io.getstream.chat.android.client.events.ChatEvent) {
        val cid = (event as? CidEvent)?.cid ?: (event as? HasChannel)?.channel?.cid ?: return
        fetch(cid) { cached ->
            when (val result = eventHandler.handleChatEvent(event, filter(), cached)) {
                is EventHandlingResult.Add -> channels.value = channels.value + (result.channel.cid to (cached ?: result.channel))
                is EventHandlingResult.WatchAndAdd -> chatClient.channel(result.cid).watch().enqueue {
                    if (it is Result.Success) channels.value = channels.value + (result.cid to (cached ?: it.value))
                }
                is EventHandlingResult.Remove -> channels.value = channels.value - result.cid
                EventHandlingResult.Skip -> if (cached != null && channels.value.containsKey(cid)) {
                    channels.value = channels.value + (cid to cached)
                }
            }
            publish(channelsState.endOfChannels)
        }
    }

    private fun publish(endOfChannels: Boolean) {
        val sorted = channels.value.values.sortedWith(initialSort.comparator)
        channelsState = ChannelsState(
            isLoading = false,
            isLoadingMore = false,
            endOfChannels = endOfChannels,
            channelItems = sorted.map { ItemState.ChannelItemState(it) },
        )
    }

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }
}
