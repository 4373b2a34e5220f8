package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.Serializable

/**
 * Multi-choice field; a null list omits "value", an empty list sends [].
 */
data class FilterableEnumList(override val isVisible:Boolean?,
                              override val preferNotToSay:Boolean?,
                              val value: List<AdvancedFiltersListOptionsEnum>?): Filterable(),
    Serializable {
    override fun toJsonObject(): JsonObject {
        val jObj = JsonObject()
        val jArr = JsonArray()

        value?.forEach {
            when (it) {
                // Only language_other is shortened here; denomination_other and the "none"
                // constants go out by name.
                AdvancedFiltersListOptionsEnum.language_other -> {
                    jArr.add("other")
                }
                else -> {
                    jArr.add(it.name)
                }
            }
        }


        jObj.addProperty("is_visible", isVisible)
        jObj.addProperty("prefer_not_to_say", preferNotToSay)
        value?.let {
            jObj.add("value", jArr)
        }
        return jObj
    }
}
