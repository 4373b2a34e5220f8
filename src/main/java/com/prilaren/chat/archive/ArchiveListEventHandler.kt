/*
 * Chat event handler for the archive channel list. Channel events for archived channels with
 * exactly two members leave the list unchanged. Any other channel event removes that channel if it
 * is present. Events carrying only a cid are always skipped, so they never add or remove channels.
 */
package com.prilaren.chat.archive

import com.prilaren.chat.isArchived
import io.getstream.chat.android.client.events.CidEvent
import io.getstream.chat.android.client.events.HasChannel
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.state.event.handler.chat.DefaultChatEventHandler
import io.getstream.chat.android.state.event.handler.chat.EventHandlingResult
import kotlinx.coroutines.flow.StateFlow

class ArchiveListEventHandler(
    channels: StateFlow<Map<String, Channel>>,
    clientState: ClientState
) : DefaultChatEventHandler(channels, clientState) {

    override fun handleChannelEvent(
        event: HasChannel,
        filter: FilterObject
    ): EventHandlingResult {
        // For example, an archived channel with three members is removed, and so is any channel
        // that is not archived.
        return if (event.channel.isArchived() && event.channel.members.size == 2) {
            EventHandlingResult.Skip
        } else {
            removeIfChannelExists(event.channel.cid)
        }
    }

    override fun handleCidEvent(
        event: CidEvent,
        filter: FilterObject,
        cachedChannel: Channel?
    ): EventHandlingResult {
        return EventHandlingResult.Skip
    }
}
