/*
 * Holds a user's device, locale, network and store details, each nullable, and renders them as
 * text with every value wrapped in single quotes.
 */
package com.prilaren.dataobjects

data class UserInfoMetaData(
    val vpnConnected: Boolean?,
    val preferredLanguages: String?,
    val osLanguage: String?,
    val deviceModel: String?,
    val timeZone: String?,
    val regionCode: String?,
    val wifiIp: String?,
    val storeCountry: String?,
    val carrierName: String?,
    val carrierCountry: String?
) {
    /**
     * A null value prints as 'null', the same as the string "null" would.
     */
    override fun toString(): String {
        return "UserInfoMetaData{vpnConnected='$vpnConnected', preferredLanguages='$preferredLanguages'" +
            ", osLanguage='$osLanguage', deviceModel='$deviceModel', timeZone='$timeZone'" +
            ", regionCode='$regionCode', wifiIp='$wifiIp', storeCountry='$storeCountry'" +
            ", carrierName='$carrierName', carrierCountry='$carrierCountry'}"
    }
}
