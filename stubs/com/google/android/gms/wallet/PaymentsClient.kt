// Stand-in for Google Pay's PaymentsClient (play-services-wallet, which no registry serves).
// Google Pay is not available on this host: both calls end in a failed task (API unavailable), so
// the app answers "not ready to pay" and no payment is ever made through it.
package com.google.android.gms.wallet

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {

    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forException(unavailable())

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> = Tasks.forException(unavailable())

    private fun unavailable() = ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available"))
}
