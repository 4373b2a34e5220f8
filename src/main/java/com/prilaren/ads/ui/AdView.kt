/*
 * Declares what a screen showing ads must support: queueing an ad or teaser card as the next
 * swipe, showing the paywall and the free loader, and routing ad actions, deep links and date
 * screens.
 */
package com.prilaren.ads.ui

import com.prilaren.ads.model.Ad
import com.prilaren.ui.ProfileSwipeItem

interface AdView {
    fun showAdNext(ad: Ad, isRewardAd: Boolean)
    fun isOutOfProfilesShowing(): Boolean
    fun showPaywall(startingSlide: String?, adUnitId: String?)
    fun showFreeDoubleTakeLoader()
    fun hideFreeDoubleTakeLoader()
    fun showAdAction(ctaUrl: String)
    fun openSpecificDate(id: String)
    fun openMutualDates()
    fun handleRewardReceived()
    fun showDeepLink(ctaUrl: String, applinkUrl: String?)
    fun showSeeWhoLikesMeTeaserNext(profileSwipeItem: ProfileSwipeItem)
}
