/*
 * Sets out the calls each analytics tracker answers: identifying the user, named events with
 * optional properties, timed events and the current screen.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics

import android.app.Activity

interface AnalyticsTracker {

    fun identifyUser(id: String)

    fun track(name: String)

    fun track(name: String, properties: Map<String, Any?>)

    /**
     * Empty default, so a tracker that doesn't override this drops events routed by selector.
     */
    fun track(name: String, selector: AnalyticsTrackerSelector? = null) {}

    fun track(name: String, properties: Map<String, Any?>, selector: AnalyticsTrackerSelector? = null) {}

    fun startEvent(name: String)

    fun endEvent(name: String)

    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?)

}
