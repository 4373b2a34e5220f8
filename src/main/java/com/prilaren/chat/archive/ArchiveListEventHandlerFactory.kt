/*
 * Supplies the chat state layer with an ArchiveListEventHandler for a channel list, passing the
 * list's channel flow and the client state of the ChatClient singleton. That singleton must
 * already be built when this factory is called.
 */
package com.prilaren.chat.archive

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.state.event.handler.chat.ChatEventHandler
import io.getstream.chat.android.state.event.handler.chat.factory.ChatEventHandlerFactory
import kotlinx.coroutines.flow.StateFlow

class ArchiveListEventHandlerFactory : ChatEventHandlerFactory() {

    override fun chatEventHandler(
        channels: StateFlow<Map<String, Channel>>
    ): ChatEventHandler {
        return ArchiveListEventHandler(
            channels = channels,
            clientState = ChatClient.instance().clientState
        )
    }
}
