/*
 * Full-screen notice shown while there is no connection. It records a "no_internet" analytics
 * event, ignores Back, and finishes when a local broadcast with its restore action arrives. Other
 * code gets that intent from getInternetRestoredIntent and sends it through LocalBroadcastManager.
 */
package com.prilaren.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prilaren.R
import com.prilaren.analytics.Analytics

class NoInternetActivity: AppCompatActivity() {

    private val dismissReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.internet_connectivity_check)

        Analytics.track("no_internet")

        LocalBroadcastManager.getInstance(this).registerReceiver(dismissReceiver,
            IntentFilter(intentAction))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissReceiver)
    }

    /**
     * Left empty so Back cannot close the screen; only the restore broadcast finishes it.
     */
    override fun onBackPressed() {
        // do nothing
    }

    companion object {
        private const val intentAction = "com.mutual.internet_restored"
        fun getInternetRestoredIntent() = Intent(intentAction)
    }
}
