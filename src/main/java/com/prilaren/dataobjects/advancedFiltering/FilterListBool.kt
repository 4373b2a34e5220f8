/*
 * A list-of-booleans filter preference, serialized as deal_breaker plus a value array.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class FilterListBool(
    override val dealBreaker: Boolean?,
    val value: List<Boolean>?
): Filter() {
    override fun toJsonObject(): JsonObject {
        val o = JsonObject()
        val arr = JsonArray()
        // A null list leaves the array empty, so the value key is always present, unlike in the
        // single-value filters.
        value?.forEach { arr.add(it) }
        o.addProperty("deal_breaker", dealBreaker)
        o.add("value", arr)
        return o
    }
}
