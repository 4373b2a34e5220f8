package com.melvinia.beacon.internal.domain.model

/**
 * A Beacon push message. Its data map names the kind in "type": the chat kinds begin with
 * "chat.", and a reply to an e-mail conversation is "conversation.reply".
 */
abstract class BeaconNotification {

    companion object {
        const val KEY_TYPE = "type"
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_CHAT_ID = "chatId"
        const val KEY_CONVERSATION_ID = "conversationId"
        const val KEY_AGENT_NAME = "agentName"

        const val TYPE_CHAT_AGENT_REPLY = "chat.agent_reply"
        const val TYPE_CHAT_INACTIVITY = "chat.inactivity"
        const val TYPE_CHAT_ENDED = "chat.ended"
        const val TYPE_CONVERSATION_REPLY = "conversation.reply"

        private const val CHAT_PREFIX = "chat."

        @JvmStatic
        fun isChat(data: Map<String, String>): Boolean = data[KEY_TYPE]?.startsWith(CHAT_PREFIX) == true

        @JvmStatic
        fun isConversation(data: Map<String, String>): Boolean = data[KEY_TYPE] == TYPE_CONVERSATION_REPLY
    }
}

/** The value under key; a push without it cannot be shown. */
internal fun Map<String, String>.required(key: String): String =
    this[key]?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("Missing '$key' in push data")
