package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject

sealed class Filterable {
    public abstract val isVisible:Boolean?
    public abstract val preferNotToSay:Boolean?

    abstract fun toJsonObject(): JsonObject

}

/**
 * Nests the field under patchPath, replacing any member already there.
 */
fun JsonObject.addUserField(patchPath: String, filterable: Filterable) {
    add(patchPath, filterable.toJsonObject())
}
