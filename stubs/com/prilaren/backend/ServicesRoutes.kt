/*
 * Stand-in of the app's REST backend: feature flags and app version, devices and notifications,
 * ads, promotions, speed dating (its two services under speed-dating/ and api/speed-dating/), and
 * the dates marketplace (experiences/): the dates its operators add, and purchases of them, whose
 * payment never completes here.
 */
package com.prilaren.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.prilaren.backend.BackendStandIn.Reply
import com.prilaren.backend.BackendState.Companion.now

internal fun BackendStandIn.servicesRoutes() {
    // The features this backend serves are on; the debug menu and the log puller are off.
    on("GET", "toggles") {
        JsonObject().apply {
            for (flag in listOf("debug_menu", "log_puller", "onboarding_paywall_a", "use-swipe-rate-limit", "show_filter_warning")) addProperty(flag, false)
            for (flag in listOf("show_dates_android", "oop_resurrect_100_tile_visible", "2022.1_pricing_enabled", "allow_video_chat",
                "advanced_filters_enabled", "speed_dating_enabled", "speed_dating_button_enabled", "is_getstream_enabled_android",
                "some_college_enabled", "allow_promo_button")) addProperty(flag, true)
            state.toggles.forEach { (flag, on) -> addProperty(flag, on) }
        }
    }
    // The latest version is the newer of the caller's (the second field of its User-Agent) and the
    // oldest valid one, which is the caller's until the operators set one.
    on("GET", "api/app-version/latest/android") {
        val reported = exchange.requestHeaders.getFirst("User-Agent")?.split('|')?.getOrNull(1)?.takeIf { it.isNotBlank() }
        val oldest = state.oldestValidVersion ?: reported
        JsonObject().apply {
            addProperty("version", listOfNotNull(reported, oldest).maxByOrNull { it.filter(Char::isDigit).toLongOrNull() ?: 0 })
            addProperty("oldest_valid_version", oldest)
        }
    }
    on("POST", "user-device") { state.record("user_device", json); json }
    on("PATCH", "notifications/{id}") { state.record("notification", json.deepCopy().apply { addProperty("id", path("id")) }); null }
    on("POST", "user/firebase-ab") { state.record("firebase_ab", json); null }
    on("GET", "advertisements") { jsonArray(state.ads) }
    on("POST", "advertisements/click") { state.record("ad_click", json); null }
    on("POST", "advertisements/view") { state.record("ad_view", json); null }

    // Promotions grant no premium here: they answer unredeemed.
    val unredeemed = { JsonObject().apply { addProperty("redeemed", false); addProperty("premium_days_granted", 0) } }
    on("GET", "promotion/share") { unredeemed() }
    on("POST", "promotion/share") { state.record("promotion_share", JsonPrimitive(caller)); Reply(204, "") }
    on("GET", "promotion/marketing") { unredeemed() }
    on("POST", "promotion/marketing") { state.record("promotion_marketing", JsonPrimitive(query["event"].orEmpty())); unredeemed() }
    on("GET", "ticketing-event/{user_id}/generate-ticket") {
        val user = state.user(path("user_id")) ?: return@on Reply(404, "user_not_found")
        val isNew = !user.has("ticket_id")
        if (isNew) user.addProperty("ticket_id", "T" + state.newId())
        JsonObject().apply { add("ticketId", user["ticket_id"]); addProperty("isNew", isNew) }
    }

    speedDatingRoutes()
    datesRoutes()
}

/**
 * Speed dating: who has joined and is there, and their requests to each other. Each change goes out
 * live (LiveEvents.kt) on the speed-dating channels of those it concerns; a refused call as an error.
 */
private fun BackendStandIn.speedDatingRoutes() {
    val daters = LinkedHashMap<String, JsonObject>()
    val requests = ArrayList<JsonObject>()
    val joinFilters = HashMap<String, JsonObject>()
    val timer = java.util.Timer(true)
    fun BackendStandIn.Request.dater(): JsonObject? = daters[caller]
    fun toOthers(id: String, event: String, data: JsonObject) = daters.keys.filter { it != id }.forEach { state.toSpeedDater(it, event, data) }
    fun setStatus(id: String, status: String) = daters[id]?.let {
        it.addProperty("status", status)
        toOthers(id, "user-status-updated", JsonObject().apply { addProperty("userId", id); addProperty("status", status); addProperty("timestamp", now()) })
    }
    fun BackendStandIn.Request.refused(errorType: Int, code: Int, text: String): Reply {
        state.toSpeedDater(caller, "error", JsonObject().apply { addProperty("errorType", errorType) }); return Reply(code, text)
    }
    fun matchId(id: String) = JsonObject().apply { addProperty("matchId", id) }
    fun BackendStandIn.Request.profileOf(id: String) = state.profile(id).let { p ->
        JsonObject().apply {
            addProperty("userId", id)
            addProperty("age", p["age"]?.takeIf { it.isJsonPrimitive }?.asInt ?: 0)
            add("location", p["location"])
            add("name", p["first_name"])
            p.getAsJsonArray("photos").firstOrNull()?.let { add("photo", it.asJsonObject["url"]) }
            addProperty("status", daters[id]?.str("status") ?: "available")
        }
    }
    fun BackendStandIn.Request.request(): JsonObject? = requests.firstOrNull { it.str("match_id") == json.str("matchId") && it.str("status") == "pending" }

    on("POST", "speed-dating/join") {
        if (caller !in state.users) return@on Reply(404, "user_not_found")
        json.getAsJsonObject("filters")?.let { joinFilters[caller] = it.deepCopy() }
        daters[caller] = json.deepCopy().apply { addProperty("status", "available"); addProperty("seen_at", now()) }
        toOthers(caller, "user-joined", JsonObject().apply { add("user", profileOf(caller)); addProperty("timestamp", now()) }); null
    }
    // The filters of the caller's last join that carried them, in the app's speed-dating filters form
    // (a country or state scope is sent with no distance).
    on("GET", "speed-dating/filters") {
        val f = joinFilters[caller] ?: return@on Reply(404, "no_filters")
        val scoped = f["maxDistance"].asJsonPrimitive.isString
        JsonObject().apply {
            addProperty("searchByState", f.str("stateCode").isNotEmpty())
            addProperty("searchByCountry", scoped && f.str("stateCode").isEmpty())
            addProperty("maxDistance", if (scoped) 1000 else f["maxDistance"].asInt)
            add("minAge", f["minAge"]); add("maxAge", f["maxAge"])
        }
    }
    on("POST", "speed-dating/heartbeat") { dater()?.addProperty("seen_at", now()) ?: return@on Reply(404, "not_joined"); null }
    on("POST", "speed-dating/leave") {
        daters.remove(caller); requests.removeAll { it.str("from") == caller || it.str("to") == caller }
        toOthers(caller, "user-left", JsonObject().apply { addProperty("userId", caller) }); null
    }
    on("POST", "speed-dating/leave-match") {
        requests.firstOrNull { it.str("status") == "accepted" && caller in setOf(it.str("from"), it.str("to")) }?.let { date ->
            date.addProperty("status", "left")
            val other = if (date.str("from") == caller) date.str("to") else date.str("from")
            state.toSpeedDater(other, "match-left", matchId(date.str("match_id"))); setStatus(other, "available")
        }
        setStatus(caller, "available"); null
    }
    on("POST", "speed-dating/set-user-profile") { dater()?.addProperty("profile_set_at", now()) ?: return@on Reply(404, "not_joined"); null }
    on("POST", "speed-dating/update-setting") {
        val settings = json.getAsJsonObject("setting") ?: return@on Reply(400, "no_setting")
        state.speedDatingSettings[caller] = settings.deepCopy()
        state.toSpeedDater(caller, "user-settings", JsonObject().apply { add("settings", settings) }); null
    }
    // A request goes to both (the requester's app takes it as its own outgoing one); unanswered in a minute, it times out.
    on("POST", "speed-dating/match-request") {
        val to = json.str("requestedId")
        if (dater() == null || daters[to]?.str("status") != "available") return@on refused(1, 409, "not_available")
        val request = JsonObject().apply {
            addProperty("match_id", state.newId().toString()); addProperty("from", caller); addProperty("to", to); addProperty("status", "pending")
            add("message", json["message"])
        }.also { requests += it; state.record("speed_dating_request", it) }
        val event = JsonObject().apply { addProperty("matchId", request.str("match_id")); add("message", json["message"]); add("requester", profileOf(caller)) }
        listOf(caller, to).forEach { state.toSpeedDater(it, "requested-match", event) }
        timer.schedule(kotlin.concurrent.timerTask {
            if (request.str("status") != "pending") return@timerTask
            request.addProperty("status", "timeout")
            listOf(caller, to).forEach { state.toSpeedDater(it, "match-request-timeout", matchId(request.str("match_id"))) }
        }, REQUEST_TIMEOUT_MS); null
    }
    // An accepted request opens the speed date: its chat channel, which both apps then open by the match id.
    on("POST", "speed-dating/accept-match") {
        val request = request()?.takeIf { it.str("to") == caller } ?: return@on refused(2, 404, "request_not_found")
        request.addProperty("status", "accepted")
        val ids = listOf(request.str("from"), request.str("to"))
        state.speedDateChannelFor(request.str("match_id"), ids)
        setStatus(ids[0], "busy"); setStatus(ids[1], "busy")
        val event = matchId(request.str("match_id")).apply { addProperty("acceptedAt", now()) }
        ids.forEach { state.toSpeedDater(it, "accepted-match", event) }; null
    }
    on("POST", "speed-dating/reject-match") {
        val request = request()?.takeIf { it.str("to") == caller } ?: return@on refused(3, 404, "request_not_found")
        request.apply { addProperty("status", "rejected"); add("message", json["message"]) }
        state.toSpeedDater(request.str("from"), "rejected-match", matchId(request.str("match_id")).apply { add("message", json["message"]) }); null
    }
    on("POST", "speed-dating/cancel-match-request") {
        val request = request()?.takeIf { it.str("from") == caller } ?: return@on Reply(404, "request_not_found")
        request.addProperty("status", "cancelled")
        state.toSpeedDater(request.str("to"), "cancelled-match-request", matchId(request.str("match_id"))); null
    }
    // Both wanting to go on makes a regular match of the speed date.
    on("POST", "speed-dating/continue-conversation") {
        val request = requests.firstOrNull { it.str("match_id") == json.str("match_id") && it.str("status") == "accepted" }
            ?: return@on Reply(404, "match_not_found")
        val other = if (request.str("from") == caller) request.str("to") else request.str("from")
        if (json.has("willing_to_continue")) request.add("continue_$caller", json["willing_to_continue"])
        else request.addProperty("continue_$caller", true)
        // Ended: succeeded (as the app reads ChatSessionStatus) for both once both go on; a decline, to the other; either way both are free again.
        fun ended(status: String) = JsonObject().apply { addProperty("chatSessionStatus", status) }
        if (request.bool("continue_$caller") && request.bool("continue_$other")) {
            state.connect(JsonObject().apply { addProperty("user_id", caller); addProperty("match_user_id", other); addProperty("liked", true) })
            state.connect(JsonObject().apply { addProperty("user_id", other); addProperty("match_user_id", caller); addProperty("liked", true) })
            listOf(caller, other).forEach { state.toSpeedDater(it, "chat-session-ended", ended("Succeded")) }
            setStatus(caller, "available"); setStatus(other, "available")
        } else if (!request.bool("continue_$caller")) {
            state.toSpeedDater(other, "chat-session-ended", ended("Rejected")); setStatus(caller, "available"); setStatus(other, "available")
        }; null
    }
    // A join that carries filters (the other version's) lists only the daters within their ages.
    fun BackendStandIn.Request.inAges(p: JsonObject) =
        dater()?.getAsJsonObject("filters")?.let { f -> p["age"].asInt in f["minAge"].asInt..f["maxAge"].asInt } ?: true
    on("GET", "api/speed-dating/list") { jsonArray(daters.keys.filter { it != caller && it in state.users }.map { profileOf(it) }.filter { inAges(it) }) }
}

/** The dates marketplace: the experiences the backend offers, and the users' purchases of them. */
private fun BackendStandIn.datesRoutes() {
    fun experience(id: String) = state.experiences.firstOrNull { it.str("experience_id") == id }
    fun categoriesOf(e: JsonObject) = e.getAsJsonArray("categories")?.map { it.asJsonObject }.orEmpty()
    fun price(e: JsonObject) = e["discounted_price"]?.asDouble?.takeIf { it > 0 } ?: e["price"]?.asDouble ?: 0.0
    /** A page of [list] after the experience named [next], and the name of the next page. */
    fun page(list: List<JsonObject>, next: String?, key: String) = JsonObject().apply {
        val start = next?.let { n -> list.indexOfFirst { it.str("experience_id") == n } + 1 } ?: 0
        val items = list.drop(start).take(PAGE_SIZE)
        add(key, jsonArray(items))
        if (start + items.size < list.size) addProperty("next", items.last().str("experience_id"))
    }
    /** Within maxDistance miles (else the date's own radius) of the latLng sent, when both are known. */
    fun BackendStandIn.Request.near(e: JsonObject): Boolean {
        val from = query["latLng"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 } ?: return true
        val location = e["location"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return true
        val at = location["lat_lng"]?.takeIf { it.isJsonObject }?.asJsonObject ?: return true
        val limit = query["maxDistance"]?.toDoubleOrNull() ?: location["radius"]?.takeIf { it.isJsonPrimitive }?.asDouble?.takeIf { it > 0 } ?: return true
        return BackendState.miles(from[0], from[1], at["lat"].asDouble, at["lng"].asDouble) <= limit
    }
    /** Open on one of the days sent (0 Sunday to 6 Saturday); a date with no hours is open every day. */
    fun BackendStandIn.Request.onDays(e: JsonObject): Boolean {
        val days = query["daysAvailable"]?.split(',')?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() } ?: return true
        val hours = (e["hours"] ?: e["location"]?.takeIf { it.isJsonObject }?.asJsonObject?.get("hours"))?.takeIf { it.isJsonArray }?.asJsonArray
        return hours == null || hours.size() == 0 || hours.any { it.asJsonObject["open"]?.takeIf { o -> o.isJsonObject }?.asJsonObject?.str("day") in days }
    }
    fun BackendStandIn.Request.inQuery(e: JsonObject) =
        (query["categoryId"] == null || categoriesOf(e).any { it.str("id") == query["categoryId"] }) &&
                (query["categories"].isNullOrEmpty() || categoriesOf(e).any { it.str("id") in query["categories"]!!.split(',') }) &&
                (query["minPrice"]?.toDoubleOrNull()?.let { price(e) >= it } ?: true) &&
                (query["maxPrice"]?.toDoubleOrNull()?.let { price(e) <= it } ?: true) &&
                (query["areaId"].isNullOrEmpty() || e["area"]?.takeIf { it.isJsonObject }?.asJsonObject?.str("area_id") == query["areaId"]) &&
                near(e) && onDays(e)
    fun BackendStandIn.Request.purchase() = state.purchases.firstOrNull { it.str("purchase_id") == path("purchase_id") && it.bool("paid") }

    on("GET", "experiences/experiences/hasNearby") {
        JsonObject().apply { addProperty("showMutualDates", true); addProperty("hasNearby", state.experiences.any { inQuery(it) }) }
    }
    on("GET", "experiences/experiences/areas") { jsonArray(state.experiences.mapNotNull { it["area"] }.distinct()) }
    on("GET", "experiences/experiences/filterOptions") {
        JsonObject().apply {
            add("filters", JsonObject().apply {
                addProperty("min_price", state.experiences.minOfOrNull { price(it) } ?: 0.0)
                addProperty("max_price", state.experiences.maxOfOrNull { price(it) } ?: 0.0)
                addProperty("max_distance", 100)
            })
        }
    }
    on("GET", "experiences/experiences/boosts") { page(state.experiences.filter { it.has("active_boost") && inQuery(it) }, query["next"], "boosted_experiences") }
    on("GET", "experiences/experiences/byCategory") {
        jsonArray(state.experiences.filter { inQuery(it) }.groupBy { categoriesOf(it).firstOrNull()?.str("id") }.values.map { JsonObject().apply { add("experiences", jsonArray(it)) } })
    }
    on("GET", "experiences/experiences") {
        page(state.experiences.filter { inQuery(it) }, query["next"], "experiences").apply { addProperty("category_id", query["categoryId"].orEmpty()) }
    }
    on("GET", "experiences/experiences/filter") { page(state.experiences.filter { inQuery(it) }, query["next"], "experiences") }
    on("GET", "experiences/experiences/categories") { jsonArray(state.experiences.flatMap { categoriesOf(it) }.distinct()) }
    on("GET", "experiences/experiences/{experience_id}") { experience(path("experience_id")) ?: Reply(404, "experience_not_found") }
    on("POST", "experiences/boosts/boostInteractions") { state.record("date_boost_views", body); null }
    on("POST", "experiences/experiences/interactions") { state.record("date_views", body); null }
    on("POST", "experiences/boosts/{boost_id}/boostInteraction") {
        if (state.experiences.none { it["active_boost"]?.asJsonObject?.str("boost_order_id") == path("boost_id") }) Reply(404, "boost_not_found")
        else { state.record("date_boost_clicks", JsonPrimitive(path("boost_id"))); null }
    }
    on("POST", "experiences/experiences/{experience_id}/interaction") {
        if (experience(path("experience_id")) == null) Reply(404, "experience_not_found")
        else { state.record("date_clicks", JsonPrimitive(path("experience_id"))); null }
    }
    // A purchase starts as a payment intent and counts once the payment service has paid it.
    on("POST", "experiences/purchases/createIntent") {
        val date = experience(json.str("experienceId")) ?: return@on Reply(404, "experience_not_found")
        if ((date["available_quantity"]?.asInt ?: 1) <= 0) return@on Reply(409, "sold_out")
        val purchase = JsonObject().apply {
            addProperty("purchase_id", state.newId().toString())
            addProperty("payment_intent_id", "pi_" + state.newId())
            addProperty("client_secret", "pi_secret_" + state.newId())
            addProperty("user_id", caller)
            addProperty("easy_identifier", "D" + state.newId())
            add("experience", date.deepCopy())
            add("payment_amount", json["total"])
            for (flag in listOf("used", "refund", "reviewed", "expired", "redeem_started", "paid")) addProperty(flag, false)
            add("order", json)
            addProperty("created_at", now())
        }
        state.purchases += purchase
        JsonObject().apply { for (k in listOf("client_secret", "purchase_id", "payment_intent_id")) add(k, purchase[k]) }
    }
    on("POST", "experiences/purchases/cancelIntent/{payment_intent_id}") {
        if (!state.purchases.removeAll { it.str("payment_intent_id") == path("payment_intent_id") && !it.bool("paid") }) Reply(404, "intent_not_found") else null
    }
    on("GET", "experiences/purchases") {
        val mine = state.purchases.filter { it.str("user_id") == caller && it.bool("paid") }
        if (query["limitedQuantity"] == "true") jsonArray(mine.groupBy { it.getAsJsonObject("experience").str("experience_id") }
            .map { (id, list) -> JsonObject().apply { addProperty("experience_id", id); addProperty("count", list.size) } })
        else JsonObject().apply {
            add("refunded", jsonArray(mine.filter { it.bool("refund") }))
            add("expired", jsonArray(mine.filter { !it.bool("refund") && it.bool("expired") }))
            add("usable", jsonArray(mine.filter { !it.bool("refund") && !it.bool("expired") && !it.bool("used") }))
            add("reviewable", jsonArray(mine.filter { !it.bool("refund") && it.bool("used") && !it.bool("reviewed") }))
            add("reviewed", jsonArray(mine.filter { !it.bool("refund") && it.bool("reviewed") }))
        }
    }
    // Redeeming: the date's staff look the purchase up, then it is used.
    on("POST", "experiences/purchases/{purchase_id}/redeem") {
        val purchase = purchase()?.takeIf { !it.bool("used") && !it.bool("refund") } ?: return@on Reply(404, "purchase_not_found")
        if (query["action"] == "use") { purchase.addProperty("used", true); purchase.addProperty("used_at", now()); null }
        else purchase.apply { addProperty("redeem_started", true) }
    }
    on("GET", "experiences/payment-methods") { JsonArray() }
    on("DELETE", "experiences/payment-methods/{payment_method_id}") { Reply(404, "payment_method_not_found") }
    // Promo codes for dates: each code sent is checked against those held (unknown, sent twice, for
    // another date, or not stackable with an earlier one); the valid ones' discounts add up.
    on("POST", "experiences/promo-codes") {
        val sent = json.getAsJsonArray("promoCodes")?.map { it.asString }.orEmpty()
        var percent = 0
        var amount = 0
        val valid = ArrayList<JsonObject>()
        val answered = sent.mapIndexed { i, code ->
            val held = state.datePromoCodes.firstOrNull { it.str("promoCode").equals(code, true) }
            val error = when {
                held == null -> "promo_code_not_found"
                sent.subList(0, i).any { it.equals(code, true) } -> "duplicated_promo_code"
                held.str("targetedExperienceId").let { it.isNotEmpty() && it != json.str("experienceId") } -> "promo_code_invalid_experience_id"
                valid.isNotEmpty() && (!held.bool("allowStacking") || valid.any { !it.bool("allowStacking") }) -> "promo_code_cannot_be_stacked"
                else -> null
            }
            (held?.deepCopy() ?: JsonObject().apply { addProperty("promoCode", code) }).apply {
                if (error != null) add("error", JsonObject().apply { addProperty("status", 400); addProperty("code", error) })
                else {
                    valid += this
                    val discount = getAsJsonObject("discount")
                    if (discount.str("type") == "1") percent += discount["amount"].asInt else amount += discount["amount"].asInt
                }
            }
        }
        JsonObject().apply {
            addProperty("discountPercent", percent.coerceAtMost(100))
            addProperty("discountAmount", amount)
            add("promoCodeDiscounts", jsonArray(valid.map { c -> JsonObject().apply { add("promoCodeId", c["promoCode"]); add("discount", c.getAsJsonObject("discount")["amount"]) } }))
            add("promoCodes", jsonArray(answered))
        }
    }
    // The user's own referral code, made once per user (as tickets are) and held with the others.
    on("GET", "experiences/promo-codes/user-promo-code/me") {
        val user = state.user(caller) ?: return@on Reply(404, "user_not_found")
        if (!user.has("promo_code")) user.addProperty("promo_code", "M" + state.newId())
        val code = user.str("promo_code")
        state.datePromoCodes.firstOrNull { it.str("promoCode") == code } ?: JsonObject().apply {
            addProperty("promoCode", code)
            addProperty("deepLinkMutual", "${url}promo/$code")
            addProperty("deepLinkMutualDates", "${url}dates/promo/$code")
            addProperty("promoType", 0)
            addProperty("referrerUserId", caller)
            add("discount", JsonObject().apply { addProperty("type", 0); addProperty("amount", REFERRAL_DISCOUNT_CENTS) })
            addProperty("allowStacking", false)
            state.datePromoCodes += this
        }
    }
    on("GET", "experiences/mutual-credit") { JsonObject().apply { addProperty("mutual_credit", 0) } }
}

private const val PAGE_SIZE = 20
/** How long a speed-dating request waits for an answer before it times out. */
private const val REQUEST_TIMEOUT_MS = 60_000L
/** What a user's referral code takes off a date, in cents. */
private const val REFERRAL_DISCOUNT_CENTS = 500
