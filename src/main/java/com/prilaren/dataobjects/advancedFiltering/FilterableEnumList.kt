/*
 * Serializes a multi-select filter: each chosen option is mapped to its wire string and placed in
 * a JSON array, and the array is then attached beside the visibility and prefer-not-to-say flags.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.Serializable

data class FilterableEnumList(override val isVisible:Boolean?,
                              override val preferNotToSay:Boolean?,
                              val value: List<AdvancedFiltersListOptionsEnum>?): Filterable(),
    Serializable {
    override fun toJsonObject(): JsonObject {
        val jObj = JsonObject()
        val jArr = JsonArray()

        // Options are appended in list order and duplicates are kept, so [pets_none, alcohol_none]
        // yields ["none","none"].
        value?.forEach {
            when (it) {
                // Category-specific variants go out under their shared names, as in FilterListEnum.
                AdvancedFiltersListOptionsEnum.relocation_open_to_all, AdvancedFiltersListOptionsEnum.wants_children_open_to_all -> {
                    jArr.add("open_to_all")
                }
                AdvancedFiltersListOptionsEnum.language_other, AdvancedFiltersListOptionsEnum.denomination_other -> {
                    jArr.add("other")
                }
                AdvancedFiltersListOptionsEnum.pets_none, AdvancedFiltersListOptionsEnum.alcohol_none -> {
                    jArr.add("none")
                }
                else -> {
                    jArr.add(it.name)
                }
            }
        }


        jObj.addProperty("is_visible", isVisible)
        jObj.addProperty("prefer_not_to_say", preferNotToSay)
        // Only a non-null list adds the value key; an empty list still sends an empty array,
        // whereas null omits the key.
        value?.let {
            jObj.add("value", jArr)
        }
        return jObj
    }
}
