/*
 * Sends analytics events through Facebook's AppEventsLogger. A new logger is built from the stored
 * context on every call instead of keeping one. Property maps are flattened into a Bundle of
 * strings before logging. The selector overloads ignore their selectors and pass to the plain
 * track methods, and uploading user attributes does nothing.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics.trackers

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import timber.log.Timber

// Facebook tracker class.
class FacebookTracker(
    val context: Context,
) : AnalyticsTracker {

    override fun track(name: String) {
        AppEventsLogger.newLogger(context).logEvent(name)
        // The name goes to Timber at info level after it is handed to the logger.
        Timber.i(name)
    }

    override fun track(name: String, properties: Map<String, Any>) {
        // The Bundle is built fresh for each call, so parameters never carry over between events.
        val parameters = Bundle()
        properties.forEach {
            // Every value is turned into text with toString, so 3 arrives as "3" and true as
            // "true". Map keys are unique, so no parameter is overwritten.
            parameters.putString(it.key, it.value.toString())
        }
        AppEventsLogger.newLogger(context).logEvent(name, parameters)
    }

    override fun track(
        name: String,
        properties: Map<String, Any>,
        selectors: List<AnalyticsTrackerSelector>
    ) {
        track(name, properties)
    }

    override fun track(name: String, selectors: List<AnalyticsTrackerSelector>) {
        track(name)
    }

    override fun trackCharged(
        name: String,
        chargeDetails: HashMap<String, Any>,
        productsPurchased: ArrayList<HashMap<String, Any>>,
        selectors: List<AnalyticsTrackerSelector>
    ) {
        AppEventsLogger.newLogger(context).logEvent(name)
    }

    override fun uploadUserAttributes(
        isFreshUser: Boolean,
        properties: Map<String, Any>,
        completion: () -> Unit
    ) {
        // Nothing is uploaded, but the caller waiting on completion still continues.
        completion.invoke()
    }

    override fun setUserProperty(propertyKey: String, property: String) {
        // @todo
    }

    override fun identifyUser(id: String) {
        // @todo
    }

    override fun startEvent(name: String) {
        // @todo
    }

    override fun endEvent(name: String) {
        // @todo
    }

    override fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?) {
        // @todo
    }

    override fun setUserProperty(
        propertyKey: String,
        property: String,
        selector: AnalyticsTrackerSelector
    ) {
        // @todo
    }
}
