/*
 * Stand-in of the app's REST backend: the deck of potential matches, likes and passes, admirers,
 * matches, notes, chat messages, archive, unmatch, blocks and reports, and video-call signalling.
 */
package com.prilaren.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.prilaren.backend.BackendStandIn.Reply
import com.prilaren.backend.BackendState.Companion.now

internal fun BackendStandIn.connectionRoutes() {
    // The deck: other users not yet swiped on, matched, blocked or paused, within the filters; each
    // says whether they have liked the caller (a like back makes a match).
    val deck = { r: BackendStandIn.Request, id: String ->
        jsonArray(deckOf(r, id).map { other -> state.profile(other).apply { addProperty("has_liked", state.swipe(other, id)?.bool("liked") == true) } })
    }
    on("GET", "v2/users/{user_id}/potential-matches") { deck(this, path("user_id")) }
    // Out of profiles: the widenings of the distance (to reach the nearest one left out) and of the
    // ages (five years each way) that would bring more people, with how many (type: SuggestionType's num).
    on("GET", "user/suggestions/{user_id}") {
        val id = path("user_id")
        val shown = deckOf(this, id).size
        val suggestions = JsonArray()
        fun suggest(type: Int, widen: Map<String, Int>, distance: Int = 0, ageLow: Int = 0, ageHigh: Int = 0) {
            val count = deckOf(this, id, widen).size - shown
            if (count > 0) suggestions.add(JsonObject().apply {
                addProperty("type", type); addProperty("distance", distance); addProperty("age_low", ageLow)
                addProperty("age_high", ageHigh); addProperty("count", count)
            })
        }
        if (filterOf(state, id, "pref_search_radius") != null) {
            val nearest = (deckOf(this, id, mapOf("pref_search_radius" to Int.MAX_VALUE)) - deckOf(this, id).toSet()).minOfOrNull { state.distance(id, it) }
            nearest?.let { val miles = (Math.ceil(it / 10) * 10).toInt(); suggest(2, mapOf("pref_search_radius" to miles), distance = miles) }
        }
        val low = filterOf(state, id, "pref_age_low")
        val high = filterOf(state, id, "pref_age_high")
        if (low != null || high != null) {
            val wider = mapOf("pref_age_low" to ((low ?: 18) - 5).coerceAtLeast(18), "pref_age_high" to (high ?: 94) + 5)
            suggest(6, wider, ageLow = wider.getValue("pref_age_low"), ageHigh = wider.getValue("pref_age_high"))
        }
        suggestions
    }
    val remaining = { id: String ->
        val today = now().substring(0, 10)
        (DAILY_SWIPES - state.connections.count { it.str("user_id") == id && it.str("created_at").startsWith(today) }).coerceAtLeast(0)
    }
    on("GET", "connection/{user_id}/remaining-swipe-count") {
        JsonObject().apply { addProperty("remainder", remaining(path("user_id"))) }
    }
    // With the swipe rate limit on, a like past the day's swipes is refused; each like tells how many are left.
    on("POST", "connection") {
        val limited = state.toggles["use-swipe-rate-limit"] == true && json.bool("liked")
        if (limited && remaining(json.str("user_id")) == 0) Reply(429, "swipe_limit_reached")
        else state.connect(json).let { Reply(200, it, mapOf("like_swipes-remaining" to remaining(json.str("user_id")).toString())) }
    }
    on("PATCH", "connection") { state.connect(json) }
    on("GET", "connection/user/{user_id}/liked") {
        val id = path("user_id")
        jsonArray(state.connections.filter { it.str("user_id") == id && it.bool("liked") && state.matchOf(id, it.str("match_user_id")) == null }
            .mapNotNull { c -> c.str("match_user_id").takeIf { it in state.users }?.let { state.profile(it) } })
    }
    // Passes come back to the deck: those on admirers, all, or the last hundred.
    on("DELETE", "connection/passed/{user_id}") {
        val id = path("user_id")
        val admirersOnly = query["admirers"] == "true"
        state.connections.removeAll {
            it.str("user_id") == id && !it.bool("liked") && (!admirersOnly || state.swipe(it.str("match_user_id"), id)?.bool("liked") == true)
        }; null
    }
    on("DELETE", "connection/filter/{user_id}") {
        val passes = state.connections.filter { it.str("user_id") == path("user_id") && !it.bool("liked") }
        state.connections.removeAll(passes.takeLast(100).toSet()); null
    }
    // The last pass before the one named (the newest if none), for a second look.
    on("GET", "connection/last_swipe") {
        val admirers = query["admirers"] == "true"
        val passes = state.connections.filter {
            it.str("user_id") == caller && !it.bool("liked") && it.str("match_user_id") in state.users &&
                    (state.swipe(it.str("match_user_id"), caller)?.bool("liked") == true) == admirers
        }
        val before = query["before"]?.let { b -> passes.indexOfFirst { it.str("match_user_id") == b } } ?: -1
        val earlier = if (before >= 0) passes.subList(0, before) else passes
        JsonObject().apply {
            addProperty("more_undos_available", earlier.size > 1)
            earlier.lastOrNull()?.let { add("potential_match", state.profile(it.str("match_user_id"))); add("connection", it) }
        }
    }

    // Admirers: who liked the user and is waiting for an answer.
    on("GET", "user/admirers/{user_id}") {
        val id = path("user_id")
        val admirers = if (query["filter"] == "true") admirersFiltered(id) else state.admirersOf(id)
        JsonObject().apply {
            addProperty("count", admirers.size)
            admirers.firstOrNull()?.let { state.profile(it)["photo"] }?.let { add("photo", it) }
            if (query["count"] != "true") add("admirers", jsonArray(admirers.map { admirer(it, id) }))
        }
    }
    on("GET", "v2/users/{user_id}/admirers") {
        val id = path("user_id")
        val admirers = state.admirersOf(id).let { ids ->
            when (query["sorting"]) {
                "location" -> ids.sortedBy { state.distance(id, it) }
                "last_online" -> ids.sortedByDescending { state.user(it)?.str("last_online_at") }
                else -> ids.sortedByDescending { state.swipe(it, id)?.str("created_at") }
            }
        }.map { admirer(it, id) }
        val limit = query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: admirers.size
        if (query.containsKey("limit") || query.containsKey("count")) JsonObject().apply {
            addProperty("count", admirers.size)
            add("admirers", jsonArray(admirers.take(limit)))
        } else jsonArray(admirers)
    }
    on("GET", "user/{user_id}/admirers/preview") {
        JsonObject().apply {
            state.admirersOf(path("user_id")).lastOrNull()?.let { add("admirer", state.profile(it).apply { addProperty("has_liked", true) }) }
            addProperty("last_shown", now())
        }
    }

    // Matches and chat.
    on("GET", "user/{user_id}/matches") {
        val id = path("user_id")
        val mine = state.matchesOf(id).filter { m ->
            val archived = m.getAsJsonArray("archived_by").contains(JsonPrimitive(id))
            val talked = state.messages.any { it.str("match_id") == m.str("id") }
            when (query["type"]) {
                "new" -> !talked && !archived
                "favorite" -> m.getAsJsonArray("favorite_by").contains(JsonPrimitive(id)) && !archived
                "archived" -> archived
                else -> talked && !archived
            }
        }.sortedByDescending { m -> state.messages.lastOrNull { it.str("match_id") == m.str("id") }?.str("created_at") ?: m.str("matched_at") }
        val start = query["cursor"]?.let { c -> mine.indexOfFirst { it.str("id") == c } + 1 } ?: 0
        val limit = query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: mine.size
        val page = mine.drop(start).take(limit)
        JsonObject().apply {
            add("matches", jsonArray(page.map { state.matchView(it, id) }))
            add("paging", JsonObject().apply {
                if (start + page.size < mine.size) addProperty("cursor", page.last().str("id"))
                addProperty("timestamp", System.currentTimeMillis())
            })
        }
    }
    on("GET", "user/messages/{user_id}") {
        val id = path("user_id")
        val mine = state.matchesOf(id).filter { it.getAsJsonArray("archived_by").contains(JsonPrimitive(id)) == (query["status"] == "inactive") }
        val (talked, fresh) = mine.partition { m -> state.messages.any { it.str("match_id") == m.str("id") } }
        JsonObject().apply {
            add("matches", jsonArray(talked.map { state.matchView(it, id) }))
            add("new_matches", jsonArray(fresh.map { state.matchView(it, id) }))
        }
    }
    on("GET", "match/users/{user_id_1}/{user_id_2}") {
        state.matchOf(path("user_id_1"), path("user_id_2"))?.let { m -> JsonObject().apply { add("id", m["id"]) } }
            ?: Reply(404, "match_not_found")
    }
    on("GET", "chat") {
        JsonObject().apply {
            add("user_ids", jsonArray(state.matchesOf(caller).filter { m ->
                state.messages.any { it.str("match_id") == m.str("id") && it.str("user_id") != caller && !it.has("read_at") }
            }.map { JsonPrimitive(state.otherIn(it, caller)) }))
        }
    }
    on("GET", "chat/match/{match_id}") {
        val all = state.messages.filter { it.str("match_id") == path("match_id") }
        val end = query["oldest_id"]?.let { o -> all.indexOfFirst { it.str("id") == o } }?.takeIf { it >= 0 } ?: all.size
        jsonArray(all.subList(0, end).takeLast(PAGE).reversed())
    }
    on("POST", "chat/message") {
        val match = state.matches.firstOrNull { it.str("id") == json.str("match_id") && !it.bool("unmatched") }
            ?: return@on Reply(404, "match_not_found")
        message(match.str("id"), json.str("user_id"), json.str("text"))
    }
    on("POST", "chat/messages/{message_id}/read") { readMessage(path("message_id")) }
    on("POST", "chat/messages/{message_id}/read-stream-uuid") { readMessage(path("message_id")) }
    // A private channel of the realtime service is authorised to its own user only, signed with the app's secret.
    on("POST", "chat/auth") {
        state.record("chat_auth", json)
        val realtime = state.realtime ?: return@on Reply(503, "no_realtime_service")
        if (json.str("channel_name") != "private-profile@$caller") return@on Reply(403, "forbidden")
        JsonObject().apply { addProperty("auth", realtime.authenticate(json.str("socket_id"), json.str("channel_name"))) }
    }
    on("GET", "get-stream-chat/{user_id}/connect") {
        if (path("user_id") !in state.users) Reply(404, "user_not_found")
        else JsonObject().apply { addProperty("token", "standin-chat-token-${path("user_id")}") }
    }
    on("PATCH", "match/{match_id}/archive") {
        val match = state.matches.firstOrNull { it.str("id") == path("match_id") } ?: return@on Reply(404, "match_not_found")
        state.setArchived(match, caller, json.bool("should_archive")); null
    }
    on("POST", "match/favorite") {
        val match = state.matches.firstOrNull { it.str("id") == json.str("match_id") } ?: return@on Reply(404, "match_not_found")
        val favorites = match.getAsJsonArray("favorite_by")
        favorites.remove(JsonPrimitive(json.str("user_id")))
        if (json.bool("favorite")) favorites.add(json.str("user_id"))
        state.setFavorite(match, json.str("user_id"), json.bool("favorite")); null
    }
    // Mutual friends come from the users' Facebook friends, which this backend does not hold.
    on("GET", "connection/user/{user_id}/mutual-friends") {
        if (path("user_id") !in state.users) Reply(404, "user_not_found")
        else JsonObject().apply { add("data", JsonArray()); add("summary", JsonObject().apply { addProperty("total_count", 0) }) }
    }
    on("POST", "connection/unmatch") {
        val match = state.matchOf(json.str("user_id"), json.str("match_user_id")) ?: return@on Reply(404, "match_not_found")
        match.addProperty("unmatched", true)
        match.addProperty("unmatched_by", json.str("user_id"))
        state.connections.removeAll { it.str("user_id") == json.str("user_id") && it.str("match_user_id") == json.str("match_user_id") }
        state.connections += json.deepCopy().apply { addProperty("liked", false); addProperty("created_at", now()) }; null
    }
    // A match deleted by its chat channel (the match id), as the older chat layer (api.repos) sends it.
    on("POST", "match/delete") {
        val match = state.matches.firstOrNull { it.str("id") == json.str("channelId") && !it.bool("unmatched") } ?: return@on Reply(404, "match_not_found")
        match.addProperty("unmatched", true)
        match.addProperty("unmatched_by", json.str("userId")); null
    }

    // Notes: a like with a note, answered by a reply (a match and its first message) or a pass.
    on("POST", "connection/note") {
        val userId = json.str("user_id")
        val target = json.str("match_user_id")
        state.connect(JsonObject().apply { addProperty("user_id", userId); addProperty("match_user_id", target); addProperty("liked", true) })
        note(userId, target, json.str("text"), "note", null); null
    }
    // A comment on a profile is a like with it, kept as connection/note keeps it.
    on("POST", "users/{user_id}/comments") {
        val dto = json
        state.connect(JsonObject().apply { addProperty("user_id", dto.str("commentor_id")); addProperty("match_user_id", path("user_id")); addProperty("liked", true) })
        note(dto.str("commentor_id"), path("user_id"), dto.str("comment"), dto.str("type"), dto); null
    }
    on("GET", "v2/users/{user_id}/comments") {
        val id = path("user_id")
        val active = query["status"] != "inactive"
        val received = state.comments.filter { it.str("commentee_id") == id && it.str("status") == (if (active) "active" else "inactive") }
        jsonArray(received.groupBy { it.str("commentor_id") }.filterKeys { it in state.users }.map { (from, notes) ->
            state.profile(from).apply { add("comments", jsonArray(notes)) }
        })
    }
    // The notes tab's lists: gold notes are the delivered (paid) and boost ones, the rest are standard.
    fun received(id: String, gold: Boolean) = state.comments.filter { it.str("commentee_id") == id && it.str("status") == "active" &&
            (it.str("type") in setOf("deliver", "boost")) == gold && it.str("commentor_id") in state.users }
    on("GET", "v2/users/{user_id}/comments/gold") {
        jsonArray(received(path("user_id"), true).map { c -> val from = state.profile(c.str("commentor_id")); JsonObject().apply {
            addProperty("sender_id", c.str("commentor_id")); add("sender_first_name", from["first_name"]); addProperty("note_created_at", c.str("created_at"))
            addProperty("from_boost", c.str("type") == "boost"); add("sender_photo_url", from["photo"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("url")); add("comment", c)
        } })
    }
    on("GET", "v2/users/{user_id}/comments/standard") {
        val notes = received(path("user_id"), false).map { c -> val from = state.profile(c.str("commentor_id")); JsonObject().apply {
            addProperty("id", c.str("id")); addProperty("created_at", c.str("created_at")); addProperty("text", c.str("comment"))
            addProperty("sender_id", c.str("commentor_id")); add("first_name", from["first_name"]); addProperty("from_boost", false)
            add("sender_photo_url", from["photo"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("url")); addProperty("note", c.str("comment")); add("comment", c)
        } }
        JsonObject().apply { addProperty("totalCount", notes.size); add("profiles", jsonArray(notes)) }
    }
    on("GET", "users/{user_id}/matches/{match_id}/comments") {
        val match = state.matches.firstOrNull { it.str("id") == path("match_id") } ?: return@on Reply(404, "match_not_found")
        val pair = setOf(match.str("user_id"), match.str("match_user_id"))
        jsonArray(state.comments.filter { it.str("commentor_id") in pair && it.str("commentee_id") in pair })
    }
    on("POST", "users/comments/downswipe") {
        val userId = json.str("user_id")
        val from = json.str("user_id_origin")
        state.comments.filter { it.str("commentee_id") == userId && it.str("commentor_id") == from }.forEach { it.addProperty("status", "inactive") }
        state.connect(JsonObject().apply { addProperty("user_id", userId); addProperty("match_user_id", from); addProperty("liked", false) }); null
    }
    on("POST", "connection/note/reply") {
        val userId = json.str("user_id")
        val note = state.comments.firstOrNull { it.str("id") == json.str("note_id") } ?: return@on Reply(404, "note_not_found")
        val from = note.str("commentor_id")
        state.comments.filter { it.str("commentee_id") == userId && it.str("commentor_id") == from }.forEach { it.addProperty("status", "inactive") }
        state.connect(JsonObject().apply { addProperty("user_id", userId); addProperty("match_user_id", from); addProperty("liked", true) })
        state.matchOf(userId, from)?.let { message(it.str("id"), userId, json.str("text")) }; null
    }

    // Safety: blocks hide both users from each other and end their match; reports and flags are kept.
    on("POST", "block") {
        state.record("block", json)
        state.matchOf(json.str("user_id"), json.str("blocked_user_id"))?.addProperty("unmatched", true); null
    }
    on("POST", "report") { state.record("report", json); null }
    on("POST", "feedback") { state.record("feedback", json); null }
    on("POST", "flag/user/{flagged_user_id}") { state.record("flag", json.deepCopy().apply { addProperty("flagged_user_id", path("flagged_user_id")) }); null }
    on("GET", "flag/suspension") { jsonArray(state.suspensions.filter { it.str("userId") == caller }) }
    on("PATCH", "flag/suspension/{suspension_id}/acknowledge") {
        suspension(path("suspension_id"))?.apply { addProperty("acknowledgedAt", now()); add("re_review", json) } ?: Reply(404, "suspension_not_found")
    }
    on("PATCH", "flag/suspension/{notification_id}/viewed") {
        suspension(path("notification_id"))?.apply { addProperty("viewedAt", now()) } ?: Reply(404, "suspension_not_found")
    }

    // Video calls: a token for the pair's channel, and the call's notifications and data kept.
    on("POST", "call/token") {
        val me = json.str("requesting_user_id")
        val other = json.str("other_user_id")
        if (state.matchOf(me, other) == null) return@on Reply(404, "match_not_found")
        JsonObject().apply {
            addProperty("local_uid", me.toIntOrNull() ?: 0)
            addProperty("remote_uid", other.toIntOrNull() ?: 0)
            addProperty("channel_name", json.str("channel_name").ifEmpty { "match-" + state.matchOf(me, other)!!.str("id") })
            addProperty("token", "standin-call-token-" + state.newId())
        }
    }
    for (kind in listOf("feedback", "send-invite-notification", "send-cancel-notification")) {
        on("POST", "call/$kind") { state.record("call_$kind", json); JsonObject().apply { addProperty("success", true) } }
    }
    on("POST", "call/data") { state.record("call_data", json); state.newId() }
}

private const val DAILY_SWIPES = 100
private const val PAGE = 50

/** A filter the user has saved (its value), or what [widen] puts in its place. */
private fun filterOf(state: BackendState, id: String, key: String, widen: Map<String, Int> = emptyMap()): Int? =
    widen[key] ?: state.filters[id]?.get(key)?.let { if (it.isJsonObject) it.asJsonObject["value"] else it }?.takeIf { it.isJsonPrimitive }?.asInt

private fun deckOf(r: BackendStandIn.Request, id: String, widen: Map<String, Int> = emptyMap()): List<String> {
    val state = r.state
    val filters = state.filters[id]
    fun pref(key: String) = filterOf(state, id, key, widen)
    fun isOn(key: String) = filters?.get(key)?.let { if (it.isJsonObject) it.asJsonObject["value"] else it }?.takeIf { it.isJsonPrimitive }?.asBoolean == true
    val low = pref("pref_age_low")
    val high = pref("pref_age_high")
    val heightMin = pref("pref_height_min")
    val heightMax = pref("pref_height_max")
    // The radius holds unless distance is off or the search is country-wide.
    val radius = pref("pref_search_radius")?.takeIf { !isOn("distance_off") && !isOn("search_by_country") }
    val gender = state.user(id)?.str("gender").orEmpty()
    return state.users.keys.filter { other ->
        val p = state.users.getValue(other)
        val profile = state.profile(other)
        fun number(key: String) = profile[key]?.takeIf { it.isJsonPrimitive }?.asInt
        val age = number("age")
        val height = number("height_in")
        other != id && !p.bool("paused") && state.swipe(id, other) == null && state.matchOf(id, other) == null &&
                !state.blocked(id, other) && (gender.isEmpty() || p.str("gender") != gender) &&
                (age == null || ((low == null || age >= low) && (high == null || age <= high))) &&
                (height == null || ((heightMin == null || height >= heightMin) && (heightMax == null || height <= heightMax))) &&
                (radius == null || state.distance(id, other) <= radius) && dealBreakersAllow(state, filters, profile)
    }
}

/**
 * The advanced filters (on at this backend: the advanced_filters_enabled toggle) that the user marks
 * deal breakers: a list of the answers they accept for a profile field, or a low/high pair. A profile
 * that leaves the field unanswered passes.
 */
internal fun dealBreakersAllow(state: BackendState, filters: JsonObject?, profile: JsonObject): Boolean {
    if (filters == null || state.toggles["advanced_filters_enabled"] == false) return true
    return ADVANCED_FILTERS.all { (key, field) ->
        val answer = profile[field]?.takeIf { !it.isJsonNull } ?: return@all true
        val filter = filters[key]?.takeIf { it.isJsonObject }?.asJsonObject
        val accepted = filter?.takeIf { it.bool("deal_breaker") }?.get("value")?.takeIf { it.isJsonArray }?.asJsonArray
        val answers = (if (answer.isJsonArray) answer.asJsonArray.toList() else listOf(answer)).map { it.toString().trim('"') }
        val range = listOf("${key}_low", "${key}_high").map { k -> filters[k]?.takeIf { it.isJsonObject }?.asJsonObject?.takeIf { it.bool("deal_breaker") }?.get("value")?.asDouble }
        (accepted == null || accepted.size() == 0 || answers.any { a -> accepted.any { it.toString().trim('"') == a } }) &&
                answers.all { a -> a.toDoubleOrNull()?.let { v -> (range[0] == null || v >= range[0]!!) && (range[1] == null || v <= range[1]!!) } ?: true }
    }
}

/** Advanced filter (pref_...) to the profile field it filters on. */
private val ADVANCED_FILTERS = mapOf(
    "pref_church_activity" to "church_activity", "pref_temple_recommend" to "has_active_recommend",
    "pref_served_mission" to "served_a_mission", "pref_relationship_plans" to "relationship_goals",
    "pref_dating_distance" to "dating_distance", "pref_marital_history" to "marital_history",
    "pref_has_children" to "has_children", "pref_wants_children" to "wants_children",
    "pref_political_alignment" to "political_alignment", "pref_pets" to "pet_opinion",
    "pref_education" to "education", "pref_languages_spoken" to "languages_spoken",
    "pref_fitness_level" to "fitness_level", "pref_alcohol" to "alcohol", "pref_smoking" to "smoking",
    "pref_denomination" to "denomination")

/** An admirer as the liked user sees them: their profile, also under "match", and how far away. */
private fun BackendStandIn.Request.admirer(id: String, viewer: String) = state.profile(id).apply {
    add("match", deepCopy())
    addProperty("has_liked", true)
    addProperty("distance", state.distance(viewer, id))
    // The notes the admirer left the viewer, which the admirers list shows with them.
    add("comments", jsonArray(state.comments.filter { it.str("commentor_id") == id && it.str("commentee_id") == viewer && it.str("status") == "active" }))
}

private fun BackendStandIn.Request.message(matchId: String, userId: String, text: String) = JsonObject().apply {
    addProperty("id", state.newId().toString())
    addProperty("match_id", matchId)
    addProperty("user_id", userId)
    addProperty("text", text)
    addProperty("created_at", now())
    state.messages += this
    state.messageNew(this)
}

private fun BackendStandIn.Request.readMessage(id: String): Any? {
    val message = state.messages.firstOrNull { it.str("id") == id } ?: return Reply(404, "message_not_found")
    state.messages.filter { it.str("match_id") == message.str("match_id") && it.str("user_id") == message.str("user_id") && !it.has("read_at") }
        .forEach { it.addProperty("read_at", now()) }
    return null
}

private fun BackendStandIn.Request.note(from: String, to: String, text: String, type: String, dto: JsonObject?) {
    state.comments += JsonObject().apply {
        dto?.entrySet()?.forEach { (k, v) -> if (!v.isJsonNull) add(k, v) }
        addProperty("id", state.newId().toString())
        addProperty("commentor_id", from)
        addProperty("commentee_id", to)
        addProperty("type", type.ifEmpty { "note" })
        addProperty("comment", text)
        state.photos.firstOrNull { it.str("user_id") == from }?.let { add("user_profile_photo", it["url"]) }
        addProperty("status", "active")
        addProperty("created_at", now())
    }.also { state.noteChannelFor(it); state.commentNew(it) }
}

private fun BackendStandIn.Request.suspension(id: String) = state.suspensions.firstOrNull { it.str("id") == id && it.str("userId") == caller }
