/*
 * Serializes a list of option enums into deal_breaker plus a value array of option names, not num
 * codes. Three pairs of category-specific options collapse to shared strings before sending. Every
 * other option goes out under its constant name, so renaming a constant changes the JSON.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonArray
import com.google.gson.JsonObject

data class FilterListEnum(
    override val dealBreaker: Boolean?,
    val value: List<AdvancedFiltersListOptionsEnum>?
): Filter() {
    override fun toJsonObject(): JsonObject {
        val o = JsonObject()
        val arr = JsonArray()

        // Category-specific variants are sent under their shared names
        value?.forEach {
            // For example, [pets_none, dogs, relocation_open_to_all] becomes ["none", "dogs",
            // "open_to_all"].
            if ((it == AdvancedFiltersListOptionsEnum.wants_children_open_to_all) ||
                (it == AdvancedFiltersListOptionsEnum.relocation_open_to_all)) arr.add("open_to_all")
            else if ((it == AdvancedFiltersListOptionsEnum.language_other) ||
                (it == AdvancedFiltersListOptionsEnum.denomination_other)) arr.add("other")
            else if ((it == AdvancedFiltersListOptionsEnum.pets_none) ||
                (it == AdvancedFiltersListOptionsEnum.alcohol_none)) arr.add("none")
            else
                arr.add(it.name)
        }

        // A null list still yields an empty value array alongside deal_breaker.
        o.addProperty("deal_breaker", dealBreaker)
        o.add("value", arr)
        return o
    }
}
