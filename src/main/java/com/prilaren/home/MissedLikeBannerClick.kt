/*
 * Click handler for the missed-like banner: it logs the tap to the Firebase analytics tracker
 * first, then uses navigateSafe to reach the see-who-likes-me destination.
 */
package com.prilaren.home

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.utils.navigateSafe

class MissedLikeBannerClick(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        Analytics.track("missed_like_banner_tapped", AnalyticsTrackerSelector.FIREBASE)
        fragment.navController.navigateSafe(HomeFragmentDirections.actionGlobalNavigationSeeWhoLikesMe())
    }
}
