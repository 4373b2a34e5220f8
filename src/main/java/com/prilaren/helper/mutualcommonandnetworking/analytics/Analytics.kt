package com.prilaren.helper.mutualcommonandnetworking.analytics

import android.app.Activity
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.APPSFLYER
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.FIREBASE
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.LEANPLUM
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.CLEVERTAP
import com.prilaren.helper.mutualcommonandnetworking.analytics.model.UserAttributes
import com.prilaren.helper.mutualcommonandnetworking.analytics.trackers.AppsFlyerTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.trackers.FirebaseTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.trackers.LeanplumTracker

/**
 * Static facade that fans each call out to the registered trackers; the companion implements
 * AnalyticsTracker itself, so it can be passed wherever a tracker is expected.
 */
class Analytics {

    companion object : AnalyticsTracker {

        /**
         * Trackers are called in registration order; a tracker added twice receives every event
         * twice.
         */
        private val trackers = mutableListOf<AnalyticsTracker>()

        var userAttributes: UserAttributes? = null

        /**
         * The user's profile attributes for CleverTap (id, fresh-user flag, names, gender, photo,
         * statuses, birthday, phone, language, email, height, interests, completion, premium and the
         * notification flags), with a completion to run once a fresh user's login is sent. No
         * CleverTap tracker is registered in this app (see track), so they go nowhere.
         */
        fun sendUserAttributesToCleverTap(vararg attributes: Any?, completion: () -> Unit) {}

        fun addAnalyticsTracker(tracker: AnalyticsTracker) {
            trackers.add(tracker)
        }

        fun addAnalyticsTrackers(trackers: List<AnalyticsTracker>) {
            // Qualified because the parameter shadows the field of the same name.
            Analytics.trackers.addAll(trackers)
        }

        override fun identifyUser(id: String) {
            trackers.forEach { it.identifyUser(id) }
        }

        @JvmStatic
        override fun track(name: String) {
            // Without a selector, events reach only Leanplum and Firebase trackers; AppsFlyer
            // receives them only through the selector overloads.
            trackers
                .filter { it is LeanplumTracker || it is FirebaseTracker }
                .forEach { it.track(name) }
        }

        @JvmStatic
        override fun track(name: String, properties: Map<String, Any?>) {
            trackers
                .filter { it is LeanplumTracker || it is FirebaseTracker }
                .forEach { it.track(name, properties) }
        }

        @JvmStatic
        override fun track(name: String, selector: AnalyticsTrackerSelector?) {
            // Only the first registered tracker of the chosen type is called; a null selector
            // drops the event, unlike the overloads without a selector.
            when(selector) {
                FIREBASE -> trackers.filterIsInstance<FirebaseTracker>().firstOrNull()?.track(name)
                LEANPLUM -> trackers.filterIsInstance<LeanplumTracker>().firstOrNull()?.track(name)
                APPSFLYER -> trackers.filterIsInstance<AppsFlyerTracker>().firstOrNull()?.track(name)
                // No CleverTap tracker is registered in this app, so these events go nowhere.
                CLEVERTAP, null -> {
                    // don't track anything
                }
            }
        }

        @JvmStatic
        override fun track(name: String, properties: Map<String, Any?>, selector: AnalyticsTrackerSelector?) {
            when(selector) {
                FIREBASE -> trackers.filterIsInstance<FirebaseTracker>().firstOrNull()?.track(name, properties)
                LEANPLUM -> trackers.filterIsInstance<LeanplumTracker>().firstOrNull()?.track(name, properties)
                APPSFLYER -> trackers.filterIsInstance<AppsFlyerTracker>().firstOrNull()?.track(name, properties)
                CLEVERTAP, null -> {
                    // don't track anything
                }
            }
        }

        /** The event goes to each selected tracker in turn, as the selector overloads send it. */
        @JvmStatic
        fun track(name: String, selectors: List<AnalyticsTrackerSelector>) {
            selectors.forEach { track(name, it) }
        }

        @JvmStatic
        fun track(name: String, properties: Map<String, Any?>, selectors: List<AnalyticsTrackerSelector>) {
            selectors.forEach { track(name, properties, it) }
        }

        @JvmStatic
        override fun startEvent(name: String) {
            trackers.forEach { it.startEvent(name) }
        }

        @JvmStatic
        override fun endEvent(name: String) {
            trackers.forEach { it.endEvent(name) }
        }

        @JvmStatic
        override fun setCurrentScreen(
            activity: Activity,
            screenName: String?,
            screenClassOverride: String?
        ) {
            trackers.forEach { it.setCurrentScreen(activity, screenName, screenClassOverride) }
        }
    }
}
