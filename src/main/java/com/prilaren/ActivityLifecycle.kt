/*
 * Keeps one connectivity-change receiver registered while any activity is started and removes it
 * once none is. Counting starts and stops means it is registered and unregistered once each, and
 * the receiver always holds the most recently started activity.
 */
package com.prilaren

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import com.prilaren.helper.mutualcommonandnetworking.receiver.NetworkChangeReceiver
import java.lang.ref.WeakReference

class ActivityLifecycle(app: Application) : Application.ActivityLifecycleCallbacks {
    /**
     * Holds the Application weakly; if it has been collected, registering or unregistering is
     * skipped.
     */
    private val weakApp = WeakReference(app)
    /**
     * Number of started activities. For example, starting A then B gives 2, and stopping A leaves
     * 1, so the receiver stays registered.
     */
    private var count = 0
    private val networkChangeReceiver = NetworkChangeReceiver()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        count++
        networkChangeReceiver.activity = activity
        if (count == 1) weakApp.get()?.registerReceiver(networkChangeReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        count--
        if (count == 0) {
            weakApp.get()?.unregisterReceiver(networkChangeReceiver)
            // Clears the activity reference so the receiver keeps no stopped activity.
            networkChangeReceiver.activity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
