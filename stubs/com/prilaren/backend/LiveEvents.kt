/*
 * Stand-in of the app's REST backend: its live events. As the call that causes one arrives, the
 * backend publishes it on the realtime service (BackendState.realtime, the realtime stand-in) on
 * the channel of each person it concerns: "private-profile@<user id>" (a new match, a message, a
 * note) and "speed-dating@<user id>", in the JSON names of the app's listeners' Gson models.
 */
package com.prilaren.backend

import com.google.gson.JsonObject

fun BackendState.toProfile(userId: String, event: String, data: JsonObject) {
    realtime?.publish("private-profile@$userId", event, data)
}

fun BackendState.toSpeedDater(userId: String, event: String, data: JsonObject) {
    realtime?.publish("speed-dating@$userId", event, data)
}

/** A new match (NewMatchGsonObj): to each of its two people, naming the other. */
fun BackendState.matchNew(match: JsonObject) = listOf(match.str("user_id"), match.str("match_user_id")).forEach { id ->
    toProfile(id, "match-new", JsonObject().apply {
        addProperty("user_id", otherIn(match, id)); addProperty("match_id", match.str("id")); add("matchedAt", match["matched_at"])
    })
}

/** A message in a match (ChatMessage: id, text, user_id, match_id, created_at): to the other member. */
fun BackendState.messageNew(message: JsonObject) {
    val match = matches.firstOrNull { it.str("id") == message.str("match_id") } ?: return
    toProfile(otherIn(match, message.str("user_id")), "message-new", message)
}

/** A note (Comment): to its receiver. */
fun BackendState.commentNew(note: JsonObject) = toProfile(note.str("commentee_id"), "comment-new", note)
