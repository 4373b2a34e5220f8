/*
 * Contract to request premium status, read it synchronously, and stop its work.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

interface PremiumInteractor {
    fun isPremium(): Boolean
    fun getPremium()
    fun onStop()
}
