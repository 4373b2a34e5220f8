/*
 * Base for user profile fields that carry visibility and prefer-not-to-say flags, plus an
 * extension that stores a field's JSON under a given key.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject

abstract class Filterable {
    abstract val isVisible: Boolean?
    abstract val preferNotToSay: Boolean?
    abstract fun toJsonObject(): JsonObject
}

fun JsonObject.addUserField(patchPath: String, filterable: Filterable) {
    add(patchPath, filterable.toJsonObject())
}
