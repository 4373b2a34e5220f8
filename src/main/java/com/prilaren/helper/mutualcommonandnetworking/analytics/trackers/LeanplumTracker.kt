/*
 * Forwards events, user id and screen changes to the static Leanplum API. Both track overloads
 * send only while the preference under leanplumPrefKey is true. Identity and screen calls skip
 * that check.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics.trackers

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle

import com.leanplum.Leanplum
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTracker

import timber.log.Timber

class LeanplumTracker(
    private val pref: SharedPreferences,
    private val leanplumPrefKey: String
) : AnalyticsTracker {

    override fun identifyUser(id: String) {
        Leanplum.setUserId(id)
    }

    override fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        // Leanplum treats the screen change as a state, and a null screenName is passed through
        // unchanged.
        Leanplum.advanceTo(screenName)
    }

    override fun startEvent(name: String) {
    }

    override fun endEvent(name: String) {
    }

    override fun track(name: String) {
        if (isTrackable()) {
            Leanplum.track(name)
            Timber.i(name)
        }
    }

    override fun track(name: String, properties: Map<String, Any?>) {
        val bundle = Bundle()
        // Builds the log text as "key: value" pairs joined by ", ", starting from an empty string.
        var param = ""

        properties.forEach { (key: String, value: Any?) ->
            param += if (param.isEmpty()) {
                "$key: $value"
            } else {
                ", $key: $value"
            }

            // Same type mapping as the Firebase tracker: other types and null become strings.
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        // The check runs after the loop, so the string is built even when sending is turned off.
        if (isTrackable()) {
            // The original map, not the Bundle, goes to Leanplum.
            Leanplum.track(name, properties)
            Timber.i("$name: Params: $param")
        }
    }

    /**
     * Defaults to true, so events are sent until the flag is stored as false.
     */
    private fun isTrackable() = pref.getBoolean(leanplumPrefKey, true)
}
