/*
 * Turns a UserInfoMetaData into a Gson JsonObject with snake_case keys, adding only fields that
 * carry a usable value, so missing data leaves its key out instead of writing a null.
 */
@file:JvmName("UserInfoMetaDataKt")

package com.prilaren.dataobjects

import com.google.gson.JsonObject
import com.melvinia.common.extensions.isNotNullOrEmpty

fun UserInfoMetaData.toJsonObject(): JsonObject {
    val jsonObject = JsonObject()
    // The VPN flag is written only when true; false and null both leave vpn_connected out.
    this.vpnConnected?.let {
        if (it) jsonObject.addProperty("vpn_connected", true)
    }
    this.preferredLanguages?.let {
        // Strings that fail isNotNullOrEmpty or equal the literal text "null" are skipped; for
        // example, osLanguage = "null" adds no os_language key.
        if (it.isNotNullOrEmpty() && it != "null") {
            jsonObject.addProperty("preferred_languages", it)
        }
    }
    this.osLanguage?.let {
        if (it.isNotNullOrEmpty() && it != "null") {
            jsonObject.addProperty("os_language", it)
        }
    }
    this.deviceModel?.let {
        if (it.isNotNullOrEmpty() && it != "null") {
            jsonObject.addProperty("device_model", it)
        }
    }
    this.timeZone?.let {
        if (it.isNotNullOrEmpty()&& it != "null") {
            jsonObject.addProperty("time_zone", it)
        }
    }
    this.regionCode?.let {
        if (it.isNotNullOrEmpty() && it != "null") {
            jsonObject.addProperty("region_code", it)
        }
    }
    this.wifiIp?.let {
        if (it.isNotNullOrEmpty()&& it != "null") {
            jsonObject.addProperty("wifi_ip", it)
        }
    }
    this.storeCountry?.let {
        if (it.isNotNullOrEmpty()&& it != "null") {
            jsonObject.addProperty("store_country", it)
        }
    }
    this.carrierName?.let {
        if (it.isNotNullOrEmpty() && it != "null") {
            jsonObject.addProperty("carrier_name", it)
        }
    }
    this.carrierCountry?.let {
        if (it.isNotNullOrEmpty() && it != "null") {
            jsonObject.addProperty("carrier_country", it)
        }
    }
    // If every field is null or rejected, the result is an empty object.
    return jsonObject
}
