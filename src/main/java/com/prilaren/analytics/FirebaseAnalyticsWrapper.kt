/*
 * Sends tracked events and the current screen to Firebase Analytics and mirrors events to the
 * Timber log. It fetches the FirebaseAnalytics instance from the stored context on each call.
 * identifyUser, startEvent and endEvent do nothing here.
 */
package com.prilaren.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.prilaren.dataobjects.User
import timber.log.Timber

class FirebaseAnalyticsWrapper(private val context: Context) : AnalyticsTracker {
    override fun identifyUser(user: User) {
    }

    override fun track(name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
        val logString = name
        Timber.i(logString)
    }

    override fun track(name: String, properties: Map<String, Any>) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()

        var logString = ""

        for (entry in properties) {
            val key = entry.key
            val value = entry.value
            // Builds a "key: value" list joined by ", ", so {a=1, b=x} gives "a: 1, b: x", and an
            // empty map leaves the string empty.
            logString += if (logString.isEmpty()) {
                "$key: $value"
            } else {
                ", $key: $value"
            }
            // Int, Float, Double and Boolean keep their Bundle type, while any other value, such
            // as a Long, is stored as its toString() text.
            when (value) {
                is Int -> bundle.putInt(key, value)
                is Float -> bundle.putFloat(key, value)
                is Double -> bundle.putDouble(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }

        firebaseAnalytics.logEvent(name, bundle)
        Timber.i("$name: Params: $logString")
    }

    override fun startEvent(name: String) {
    }

    override fun endEvent(name: String) {
    }

    override fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, screenName, screenClassOverride)
    }
}
