package com.prilaren.ads.model

/**
 * Outcomes of loading a rewarded ad; success carries no arguments.
 */
interface IRewardAdLoadCallback {

    /**
     * Called when rewarded ad failed to load.
     */
    fun onRewardedAdFailedToLoad(statusCode: Int)

    /**
     * Called when rewarded ad loaded.
     */
    fun onRewardedAdLoaded()
}
