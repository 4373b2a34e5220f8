/*
 * Logs a Firebase analytics event for opening the admirer sort menu, then has the fragment open
 * its bottom sheet, tracking first.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

internal class OpenAdmirerSortMenu(val fragment: SeeWhoLikesMeFragment)

internal fun OpenAdmirerSortMenu.invoke() {
    Analytics.track("did_open_admirer_sort_menu", AnalyticsTrackerSelector.FIREBASE)
    fragment.openBottomSheet()
}
