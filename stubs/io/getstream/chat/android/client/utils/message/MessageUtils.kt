/*
 * Stand-in for the Stream Chat SDK (not served by any registry here): message checks, a plain
 * replacement so the app's code runs.
 */
package io.getstream.chat.android.client.utils.message

import io.getstream.chat.android.models.Message

fun Message.isDeleted(): Boolean = deletedAt != null || type == "deleted"
fun Message.isGiphyEphemeral(): Boolean = command == "giphy" && type == "ephemeral"
fun Message.isModerationBounce(): Boolean =
    type == "error" && (extraData["moderation_details"] as? Map<*, *>)?.get("action") == "MESSAGE_RESPONSE_ACTION_BOUNCE"

object MessageUtils {
    fun isDeleted(message: Message): Boolean = message.isDeleted()
    fun isGiphyEphemeral(message: Message): Boolean = message.isGiphyEphemeral()
    fun isModerationBounce(message: Message): Boolean = message.isModerationBounce()
}
