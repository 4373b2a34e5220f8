/*
 * Reads claims from a JWT by base64url-decoding its payload segment into a JSONObject, and pulls
 * the exp claim out as an Int.
 */
package com.prilaren.util

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

object JWTUtils {
    @Throws(Exception::class)
    fun decoded(JWTEncoded: String): JSONObject? {
        try {
            // Example: "a.b.c" splits into three parts, and part "b", the payload, is decoded. A
            // string without a dot returns null.
            val parts = JWTEncoded.split("\\.".toRegex()).toTypedArray()
            if (parts.size > 1) return getJson(parts[1])
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e)
        }
        return null
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    private fun getJson(strEncoded: String): JSONObject {
        // JSON parse errors are not caught here and reach the caller.
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        val strJSON = String(decodedBytes, StandardCharsets.UTF_8)
        return JSONObject(strJSON)
    }

    @Throws(JSONException::class)
    fun getExpirationDate(json: JSONObject): Int =
            if (json.has("exp")) json["exp"] as Int
            else {
                // A missing exp claim yields 0.
                Timber.i("Unable to read exp claim off JWT Token")
                0
            }

}
