/*
 * Sends named events to AppsFlyer's logEvent using the stored context, with or without a property
 * map. Identify, screen and timed-event calls are accepted but do nothing.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics.trackers

import android.app.Activity
import android.content.Context

import com.appsflyer.AppsFlyerLib
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTracker

import timber.log.Timber

class AppsFlyerTracker(private val appsFlyer: AppsFlyerLib, private val context: Context) :
    AnalyticsTracker {

    override fun identifyUser(id: String) {
    }

    override fun track(name: String) {
        // Null is passed as the event values when there are no properties.
        appsFlyer.logEvent(context, name, null)
        Timber.i(name)
    }

    override fun track(name: String, properties: Map<String, Any?>) {
        appsFlyer.logEvent(context, name, properties)
        Timber.i("$name: Params: ")
    }

    override fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
    }

    override fun startEvent(name: String) {
    }

    override fun endEvent(name: String) {
    }
}
