// Stand-in for Google Pay's PaymentDataRequest (play-services-wallet, which no registry serves):
// it keeps the request's JSON.
package com.google.android.gms.wallet

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest(json)
    }
}
