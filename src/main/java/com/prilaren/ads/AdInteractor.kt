/*
 * Callbacks the ad UI sends when an ad is seen or acted on.
 */
package com.prilaren.ads

import com.prilaren.ads.model.Ad

interface AdInteractor {

    fun adViewed(ad: Ad)

    fun adClicked(ad: Ad, rewardReceived: Boolean)
}
