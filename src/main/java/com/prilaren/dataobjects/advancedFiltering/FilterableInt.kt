/*
 * Holds an optional Int filter value with visibility and prefer-not-to-say flags, and turns them
 * into a Gson JSON object.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject
import java.io.Serializable

data class FilterableInt(override val isVisible:Boolean?,
                         override val preferNotToSay:Boolean?,
                         val value:Int?): Filterable(),
    Serializable {
    override fun toJsonObject(): JsonObject {
        val jObj = JsonObject()
        jObj.addProperty("is_visible", isVisible)
        jObj.addProperty("prefer_not_to_say", preferNotToSay)
        // A null value omits the value key, but both flags are always added.
        value?.let {
            jObj.addProperty("value", it)
        }
        return jObj
    }
}
