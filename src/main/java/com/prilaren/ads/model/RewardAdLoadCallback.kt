/*
 * Pairs the SDK's rewarded-ad load callback with the app interface; subclasses must implement both
 * events.
 */
package com.prilaren.ads.model

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

abstract class RewardAdLoadCallback : RewardedAdLoadCallback(), IRewardAdLoadCallback {


    abstract override fun onRewardedAdFailedToLoad(statusCode: Int)
    abstract override fun onRewardedAdLoaded()
}
