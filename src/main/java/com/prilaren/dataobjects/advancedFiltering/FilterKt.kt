/*
 * Helpers that put a filter's JSON under a given key of a parent object, replacing any entry
 * already stored under that key.
 */
package com.prilaren.dataobjects.advancedFiltering

import com.google.gson.JsonObject

fun JsonObject.addPref(patchPath: String, filter: Filter) {
    val o = filter.toJsonObject()
    this.add(patchPath, o)
}

/**
 * The extension compiles to the same JVM signature, so this plain form needs a distinct JVM name
 * to avoid a clash.
 */
@JvmName("addPrefTo") fun addPref(json: JsonObject, patchPath: String, filter: Filter) = json.addPref(patchPath, filter)
