// Stand-in for Google Pay's PaymentData (play-services-wallet, which no registry serves): the JSON
// of a completed payment sheet, read back from the result intent under EXTRA_PAYMENT_DATA. The
// stand-in PaymentsClient never completes a sheet, so no intent carries one here.
package com.google.android.gms.wallet

import android.content.Intent

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(data: Intent): PaymentData? = data.getStringExtra(EXTRA_PAYMENT_DATA)?.let { PaymentData(it) }
    }
}
