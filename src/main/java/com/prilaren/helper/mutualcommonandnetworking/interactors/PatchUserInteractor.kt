/*
 * Contract that sends an email update for a user id and returns the updated user or a failure. It
 * also caches user or GPS data from JSON, and those methods declare ParseException for Java
 * callers.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import java.text.ParseException

interface PatchUserInteractor {
    fun updateEmail(body: JsonObject, userId: String, successHandler: (SimpleUser) -> Unit, failHandler: () -> Unit)
    @Throws(ParseException::class)
    fun saveUserToCache(jsonObject: JsonObject, jsonFromFacebook: Boolean)
    @Throws(ParseException::class)
    fun saveCurrentGPSLocation(jsonObject: JsonObject)
}
