/*
 * Stand-in of the app's REST backend: the state it keeps in memory (what the app has sent it) and
 * the views of it that the endpoints answer with, in the JSON names of the app's data classes.
 */
package com.prilaren.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BackendState {
    private var lastId = 0L
    /** Profiles by user id, with the fields the app has written to them. */
    val users = LinkedHashMap<String, JsonObject>()
    /** Sign-in identity (from the sign-up token) to user id. */
    val logins = HashMap<String, String>()
    /** Uploaded files by object id. */
    val uploads = HashMap<String, ByteArray>()
    val photos = ArrayList<JsonObject>()
    val prompts = ArrayList<JsonObject>()
    /**
     * The backend's own content, which its operators add (here, whoever runs the stand-in, by
     * code): prompt questions, identity-check poses, dates (experiences) and ads. Empty at the start.
     */
    val promptCatalog = ArrayList<JsonObject>()
    val poses = ArrayList<JsonObject>()
    val experiences = ArrayList<JsonObject>()
    val ads = ArrayList<JsonObject>()
    /** Premium balances by user id, as purchases leave them; no purchase reaches this backend, so it stays empty. */
    val balances = HashMap<String, JsonObject>()
    /** The oldest app version that may still be used, as the operators set it; until they do, the caller's own. */
    var oldestValidVersion: String? = null
    /** Feature switches that the operators turn on or off, over the toggles' defaults. */
    val toggles = HashMap<String, Boolean>()
    /** Promo codes its operators issue: code to the subscription product it grants. */
    val promoCodes = HashMap<String, String>()
    /** Promo codes for dates (the app's PromoCode form): the operators' and the users' own referral codes. */
    val datePromoCodes = ArrayList<JsonObject>()
    /** Date purchases, one a payment intent; "paid" is set only by the payment service, never here. */
    val purchases = ArrayList<JsonObject>()
    /** Interest tags: the catalog, grown from the tags users add. */
    val tagCatalog = ArrayList<JsonObject>()
    val userTags = ArrayList<JsonObject>()
    val filters = HashMap<String, JsonObject>()
    val admirerFilters = HashMap<String, JsonObject>()
    val settings = HashMap<String, JsonObject>()
    /** Each user's speed-dating settings (acceptNotifications, requestNotifications), as update-setting leaves them. */
    val speedDatingSettings = HashMap<String, JsonObject>()
    /** The realtime service that the backend publishes its live events on (the realtime stand-in, started with it). */
    var realtime: com.prilaren.realtime.RealtimeStandIn? = null
    /** Likes and passes: user_id, match_user_id, liked. */
    val connections = ArrayList<JsonObject>()
    val matches = ArrayList<JsonObject>()
    val messages = ArrayList<JsonObject>()
    /** Notes (comments) left on profiles. */
    val comments = ArrayList<JsonObject>()
    val suspensions = ArrayList<JsonObject>()
    /**
     * The media of each user's Instagram account (id, media_type, media_url) by user id, as whoever
     * runs the stand-in adds them (Instagram can't be had here); empty at the start.
     */
    val instagramMedia = HashMap<String, MutableList<JsonObject>>()
    /** Everything else the app sends and nothing reads back (reports, blocks, logs, ...), by kind. */
    val records = HashMap<String, MutableList<JsonElement>>()

    fun newId(): Long = ++lastId

    fun record(kind: String, item: JsonElement) {
        records.getOrPut(kind) { ArrayList() } += item
    }

    fun user(id: String): JsonObject? = users[id]

    /** The pair's match that is not unmatched, if any. */
    fun matchOf(a: String, b: String) = matches.firstOrNull {
        !it.bool("unmatched") && it.str("user_id") in setOf(a, b) && it.str("match_user_id") in setOf(a, b) && a != b
    }

    fun matchesOf(userId: String) = matches.filter { !it.bool("unmatched") && (it.str("user_id") == userId || it.str("match_user_id") == userId) }

    fun otherIn(match: JsonObject, userId: String) = if (match.str("user_id") == userId) match.str("match_user_id") else match.str("user_id")

    fun swipe(userId: String, target: String) = connections.lastOrNull { it.str("user_id") == userId && it.str("match_user_id") == target }

    fun blocked(a: String, b: String) = records["block"].orEmpty().any {
        val o = it.asJsonObject
        setOf(o.str("user_id"), o.str("blocked_user_id"), o.str("block_user_id")).containsAll(listOf(a, b))
    }

    /** Users that liked userId and that userId has not swiped on nor matched. */
    fun admirersOf(userId: String) = connections.filter { it.str("match_user_id") == userId && it.bool("liked") }
        .map { it.str("user_id") }.distinct()
        .filter { it in users && swipe(userId, it) == null && matchOf(userId, it) == null && !blocked(userId, it) }

    /** Miles between two users' last known locations, 0 if either has none. */
    fun distance(a: String, b: String): Double {
        val (p, q) = listOf(users[a], users[b]).map { u -> u?.get("lat")?.takeIf { it.isJsonPrimitive }?.asDouble to u?.get("lng")?.takeIf { it.isJsonPrimitive }?.asDouble }
        if (p.first == null || p.second == null || q.first == null || q.second == null) return 0.0
        return miles(p.first!!, p.second!!, q.first!!, q.second!!)
    }

    /** Records a like or a pass; a like returned by a like makes a match. */
    fun connect(body: JsonObject): JsonObject {
        val userId = body.str("user_id")
        val target = body.str("match_user_id")
        connections.removeAll { it.str("user_id") == userId && it.str("match_user_id") == target }
        val connection = body.deepCopy().apply { addProperty("id", newId()); addProperty("created_at", now()) }
        connections += connection
        if (connection.bool("liked") && swipe(target, userId)?.bool("liked") == true && matchOf(userId, target) == null) {
            matches += JsonObject().apply {
                addProperty("id", newId().toString())
                addProperty("user_id", target)
                addProperty("match_user_id", userId)
                addProperty("matched_at", now())
                add("archived_by", JsonArray())
                add("favorite_by", JsonArray())
            }.also { chatChannelFor(it); matchNew(it) }
        }
        return connection
    }

    /** A user as another user sees them: the set value of each profile field, their photos. */
    fun profile(id: String): JsonObject {
        val view = JsonObject()
        for ((key, value) in users[id]?.entrySet().orEmpty()) {
            if (key in PRIVATE_FIELDS) continue
            if (value is JsonObject && value.has("value")) {
                if (value["is_visible"]?.takeIf { it.isJsonPrimitive }?.asBoolean != false) view.add(key, value["value"])
            } else view.add(key, value)
        }
        view.addProperty("id", id)
        view.addBirthdate(id)
        val userPhotos = photosOf(id)
        view.add("photos", userPhotos)
        if (userPhotos.size() > 0) view.add("photo", userPhotos[0])
        // The names that the match and note views give some of the same fields.
        view["fitness_level"]?.let { view.add("fitness", it) }
        view["dating_distance"]?.let { view.add("willing_to_relocate", it) }
        return view
    }

    /** The user's own profile: every field as written, with photos and prompts. */
    fun fullUser(id: String): JsonObject = users.getValue(id).deepCopy().apply {
        add("photos", photosOf(id))
        addBirthdate(id)
        addProperty("is_ig_connected", has("ig_token"))
        remove("ig_token")
    }

    /**
     * The user's birthdate as the backend answers dates (ISO 8601, UTC; the app saves its local form,
     * without a zone), and the age it counts from it: whole years to today.
     */
    private fun JsonObject.addBirthdate(id: String) {
        val born = parseIso(users[id]?.str("birthdate").orEmpty()) ?: return
        addProperty("birthdate", iso(born))
        addProperty("age", Period.between(born.toInstant().atOffset(ZoneOffset.UTC).toLocalDate(), LocalDate.now()).years)
    }

    fun photosOf(id: String) = JsonArray().apply {
        photos.filter { it.str("user_id") == id && it.str("source") != "prompt" }.sortedBy { it["order"]?.asInt ?: 0 }.forEach { add(it) }
    }

    fun promptsOf(id: String) = JsonArray().apply {
        prompts.filter { it.str("user_id") == id && it["is_active"]?.asBoolean != false }.sortedBy { it["order"]?.asInt ?: 0 }.forEach { add(it) }
    }

    /** A match as one of its users lists it: the other user's profile with the match's state. */
    fun matchView(match: JsonObject, userId: String): JsonObject = profile(otherIn(match, userId)).apply {
        val last = messages.lastOrNull { it.str("match_id") == match.str("id") }
        addProperty("match_id", match.str("id"))
        add("matched_at", match["matched_at"])
        addProperty("is_favorite", match.getAsJsonArray("favorite_by").contains(JsonPrimitive(userId)))
        addProperty("is_archived", match.getAsJsonArray("archived_by").contains(JsonPrimitive(userId)))
        if (last != null) {
            add("last_message_at", last["created_at"])
            add("last_message_text", last["text"])
            add("last_message_user_id", last["user_id"])
            add("last_message_read_at", last["read_at"])
        }
    }

    companion object {
        /** Fields that only the user and the backend see. */
        val PRIVATE_FIELDS = setOf("email", "fb_link", "gf_id", "lat", "lng", "ig_token", "uuid", "identity")

        fun now(): String = iso(Date())

        /** Miles between two points on the earth. */
        fun miles(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLng = Math.toRadians(lng2 - lng1)
            val h = Math.sin(dLat / 2).let { it * it } + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
            return 2 * 3958.8 * Math.asin(Math.sqrt(h))
        }

        fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        fun parseIso(text: String): Date? = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)
        } catch (e: Exception) {
            text.toLongOrNull()?.let { Date(if (it < 100_000_000_000L) it * 1000 else it) }
        }
    }
}

fun JsonObject.str(key: String): String = this[key]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

fun JsonObject.bool(key: String): Boolean = this[key]?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false

/** Copies every field of [patch] over this object and returns it. */
fun JsonObject.merge(patch: JsonObject): JsonObject = apply { patch.entrySet().forEach { (k, v) -> add(k, v) } }

fun jsonArray(items: Iterable<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }
