// Stand-in for Google Pay's WalletConstants (play-services-wallet, which no registry serves):
// only the environment constants the app passes to Wallet.WalletOptions.
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}
