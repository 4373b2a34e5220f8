/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): makes a channel list's event
 * handler, a plain replacement so the app's code runs.
 */
package io.getstream.chat.android.state.event.handler.chat.factory

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.setup.state.ClientState
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.state.event.handler.chat.ChatEventHandler
import io.getstream.chat.android.state.event.handler.chat.DefaultChatEventHandler
import kotlinx.coroutines.flow.StateFlow

open class ChatEventHandlerFactory(
    private val clientState: ClientState = ChatClient.instance().clientState,
) {
    open fun chatEventHandler(channels: StateFlow<Map<String, Channel>>): ChatEventHandler =
        DefaultChatEventHandler(channels, clientState)
}
