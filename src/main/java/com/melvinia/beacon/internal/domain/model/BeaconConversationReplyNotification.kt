/*
 * Turns the data map of a reply push into a typed notification. from accepts only a map whose
 * "type" is exactly the conversation reply type, then reads the conversation id, title and body
 * through required, so an absent or empty field throws IllegalArgumentException instead of
 * yielding a notification with a blank part.
 */
package com.melvinia.beacon.internal.domain.model

import com.melvinia.beacon.internal.domain.model.BeaconNotification.Companion.KEY_BODY
import com.melvinia.beacon.internal.domain.model.BeaconNotification.Companion.KEY_CONVERSATION_ID
import com.melvinia.beacon.internal.domain.model.BeaconNotification.Companion.KEY_TITLE
import com.melvinia.beacon.internal.domain.model.BeaconNotification.Companion.KEY_TYPE

/**
 * A support agent answered one of the user's conversations.
 */
data class BeaconConversationReplyNotification(
    val conversationId: String,
    val title: String,
    val body: String
) : BeaconNotification() {

    companion object {
        /**
         * Reads a "conversation.reply" push; throws IllegalArgumentException for any other data.
         */
        @JvmStatic
        fun from(data: Map<String, String>): BeaconConversationReplyNotification {
            // A chat push such as "chat.ended" fails here, because only an exact type match
            // passes.
            require(BeaconNotification.isConversation(data)) { "Not a conversation reply: ${data[KEY_TYPE]}" }
            return BeaconConversationReplyNotification(
                conversationId = data.required(KEY_CONVERSATION_ID),
                title = data.required(KEY_TITLE),
                body = data.required(KEY_BODY)
            )
        }
    }
}
