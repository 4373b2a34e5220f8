// Stand-in for Google Pay's IsReadyToPayRequest (play-services-wallet, which no registry serves):
// it keeps the request's JSON.
package com.google.android.gms.wallet

class IsReadyToPayRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest(json)
    }
}
