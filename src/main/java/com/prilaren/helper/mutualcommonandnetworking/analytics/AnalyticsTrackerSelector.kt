/*
 * Names the trackers that a caller can route one event to.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics

enum class AnalyticsTrackerSelector {
    FIREBASE,
    LEANPLUM,
    APPSFLYER,
    CLEVERTAP,
}
