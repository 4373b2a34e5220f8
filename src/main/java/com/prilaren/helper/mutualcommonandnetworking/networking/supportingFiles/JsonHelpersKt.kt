/*
 * Thin Gson JsonObject helpers that each set one property under the given key; addDate stores the
 * date as the string returned by getStringFromDateLocal.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDateLocal
import java.util.Date

/**
 * addProperty replaces any value already stored under the same key.
 */
fun JsonObject.addBoolean(patchPath: String, bool: Boolean) {
    this.addProperty(patchPath, bool)
}

fun JsonObject.addDate(patchPath: String, date: Date) {
    this.addProperty(patchPath, getStringFromDateLocal(date))
}

fun JsonObject.addInt(patchPath: String, i: Int) {

    this.addProperty(patchPath, i)
}

fun JsonObject.addFloat(patchPath: String, float: Float) {
    this.addProperty(patchPath, float)
}

fun JsonObject.addString(patchPath: String, string: String) {
    this.addProperty(patchPath, string)
}

// The same helpers in call form (the object first), as parts of the app call them.
@JvmName("addBooleanTo") fun addBoolean(json: JsonObject, patchPath: String, bool: Boolean) = json.addBoolean(patchPath, bool)
/**
 * The JvmName annotations are required because each call-form function compiles to the same JVM
 * signature as its extension counterpart, which would clash in one file class.
 */
@JvmName("addIntTo") fun addInt(json: JsonObject, patchPath: String, i: Int) = json.addInt(patchPath, i)
@JvmName("addFloatTo") fun addFloat(json: JsonObject, patchPath: String, float: Float) = json.addFloat(patchPath, float)
@JvmName("addStringTo") fun addString(json: JsonObject, patchPath: String, string: String) = json.addString(patchPath, string)
