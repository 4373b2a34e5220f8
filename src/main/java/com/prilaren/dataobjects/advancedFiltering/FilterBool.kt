/*
 * A single boolean filter preference, turned into a JSON object with a deal_breaker key and an
 * optional value key.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject

data class FilterBool(
    override val dealBreaker: Boolean?,
    val value: Boolean?
): Filter() {
    override fun toJsonObject(): JsonObject {
        val o = JsonObject()
        o.addProperty("deal_breaker", dealBreaker)
        // deal_breaker is added even when null, stored as JsonNull, but a null value leaves its
        // key out entirely.
        if (value != null) {
            o.addProperty("value", value)
        }
        return o
    }
}
