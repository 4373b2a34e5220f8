/*
 * Stand-in of the app's REST backend: its side of chat. A match gets its chat channel
 * ("messaging:<match id>", flagged a new match) in the chat SDK's stand-in, as the real backend
 * makes it on the chat server; the first message in it clears the flag (the chat server's webhook),
 * archiving the match archives its channel, and pinning it marks the channel favorited by the one
 * who pinned it (favorited_by_<id>, told to the chat's clients). A note gets its own channel ("note:<note id>"),
 * made by the one who wrote it. A message in a match's channel goes out as message-new to the other member (LiveEvents.kt).
 */
package com.prilaren.backend

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import io.getstream.chat.android.client.ChatStore
import io.getstream.chat.android.client.events.ChannelUpdatedEvent
import io.getstream.chat.android.client.events.ChatEvent
import io.getstream.chat.android.client.events.NewMessageEvent
import io.getstream.chat.android.models.User
import java.util.Date

fun BackendState.chatChannelFor(match: JsonObject) {
    val ids = listOf(match.str("user_id"), match.str("match_user_id"))
    chatUsers(ids)
    ChatStore.getOrCreate("messaging", match.str("id"), ChatStore.user(ids[0]), ids,
        mapOf("new_match" to true, "archived" to false))
}

fun BackendState.noteChannelFor(note: JsonObject) {
    val ids = listOf(note.str("commentor_id"), note.str("commentee_id"))
    chatUsers(ids)
    ChatStore.getOrCreate("note", note.str("id"), ChatStore.user(ids[0]), ids, mapOf("hidden" to false, "archived" to false))
}

/** A speed date's chat channel ("messaging:<match id>", both daters its members), made as its request is accepted. */
fun BackendState.speedDateChannelFor(matchId: String, ids: List<String>) {
    chatUsers(ids)
    ChatStore.getOrCreate("messaging", matchId, ChatStore.user(ids[0]), ids, mapOf("new_match" to false, "archived" to false))
}

private fun BackendState.chatUsers(ids: List<String>) {
    ids.forEach { id ->
        val profile = profile(id)
        ChatStore.upsertUser(User(id = id, name = profile.str("first_name"),
            image = profile["photo"]?.takeIf { it.isJsonObject }?.asJsonObject?.str("url").orEmpty()))
    }
}

fun BackendState.chatWebhook(): (ChatEvent) -> Unit = { event ->
    if (event is NewMessageEvent && event.channelType == "messaging" && matches.any { it.str("id") == event.channelId }) {
        ChatStore.update(event.cid) { it.copy(extraData = (it.extraData + ("new_match" to false)).toMutableMap()) }
        messageNew(JsonObject().apply {
            addProperty("id", event.message.id); addProperty("text", event.message.text); addProperty("user_id", event.user.id)
            addProperty("match_id", event.channelId); addProperty("created_at", BackendState.iso(event.createdAt))
        })
    }
}

/** Archives (or brings back) the match for [userId], and its channel while anyone has it archived. */
fun BackendState.setArchived(match: JsonObject, userId: String, archived: Boolean) {
    val by = match.getAsJsonArray("archived_by")
    by.remove(JsonPrimitive(userId))
    if (archived) by.add(userId)
    ChatStore.update("messaging:${match.str("id")}") { it.copy(extraData = (it.extraData + ("archived" to (by.size() > 0))).toMutableMap()) }
}

/** Marks the match's channel favorited (pinned) by [userId] or not, and tells the channel's members. */
fun BackendState.setFavorite(match: JsonObject, userId: String, favorite: Boolean) {
    val cid = "messaging:${match.str("id")}"
    val channel = ChatStore.update(cid) { it.copy(extraData = (it.extraData + ("favorited_by_$userId" to favorite)).toMutableMap()) } ?: return
    ChatStore.emit(cid, ChannelUpdatedEvent("channel.updated", Date(), cid, channel.type, channel.id, channel))
}
