/*
 * Carries an optional String filter value plus visibility and prefer-not-to-say flags, serialized
 * into a Gson object.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject
import java.io.Serializable

data class FilterableString(override val isVisible:Boolean?,
                            override val preferNotToSay:Boolean?,
                            val value:String?): Filterable(),
    Serializable {
    override fun toJsonObject(): JsonObject {
        val jObj = JsonObject()
        jObj.addProperty("is_visible", isVisible)
        jObj.addProperty("prefer_not_to_say", preferNotToSay)
        // With a null value, the object carries only the two flag keys.
        value?.let {
            jObj.addProperty("value", it)
        }
        return jObj
    }
}
