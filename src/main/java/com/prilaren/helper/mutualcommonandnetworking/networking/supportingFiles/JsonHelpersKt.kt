package com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.utils.getStringFromDateLocal
import java.util.Date

/**
 * addProperty replaces any existing value under the same key; patchPath is used as a plain
 * property name.
 */
fun JsonObject.addBoolean(patchPath: String, bool: Boolean) {
    this.addProperty(patchPath, bool)
}

/**
 * Dates are sent as the string from getStringFromDateLocal.
 */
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
