/*
 * Defines the calls every analytics backend must accept, so Analytics can forward each call
 * unchanged to any implementation.
 */
package com.prilaren.analytics

import android.app.Activity
import com.prilaren.dataobjects.User

interface AnalyticsTracker {
    fun identifyUser(user: User)
    fun track(name: String)
    fun track(name: String, properties: Map<String, Any>)
    fun startEvent(name: String)
    fun endEvent(name: String)
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClassOverride: String?)
}
