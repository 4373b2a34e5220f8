/*
 * Forwards analytics calls to a CleverTap client that may be null. Every call goes through a safe
 * call, so with no client nothing is sent and only the Timber logging still runs. The selector
 * overloads drop their selectors and pass to the plain track methods, so selector routing has no
 * effect here. User attributes go either to a login or to a profile update, depending on
 * isFreshUser.
 */
package com.prilaren.helper.mutualcommonandnetworking.analytics.trackers

import android.app.Activity
import com.clevertap.android.sdk.CleverTapAPI
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTracker
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import timber.log.Timber

// CleverTap analytics tracker class.
class CleverTapTracker(
    val cleverTap: CleverTapAPI?,
) : AnalyticsTracker {

    override fun track(name: String) {
        // With a null client the event is skipped, but the name is still logged at info level.
        cleverTap?.pushEvent(name)
        Timber.i(name)
    }

    override fun track(name: String, properties: Map<String, Any>) {
        // The map reaches CleverTap unchanged, so values keep their types, unlike the Facebook
        // tracker, which turns every value into a string.
        cleverTap?.pushEvent(name, properties)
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
        cleverTap?.pushChargedEvent(chargeDetails, productsPurchased)
    }

    override fun uploadUserAttributes(
        isFreshUser: Boolean,
        properties: Map<String, Any>,
        completion: () -> Unit
    ) {
        // String concatenation prints null here when no client was supplied, which shows why later
        // calls send nothing.
        Timber.d("cleverTap cleverTapIntegration cleverTap client " + cleverTap)
        // A fresh user is logged in; otherwise only the profile is updated.
        if (isFreshUser) {
            // Logging the whole map puts every attribute value in the debug log on both branches.
            Timber.d("cleverTap cleverTapIntegration onUserLogin map $properties")
            cleverTap?.onUserLogin(properties)
            completion.invoke()
        } else {
            Timber.d("cleverTap cleverTapIntegration pushProfile map $properties")
            cleverTap?.pushProfile(properties)
            completion.invoke()
        }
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
