/*
 * Reads claims from a JWT. decoded splits the token on dots and turns the second segment, the
 * payload, from URL-safe Base64 into a JSONObject. getExpirationDate reads the exp claim from that
 * object.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object JWTUtils {
    fun decoded(JWTEncoded: String): JSONObject? {
        try {
            // Limit 0 drops trailing empty segments. A token with no dot gives one segment, so the
            // result is null.
            val sections = JWTEncoded.split("\\.".toRegex(), limit = 0).toTypedArray()
            val size = sections.count()
            if (size > 1) {
                return getJson(sections[1])
            }
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        }
        return null
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    private fun getJson(strEncoded: String): JSONObject {
        val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
        val decodedString = String(decodedBytes, StandardCharsets.UTF_8)
        return JSONObject(decodedString)
    }

    @Throws(JSONException::class)
    fun getExpirationDate(json: JSONObject): Int {
        // Stays 0 when the claim is absent, so callers get 0 instead of an exception.
        var expirationInt: Int = 0

        if (json.has("exp")) {
            expirationInt = json.get("exp") as Int
        } else {
            Timber.i("Unable to read exp claim off JWT Token")
        }

        return expirationInt
    }
}
