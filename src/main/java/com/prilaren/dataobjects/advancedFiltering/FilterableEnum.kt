/*
 * Turns one chosen list option plus visibility and prefer-not-to-say flags into a Gson object,
 * collapsing per-category option variants into shared wire strings and sending all others by their
 * enum name.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject
import java.io.Serializable

data class FilterableEnum(override val isVisible:Boolean?,
                          override val preferNotToSay:Boolean?,
                          val value: AdvancedFiltersListOptionsEnum?): Filterable(),
    Serializable {
    override fun toJsonObject(): JsonObject {
        val jObj = JsonObject()
        jObj.addProperty("is_visible", isVisible)
        jObj.addProperty("prefer_not_to_say", preferNotToSay)
        jObj.apply {
            // A null option leaves out the value key entirely.
            value?.let {
                when (it) {
                    // Different enum constants per category map to one string; for example,
                    // pets_none and alcohol_none both send "none".
                    AdvancedFiltersListOptionsEnum.relocation_open_to_all, AdvancedFiltersListOptionsEnum.wants_children_open_to_all -> {
                        addProperty("value", "open_to_all")
                    }
                    AdvancedFiltersListOptionsEnum.language_other, AdvancedFiltersListOptionsEnum.denomination_other -> {
                        addProperty("value", "other")
                    }
                    AdvancedFiltersListOptionsEnum.pets_none, AdvancedFiltersListOptionsEnum.alcohol_none -> {
                        addProperty("value", "none")
                    }
                    else -> {
                        // Any other option uses the constant's exact name.
                        addProperty("value", it.name)
                    }
                }
            }
        }
        return jObj
    }
}
