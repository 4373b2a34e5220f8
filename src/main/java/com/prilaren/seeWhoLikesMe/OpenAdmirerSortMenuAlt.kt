/*
 * Does the same as OpenAdmirerSortMenu: logs the admirer sort menu event to Firebase, then opens
 * the fragment's bottom sheet.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

internal class OpenAdmirerSortMenuAlt(val fragment: SeeWhoLikesMeFragment)

internal fun OpenAdmirerSortMenuAlt.invoke() {
    Analytics.track("did_open_admirer_sort_menu", AnalyticsTrackerSelector.FIREBASE)
    fragment.openBottomSheet()
}
