/*
 * Maps tracker calls onto FirebaseAnalytics: user id, current screen and events. Events with
 * properties pass through the private track extension, which turns the map into a Bundle and
 * builds a readable parameter string for the log. startEvent and endEvent do nothing.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics.trackers

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTracker

import timber.log.Timber

class FirebaseTracker(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsTracker {

    override fun identifyUser(id: String) {
        firebaseAnalytics.setUserId(id)
    }

    override fun track(name: String) {
        firebaseAnalytics.logEvent(name, null)
        Timber.i(name)
    }

    override fun track(name: String, properties: Map<String, Any?>) {
        // This resolves to the private extension below.
        firebaseAnalytics.track(name, properties)
    }

    override fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClassOverride)
    }

    override fun startEvent(name: String) {
    }

    override fun endEvent(name: String) {
    }

    /**
     * Example: {count=3, ok=true, src=null} gives putInt("count",3), putBoolean("ok",true) and
     * putString("src","null"), and the log text "count: 3, ok: true, src: null".
     */
    private fun FirebaseAnalytics.track(name: String, properties: Map<String, Any?>) {
        val bundle = Bundle()
        var param = ""

        properties.forEach { (key: String, value: Any?) ->
            param += if (param.isEmpty()) {
                "$key: $value"
            } else {
                ", $key: $value"
            }

            // Only Int, Float, Double and Boolean keep their type. A Long or any other value is
            // stored as its toString() text, and null is stored as "null".
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        logEvent(name, bundle)
        Timber.i("$name: Params: $param")
    }
}
