package com.prilaren.chat.chatList

import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.state.event.handler.chat.ChatEventHandler
import io.getstream.chat.android.state.event.handler.chat.factory.ChatEventHandlerFactory
import kotlinx.coroutines.flow.StateFlow

/**
 * New match channel event handling. Prevents new match channel events affecting the chatlist UI.
 */
class ChatListEventHandlerFactory: ChatEventHandlerFactory() {
    /**
     * Reads clientState from the ChatClient singleton, so the client must already be built before
     * any channel list asks for a handler.
     */
    override fun chatEventHandler(channels: StateFlow<Map<String, Channel>>): ChatEventHandler {
        return ChatListEventHandler(channels = channels, clientState = ChatClient.instance().clientState)
    }
}
