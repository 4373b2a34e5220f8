/*
 * Combines the SDK's rewarded-ad callback with the app's interface, leaving all four events
 * abstract so every subclass must implement them.
 */
package com.prilaren.ads.model

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback

abstract class RewardAdCallback : RewardedAdCallback(), IRewardAdCallback {

    abstract override fun onUserEarnedReward(reward: RewardItem)
    abstract override fun onRewardedAdFailedToShow(statusCode:Int)
    abstract override fun onRewardedAdOpened()
    abstract override fun onRewardedAdClosed()


}
