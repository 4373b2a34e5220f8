// Stand-in for Google Pay's Wallet entry point (play-services-wallet, which no registry serves).
// It hands out a PaymentsClient that never completes a payment: Google Pay is not available here.
package com.google.android.gms.wallet

import android.content.Context

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }
            fun build(): WalletOptions = WalletOptions(environment)
        }
    }

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient = PaymentsClient(options)
}
