package com.prilaren.helper.mutualcommonandnetworking.analytics.providers

import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTracker

/**
 * Hands the app the analytics trackers that Analytics sends its events to.
 */
interface AnalyticsTrackerProvider {
    val trackers: List<AnalyticsTracker>
}
