/*
 * Fans each analytics call out to every registered tracker, so callers can use the companion
 * object as a single AnalyticsTracker. Trackers must be added through addAnalyticsTracker before
 * calls reach anyone. With none registered, every call does nothing, and trackers receive calls in
 * the order they were registered.
 */
package com.prilaren.analytics

import android.app.Activity
import com.prilaren.dataobjects.User

class Analytics {
    companion object : AnalyticsTracker {

        /**
         * Adding the same tracker twice makes it receive each call twice.
         */
        private val trackers = ArrayList<AnalyticsTracker>()

        fun addAnalyticsTracker(tracker: AnalyticsTracker) {
            trackers.add(tracker)
        }

        override fun identifyUser(user: User) {
            for(tracker in trackers) {
                tracker.identifyUser(user)
            }
        }

        @JvmStatic
        override fun track(name: String) {
            for (tracker in trackers) {
                tracker.track(name)
            }
        }

        @JvmStatic
        override fun track(name: String, properties: Map<String, Any>) {
            for (tracker in trackers) {
                tracker.track(name, properties)
            }
        }

        @JvmStatic
        override fun startEvent(name: String) {
            for (tracker in trackers) {
                tracker.startEvent(name)
            }
        }

        @JvmStatic
        override fun endEvent(name: String) {
            for (tracker in trackers) {
                tracker.endEvent(name)
            }
        }

        @JvmStatic
        override fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
            for (tracker in trackers) {
                tracker.setCurrentScreen(activity, screenName, screenClassOverride)
            }
        }
    }
}
