package com.prilaren.ads.model

import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Events raised while a rewarded ad is being shown, kept apart from the loading events.
 */
interface IRewardAdCallback {

    /**
     * Callback when user earned reward while watching the full video.
     */
    fun onUserEarnedReward(reward: RewardItem)
    /**
     * Called when ad fails to show.
     */
    fun onRewardedAdFailedToShow(statusCode:Int)

    /**
     * Called when an rewarded ad is opened.
     */
    fun onRewardedAdOpened()

    /**
     * Called when an rewarded ad is closed.
     */
    fun onRewardedAdClosed()
}
