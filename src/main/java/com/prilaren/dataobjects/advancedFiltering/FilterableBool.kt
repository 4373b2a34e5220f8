/*
 * A boolean profile field that is also Serializable. It is written as a JSON object with
 * is_visible, prefer_not_to_say and an optional value.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject
import java.io.Serializable

data class FilterableBool(
    override val isVisible: Boolean?,
    override val preferNotToSay: Boolean?,
    val value: Boolean?
): Filterable(), Serializable {
    override fun toJsonObject(): JsonObject {
        val o = JsonObject()
        o.addProperty("is_visible", isVisible)
        // Both flags are written even when null, as JsonNull.
        o.addProperty("prefer_not_to_say", preferNotToSay)
        // Only value is dropped when null, so a hidden field with no answer still sends its two
        // flags.
        if (value != null) {
            o.addProperty("value", value)
        }
        return o
    }
}
