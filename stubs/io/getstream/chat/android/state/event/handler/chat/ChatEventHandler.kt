/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): how a channel list reacts to
 * events, a plain replacement so the app's code runs. The channel list view model asks its handler
 * what each event does to the list.
 */
package io.getstream.chat.android.state.event.handler.chat

import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.client.events.HasChannel
import io.getstream.chat.android.client.events.NotificationMessageNewEvent
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import kotlinx.coroutines.flow.StateFlow

sealed class EventHandlingResult {
    data class Add(val channel: Channel) : EventHandlingResult()
    data class WatchAndAdd(val cid: String) : EventHandlingResult()
    data class Remove(val cid: String) : EventHandlingResult()
    data object Skip : EventHandlingResult()
}

fun interface ChatEventHandler {
    fun handleChatEvent(event: ChatEvent, filter: FilterObject, cachedChannel: Channel?): EventHandlingResult
}

/**
 * Channel events add a channel that passes the list's filter and drop one that no longer does;
 * other channel (cid) events keep a listed channel and skip the rest.
 */
open class DefaultChatEventHandler(
    protected val channels: StateFlow<Map<String, Channel>>,
    protected val clientState: ClientState,
) : ChatEventHandler {

    override fun handleChatEvent(event: ChatEvent, filter: FilterObject, cachedChannel: Channel?): EventHandlingResult =
        when (event) {
            is NotificationMessageNewEvent -> handleChannelEvent(event, filter)
            is HasChannel -> handleChannelEvent(event, filter)
            is CidEvent -> handleCidEvent(event, filter, cachedChannel)
            else -> EventHandlingResult.Skip
        }

    protected open fun handleChannelEvent(event: HasChannel, filter: FilterObject): EventHandlingResult =
        if (filter.matches(event.channel)) EventHandlingResult.Add(event.channel)
        else removeIfChannelExists(event.channel.cid)

    protected open fun handleCidEvent(event: CidEvent, filter: FilterObject, cachedChannel: Channel?): EventHandlingResult =
        if (cachedChannel != null && !channels.value.containsKey(event.cid) && filter.matches(cachedChannel)) {
            EventHandlingResult.WatchAndAdd(event.cid)
        } else {
            EventHandlingResult.Skip
        }

    protected fun removeIfChannelExists(cid: String): EventHandlingResult =
        if (channels.value.containsKey(cid)) EventHandlingResult.Remove(cid) else EventHandlingResult.Skip
}
