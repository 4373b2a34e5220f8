/*
 * Stand-in of the app's REST backend: sign-up and log-in, profile fields, photos and uploads,
 * prompts, interest tags, filters, settings, the premium balance (always unpaid) and the account;
 * and of Instagram's media API (a connected account's media).
 */
package com.prilaren.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prilaren.backend.BackendStandIn.Reply
import com.prilaren.backend.BackendState.Companion.now
import java.util.Date
import java.util.UUID

internal fun BackendStandIn.userRoutes() {
    // Sign-up makes the account of the token's identity; log-in finds it.
    on("POST", "auth/signup") {
        val identity = BackendStandIn.identity(json.str("token"))
        if (identity.isEmpty()) return@on Reply(400, "token_missing")
        if (identity in state.logins) return@on Reply(409, "account_exists")
        val id = state.newId().toString()
        state.users[id] = JsonObject().apply {
            addProperty("id", id)
            addProperty("uuid", UUID.randomUUID().toString())
            addProperty("login_type", json.str("type"))
            addProperty("acct_status_id", 1) // AccountStatusEnum.NEW: an account just made
            addProperty("paused", false)
            addProperty("profile_status", "unverified")
            addProperty("created_at", now())
            addProperty("modified_at", now())
        }
        state.logins[identity] = id
        state.fullUser(id)
    }
    on("POST", "auth/login") {
        val id = state.logins[BackendStandIn.identity(json.str("token"))] ?: return@on Reply(404, "account_not_found")
        state.fullUser(id)
    }

    // Profile
    on("GET", "v2/users/{user_id}/profile") { state.user(path("user_id"))?.let { state.fullUser(path("user_id")) } ?: Reply(404, "user_not_found") }
    on("PATCH", "v2/users/{user_id}/profile") {
        val user = state.user(path("user_id")) ?: return@on Reply(404, "user_not_found")
        user.merge(json).addProperty("modified_at", now())
        user.addProperty("id", path("user_id"))
        state.fullUser(path("user_id"))
    }
    on("PATCH", "user/{user_id}") {
        val user = state.user(path("user_id")) ?: return@on Reply(404, "user_not_found")
        user.addProperty("paused", json.bool("paused"))
        JsonObject().apply { addProperty("paused", user.bool("paused")) }
    }
    on("POST", "v2/users/{user_id}/info") { state.user(path("user_id"))?.add("info", json) }
    on("GET", "user/{user_id}") {
        val id = path("user_id")
        if (id !in state.users) return@on Reply(404, "user_not_found")
        val expiresAt = query["expiresAt"]?.let { BackendState.parseIso(it) }
        if (expiresAt != null && expiresAt.before(Date())) return@on Reply(410, "link_expired")
        if (query["uuid"]?.let { it != state.users.getValue(id).str("uuid") } == true) return@on Reply(404, "user_not_found")
        // Matched users see the match too (the match view of the profile).
        (state.matchOf(caller, id)?.let { state.matchView(it, caller) } ?: state.profile(id)).apply {
            add("comments", jsonArray(state.comments.filter { it.str("commentor_id") == id && it.str("commentee_id") == caller }))
            addProperty("has_liked", state.swipe(id, caller)?.bool("liked") == true)
        }
    }
    on("GET", "test") { "ok" }
    on("GET", "test/1234") { state.user(caller)?.let { state.fullUser(caller) } ?: Reply(404, "user_not_found") }
    on("GET", "test/5678") { Reply(404, "user_not_found") }
    on("DELETE", "user/{user_id}") {
        val id = path("user_id")
        state.users.remove(id) ?: return@on Reply(404, "user_not_found")
        state.logins.values.removeAll { it == id }
        listOf(state.photos, state.prompts, state.userTags, state.connections, state.comments).forEach { list ->
            list.removeAll { it.str("user_id") == id || it.str("match_user_id") == id || it.str("commentor_id") == id || it.str("commentee_id") == id }
        }
        state.matches.filter { it.str("user_id") == id || it.str("match_user_id") == id }.forEach { it.addProperty("unmatched", true) }
    }

    // Photos: a signed URL to upload to, then the uploaded object becomes a photo.
    on("POST", "photo/v2/photos/signed-url") {
        val objectId = "${state.newId()}.${json.str("extension").ifEmpty { "jpeg" }}"
        JsonObject().apply { addProperty("url", "${url}uploads/$objectId?signature=$caller"); addProperty("object_id", objectId) }
    }
    on("PUT", "uploads/{object_id}") { state.uploads[path("object_id")] = bytes; null }
    on("GET", "uploads/{object_id}") { state.uploads[path("object_id")] ?: Reply(404, "no such file") }
    on("POST", "photo/v2/photos") {
        val objectId = json.str("objectId")
        if (objectId !in state.uploads) return@on Reply(404, "object_not_uploaded")
        addPhoto(caller, objectId, json.str("source").ifEmpty { "device" })
    }
    on("POST", "photo") {
        val userId = field("user_id") ?: caller
        val file = files().firstOrNull() ?: return@on Reply(400, "photo_missing")
        val photo = addPhoto(userId, upload(file.bytes), field("source") ?: "device")
        field("order")?.toIntOrNull()?.let { photo.addProperty("order", it) }
        JsonObject().apply { add("id", photo["id"]); addProperty("user_id", userId.toLongOrNull() ?: 0); add("url", photo["url"]) }
    }
    on("GET", "photo/user/{user_id}") { state.photosOf(path("user_id")) }
    on("PATCH", "photo/{photo_id}") {
        val photo = state.photos.firstOrNull { it.str("id") == path("photo_id") } ?: return@on Reply(404, "photo_not_found")
        json.remove("id"); json.remove("user_id")
        photo.merge(json)
    }
    on("DELETE", "photo/{photo_id}") {
        if (!state.photos.removeAll { it.str("id") == path("photo_id") }) Reply(404, "photo_not_found") else null
    }
    // The identity check: the pose photo waits for a review, so it is neither verified nor refused.
    on("POST", "profile") {
        val file = files().firstOrNull() ?: return@on Reply(400, "photo_missing")
        JsonObject().apply {
            addProperty("id", state.newId())
            addProperty("user_id", (field("user_id") ?: caller).toLongOrNull() ?: 0)
            addProperty("pose_id", field("pose_id")?.toLongOrNull() ?: 0)
            addProperty("url", "${url}uploads/${upload(file.bytes)}")
            addProperty("created_at", now())
            state.record("verification", this)
            state.user(get("user_id").asString)?.addProperty("profile_status", "pending")
        }
    }
    // The same, with the pose photo already uploaded to a signed URL and named by its object key.
    on("POST", "profile/v2") {
        val objectId = json.str("object_key")
        if (objectId !in state.uploads) return@on Reply(404, "object_not_uploaded")
        JsonObject().apply {
            addProperty("id", state.newId())
            addProperty("user_id", json.str("user_id").ifEmpty { caller }.toLongOrNull() ?: 0)
            addProperty("pose_id", json["pose_id"]?.asLong ?: 0)
            addProperty("url", "${url}uploads/$objectId")
            addProperty("created_at", now())
            state.record("verification", this)
            state.user(get("user_id").asString)?.addProperty("profile_status", "pending")
        }
    }
    on("GET", "profile/pose") { jsonArray(state.poses.filter { query["gender"] == null || !it.has("gender") || it.str("gender") == query["gender"] }) }
    on("POST", "logs") {
        val files = files().map { upload(it.bytes) }
        files.forEach { state.record("logs", com.google.gson.JsonPrimitive(it)) }
        JsonObject().apply { add("url", jsonArray(files.map { com.google.gson.JsonPrimitive("${url}uploads/$it") })) }
    }

    // Prompts: the questions are the backend's content; the answers are each user's.
    on("GET", "prompts") { jsonArray(state.promptCatalog) }
    on("GET", "prompt") { jsonArray(state.promptCatalog) }
    on("GET", "prompts/v2/list") {
        JsonObject().apply { state.promptCatalog.groupBy { it.str("category_key") }.forEach { (k, v) -> add(k, jsonArray(v)) } }
    }
    on("GET", "user/{userId}/prompts") { state.promptsOf(path("userId")) }
    on("GET", "user-prompt/list/{userId}") { state.promptsOf(path("userId")) }
    on("POST", "user/{userId}/prompts") { answerPrompt(path("userId"), json) }
    on("POST", "user-prompt") { answerPrompt(caller, json) }
    on("PATCH", "user/{userId}/prompts/{id}") {
        val prompt = state.prompts.firstOrNull { it.str("id") == path("id") && it.str("user_id") == path("userId") }
            ?: return@on Reply(404, "prompt_not_found")
        prompt.merge(json)
        placePrompt(path("userId"), prompt)
        // A deactivation is answered with no content, a move with the user's answers.
        if (json["is_active"]?.asBoolean == false) Reply(204, "") else state.promptsOf(path("userId"))
    }
    on("POST", "user/prompts/photo") {
        val file = files().firstOrNull() ?: return@on Reply(400, "photo_missing")
        promptPhoto(field("user_id") ?: caller, upload(file.bytes))
    }
    on("POST", "user/prompts/v2/photo") {
        if (json.str("s3_photo_key") !in state.uploads) return@on Reply(404, "object_not_uploaded")
        promptPhoto(json.str("user_id"), json.str("s3_photo_key"))
    }

    // Interest tags: the catalog holds the tags users have added.
    on("GET", "tagline/user/{user_id}/list") {
        val id = path("user_id")
        val selected = state.userTags.filter { it.str("user_id") == id }
        if (query["full_list"] == "true") jsonArray(state.tagCatalog.map { tag ->
            tag.deepCopy().apply {
                val mine = selected.firstOrNull { it.str("tag_interest_id") == tag.str("tag_interest_id") }
                addProperty("is_selected", mine != null)
                mine?.let { add("user_selected_tag_id", it["user_selected_tag_id"]) }
            }
        }) else jsonArray(selected.mapNotNull { sel ->
            state.tagCatalog.firstOrNull { it.str("tag_interest_id") == sel.str("tag_interest_id") }?.deepCopy()?.apply {
                addProperty("is_selected", true)
                add("user_selected_tag_id", sel["user_selected_tag_id"])
            }
        })
    }
    on("POST", "tagline/user/{user_id}") {
        val text = json.str("tag_text")
        val tag = state.tagCatalog.firstOrNull { it.str("tag_interest_id") == json.str("tag_interest_id") }
            ?: state.tagCatalog.firstOrNull { it.str("tag_text").equals(text, true) }
            ?: JsonObject().apply {
                addProperty("tag_interest_id", json.str("tag_interest_id").ifEmpty { state.newId().toString() })
                addProperty("tag_text", text)
                addProperty("tag_key", text)
                addProperty("tag_category_id", "custom")
                addProperty("tag_category_name", "Custom")
                addProperty("tag_category_key", "custom")
                addProperty("tag_icon_url", "")
                state.tagCatalog += this
            }
        val id = path("user_id")
        if (state.userTags.none { it.str("user_id") == id && it.str("tag_interest_id") == tag.str("tag_interest_id") }) {
            state.userTags += JsonObject().apply {
                addProperty("user_selected_tag_id", state.newId().toString())
                addProperty("user_id", id)
                add("tag_interest_id", tag["tag_interest_id"])
            }
        }
        null
    }
    on("DELETE", "tagline/user/{user_id}/tags/{user_selected_tag_id}") {
        state.userTags.removeAll { it.str("user_id") == path("user_id") && it.str("user_selected_tag_id") == path("user_selected_tag_id") }; null
    }
    on("DELETE", "tagline/{tag_id}") {
        state.tagCatalog.removeAll { it.str("tag_interest_id") == path("tag_id") }
        state.userTags.removeAll { it.str("tag_interest_id") == path("tag_id") }; null
    }

    // Filters and settings: what the app patches is what it reads back.
    on("GET", "v2/users/{user_id}/filters") { state.filters.getOrPut(path("user_id")) { JsonObject() } }
    on("PATCH", "v2/users/{user_id}/filters") { state.filters.getOrPut(path("user_id")) { JsonObject() }.merge(json) }
    on("GET", "users/{user_id}/admirers-filters") { admirerFilters(path("user_id")) }
    on("PATCH", "users/{user_id}/admirers-filters") {
        state.admirerFilters.getOrPut(path("user_id")) { JsonObject() }.merge(json)
        admirerFilters(path("user_id"))
    }
    on("GET", "user/{user_id}/settings") { settings(path("user_id")) }
    on("PATCH", "user/{user_id}/settings") { settings(path("user_id")).merge(json).apply { addProperty("modified_at", now()) } }
    on("DELETE", "user/{userId}/settings") { state.settings.remove(path("userId")); null }

    // Premium: no purchase reaches this backend, so every balance is unpaid unless a test sets one.
    on("GET", "user/premium-balance/{user_id}") { state.balances[path("user_id")] ?: unpaidBalance() }
    // A settings change applies to a balance that a test has set; any other account stays unpaid.
    on("PATCH", "user/{user_id}/premium-settings") { state.record("premium_settings", json); state.balances[path("user_id")]?.merge(json)?.deepCopy() ?: unpaidBalance() }
    // Boost stats: the swipes and likes the user has received since the balance's boost began (all of them when none did).
    on("GET", "user/{user_id}/boost-stats") {
        val since = state.balances[path("user_id")]?.get("boost")?.takeIf { it.isJsonObject }?.asJsonObject?.str("start").orEmpty()
        val received = state.connections.filter { it.str("match_user_id") == path("user_id") && it.str("created_at") >= since }
        JsonObject().apply { addProperty("likes", received.count { it.bool("liked") }); addProperty("swipes", received.size) }
    }
    on("PUT", "google/receipt") { state.record("refused_receipt", json); Reply(400, "receipt_refused") }
    // Travel mode is premium: the caller moves to the chosen place only with a paid balance.
    on("POST", "user/p-ward-hop") {
        if (state.balances[caller]?.bool("p_enabled") != true) return@on Reply(400, "premium_required")
        state.record("ward_hop", json); null
    }
    // The trial is offered to someone who has never had premium until they decline or acknowledge it.
    on("GET", "user/{user_id}/free-trial-eligibility") {
        val id = path("user_id")
        val answered = state.records["free_trial_acknowledged"].orEmpty().any { it.asString == id }
        JsonObject().apply {
            addProperty("is_eligible", id in state.users && state.balances[id]?.bool("p_enabled") != true && !answered)
            addProperty("category", "1month")
        }
    }
    on("DELETE", "user/{user_id}/free-trial-eligibility") { state.record("free_trial_acknowledged", com.google.gson.JsonPrimitive(path("user_id"))); null }
    // Promo codes: an unknown code is "no content" when checked, "not found" when redeemed. A
    // redemption is recorded; the premium balance stays unpaid.
    on("GET", "promo-codes/{promo_code}") {
        val product = state.promoCodes[path("promo_code")] ?: return@on Reply(204, "")
        // A code is for someone without premium: an account whose balance is enabled is refused.
        if (state.balances[caller]?.bool("p_enabled") == true) return@on Reply(409, "already_premium")
        JsonObject().apply { addProperty("confirmationCode", "confirm-" + path("promo_code")); addProperty("productId", product) }
    }
    on("PATCH", "promo-codes/{promo_code}") {
        if (path("promo_code") !in state.promoCodes || json["confirmationCode"]?.asString != "confirm-" + path("promo_code"))
            return@on Reply(404, "promo_code_not_found")
        state.record("promo_redeemed", JsonObject().apply { addProperty("code", path("promo_code")); addProperty("user_id", caller) })
        null
    }

    // Instagram: the app's token is kept as the account's link. The account's media are what this
    // stand-in holds for the user (state.instagramMedia); ig/images lists its images, and the
    // stand-in of Instagram's media API (instagram/graph/, Config.INSTAGRAM_GRAPH_URL) answers the
    // token's holder with them.
    val igToken = { r: BackendStandIn.Request, id: String ->
        val user = state.user(id)
        if (user == null || !r.json.has("short_lived_access_token")) Reply(404, "user_not_found") else JsonObject().apply {
            add("access_token", r.json["short_lived_access_token"])
            addProperty("expires_at", BackendState.iso(Date(System.currentTimeMillis() + 60L * 86_400_000)))
            addProperty("refresh_at", BackendState.iso(Date(System.currentTimeMillis() + 50L * 86_400_000)))
            user.add("ig_token", this)
        }
    }
    on("POST", "user/{user_id}/ig/token") { igToken(this, path("user_id")) }
    on("PATCH", "user/{user_id}/ig/reconnect") { igToken(this, path("user_id")) }
    on("GET", "user/{user_id}/ig/token") { state.user(path("user_id"))?.get("ig_token") ?: Reply(404, "ig_not_connected") }
    on("GET", "user/{user_id}/ig/images") {
        if (state.user(path("user_id"))?.has("ig_token") != true) Reply(404, "ig_not_connected")
        else JsonObject().apply {
            add("list", jsonArray(state.instagramMedia[path("user_id")].orEmpty().filter { it.str("media_type") == "IMAGE" }.map {
                JsonObject().apply { add("id", it["id"]); add("url", it["media_url"]) }
            }))
            addProperty("type", "instagram")
        }
    }
    // This route returns every stored media object of the token's holder in full, ignores any
    // fields parameter and gives no paging. Instagram's media endpoint differs: it returns only
    // the fields that are asked for, which is just the ids by default, and it splits long lists
    // into pages with cursors.
    on("GET", "instagram/graph/me/media") {
        val token = query["access_token"].orEmpty()
        val holder = state.users.entries.firstOrNull { token.isNotEmpty() && it.value.getAsJsonObject("ig_token")?.str("access_token") == token }
            ?: return@on Reply(400, "invalid_access_token")
        JsonObject().apply { add("data", jsonArray(state.instagramMedia[holder.key].orEmpty())) }
    }
    on("DELETE", "user/{user_id}/ig") { state.user(path("user_id"))?.remove("ig_token"); null }

    // The year's report, from what the user did this year: likes among swipes, messages, notes
    // (gold: delivered or boosted), admirers passed on, and the first five interests.
    on("GET", "user/{user_id}/annual-report") {
        val id = path("user_id")
        if (id !in state.users) return@on Reply(404, "user_not_found")
        val year = now().take(4)
        val thisYear = { o: JsonObject -> o.str("created_at").startsWith(year) }
        val swipes = state.connections.filter { it.str("user_id") == id && thisYear(it) }
        val notes = state.comments.filter { it.str("commentor_id") == id && thisYear(it) }
        JsonObject().apply {
            addProperty("user_id", id)
            addProperty("year", year.toInt())
            if (swipes.isNotEmpty()) addProperty("likeRate", 100f * swipes.count { it.bool("liked") } / swipes.size)
            addProperty("totalMessagesSent", state.messages.count { it.str("user_id") == id && thisYear(it) })
            addProperty("missedOpportunities", swipes.count { s -> !s.bool("liked") && state.swipe(s.str("match_user_id"), id)?.bool("liked") == true })
            add("topFiveAttributes", jsonArray(state.userTags.filter { it.str("user_id") == id }.mapNotNull { sel ->
                state.tagCatalog.firstOrNull { it.str("tag_interest_id") == sel.str("tag_interest_id") }
            }.take(5)))
            addProperty("notesSent", notes.size)
            addProperty("goldenNotesSent", notes.count { it.str("type") in setOf("deliver", "boost") })
        }
    }
}

private fun BackendStandIn.Request.upload(bytes: ByteArray): String =
    "${state.newId()}.jpeg".also { state.uploads[it] = bytes }

private fun BackendStandIn.Request.addPhoto(userId: String, objectId: String, source: String) = JsonObject().apply {
    val photoUrl = "${backend.url}uploads/$objectId"
    addProperty("id", state.newId())
    addProperty("user_id", userId)
    for (key in listOf("url", "url_hd", "url_sd", "url_thumbnail")) addProperty(key, photoUrl)
    addProperty("order", state.photosOf(userId).size())
    addProperty("source", source)
    addProperty("created_at", now())
    state.photos += this
}

private fun BackendStandIn.Request.promptPhoto(userId: String, objectId: String) =
    addPhoto(userId, objectId, "prompt").let { photo ->
        JsonObject().apply { add("id", photo["id"]); add("url", photo["url"]) }
    }

/** A user's answer to a prompt: a new answer, or the one they gave to the same question. */
private fun BackendStandIn.Request.answerPrompt(userId: String, dto: JsonObject): JsonObject {
    val promptId = dto.str("prompt_id")
    val answer = state.prompts.firstOrNull { it.str("user_id") == userId && it.str("prompt_id") == promptId && it["is_active"]?.asBoolean != false }
        ?: JsonObject().apply {
            addProperty("id", state.newId().toString())
            addProperty("user_id", userId)
            addProperty("created_at", now())
            addProperty("order", state.promptsOf(userId).size())
            state.prompts += this
        }
    answer.merge(dto)
    state.promptCatalog.firstOrNull { it.str("id") == promptId }?.let { question ->
        for (key in listOf("question", "question_key", "suggestion_comment", "suggestion_comment_key", "suggestion_text",
            "suggestion_text_key", "category_key")) question[key]?.let { answer.add(key, it) }
    }
    state.photos.firstOrNull { it.str("id") == dto.str("photo_id") }?.let { answer.add("url", it["url"]) }
    placePrompt(userId, answer)
    return answer
}

/** The answer takes its place (its order) among the user's answers, and the others are numbered around it. */
private fun BackendStandIn.Request.placePrompt(userId: String, prompt: JsonObject) {
    val answers = state.promptsOf(userId).map { it.asJsonObject }.filter { it !== prompt }.toMutableList()
    if (prompt["is_active"]?.asBoolean != false) answers.add((prompt["order"]?.asInt ?: 0).coerceIn(0, answers.size), prompt)
    answers.forEachIndexed { i, answer -> answer.addProperty("order", i) }
}

private fun BackendStandIn.Request.admirerFilters(userId: String) =
    state.admirerFilters.getOrPut(userId) { JsonObject() }.deepCopy().apply {
        addProperty("count", admirersFiltered(userId).size)
    }

/** The admirers that the user's admirer filters let through: ages and a radius (unless distance is off or country-wide). */
internal fun BackendStandIn.Request.admirersFiltered(userId: String): List<String> {
    val filters = state.admirerFilters[userId]
    fun pref(key: String) = filters?.get(key)?.let { if (it.isJsonObject) it.asJsonObject["value"] else it }?.takeIf { it.isJsonPrimitive }
    val ageLow = pref("pref_age_low")?.asInt
    val ageHigh = pref("pref_age_high")?.asInt
    val radius = pref("pref_search_radius")?.asInt?.takeIf { pref("distance_off")?.asBoolean != true && pref("search_by_country")?.asBoolean != true }
    return state.admirersOf(userId).filter {
        val age = state.profile(it)["age"]?.takeIf { a -> a.isJsonPrimitive }?.asInt ?: 0
        (ageLow == null || age >= ageLow) && (ageHigh == null || age <= ageHigh) && (radius == null || state.distance(userId, it) <= radius)
    }
}

private fun BackendStandIn.Request.settings(userId: String) = state.settings.getOrPut(userId) {
    JsonObject().apply {
        addProperty("id", state.newId().toString())
        addProperty("user_id", userId)
        for (key in listOf("notif_email", "notif_match", "notif_message", "notif_notes", "notif_announcements",
            "notif_promotions", "notif_dates_new", "notif_dates_reminders", "notif_dates_email", "show_online_status")) {
            addProperty(key, true)
        }
        addProperty("created_at", now())
        addProperty("modified_at", now())
    }
}

internal fun unpaidBalance() = JsonObject().apply {
    for (key in listOf("p_enabled", "p_ward_hop", "p_ninja_mode", "p_no_ads")) addProperty(key, false)
    for (key in listOf("comment_boost", "connection_note", "double_take")) add(key, JsonObject().apply { addProperty("balance", 0) })
    add("boost", JsonObject().apply { addProperty("status", "NEVER") })
}
