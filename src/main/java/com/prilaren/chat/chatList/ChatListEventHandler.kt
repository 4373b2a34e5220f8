/*
 * Filters Stream chat events before the default handler updates the channel list. Only channels
 * whose cid begins with "messaging" and that are not new matches reach the superclass logic; every
 * other event is skipped. Events that carry a channel are checked against the event's own channel,
 * while cid-only events can only consult the cached channel.
 */
package com.prilaren.chat.chatList

import com.prilaren.chat.isNewMatch
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.client.events.HasChannel
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.state.event.handler.chat.DefaultChatEventHandler
import io.getstream.chat.android.state.event.handler.chat.EventHandlingResult
import kotlinx.coroutines.flow.StateFlow

/**
 * New match channel event handling. Prevents new match channel events affecting the chatlist UI.
 */
class ChatListEventHandler(channels: StateFlow<Map<String, Channel>>,
                           clientState: ClientState)
    : DefaultChatEventHandler(channels = channels, clientState = clientState) {

    override fun handleChannelEvent(event: HasChannel, filter: FilterObject): EventHandlingResult {
        // Both conditions must hold, so a non-messaging cid or a new-match channel falls through
        // to Skip.
        return if (event.channel.cid.startsWith("messaging") && !event.channel.isNewMatch()) {
            super.handleChannelEvent(event, filter)
        } else {
            EventHandlingResult.Skip
        }
    }

    /**
     * When cachedChannel is null the comparison with true fails, so a messaging cid still reaches
     * the default handling.
     */
    override fun handleCidEvent(event: CidEvent, filter: FilterObject, cachedChannel: Channel?): EventHandlingResult {
        // The cid prefix is checked here. New-match status is applied when cachedChannel
        // is available.
        return if (event.cid.startsWith("messaging") && cachedChannel?.isNewMatch() != true) {
            super.handleCidEvent(event, filter, cachedChannel)
        } else {
            EventHandlingResult.Skip
        }
    }

}
