/*
 * Blocking screen that records a noInternet analytics event through the Firebase tracker when
 * created. It then waits until an intent from getInternetRestoredIntent() is sent through
 * LocalBroadcastManager, and at that point it finishes itself.
 */
package com.prilaren.helper.mutualcommonandnetworking

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

class NoInternetActivity : FragmentActivity() {

    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internet_connectivity_check)

        Analytics.track(CommonConstants.analytics.noInternet, AnalyticsTrackerSelector.FIREBASE)

        val localBroadcastManager = LocalBroadcastManager.getInstance(this)

        // The receiver is registered in onCreate and removed in onDestroy, so it stays active
        // while the activity is stopped in the background.
        localBroadcastManager.registerReceiver(
            dismissReceiver,
            IntentFilter(intentAction)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(dismissReceiver)
    }

    companion object {
        private const val intentAction = "com.mutual.internet_restored"

        /**
         * Senders must use LocalBroadcastManager.sendBroadcast; a system-wide
         * Context.sendBroadcast does not reach this receiver.
         */
        fun getInternetRestoredIntent(): Intent = Intent(intentAction)
    }

    /**
     * The empty override swallows the back button, so back does not close the screen; the dismiss
     * broadcast does.
     */
    override fun onBackPressed() {}
}
