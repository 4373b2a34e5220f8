/*
 * Reacts to connectivity broadcasts. When the connection is lost it opens NoInternetActivity, and
 * otherwise it sends a local "internet restored" broadcast. Nothing happens unless a caller has
 * set activity, and the stored isOnTurnOffNoInternetSwitch flag turns the receiver off entirely.
 */
package com.prilaren.helper.mutualcommonandnetworking.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.prilaren.helper.mutualcommonandnetworking.NoInternetActivity
import com.prilaren.helper.mutualcommonandnetworking.daggerInjection.Injection

import javax.inject.Inject

class NetworkChangeReceiver: BroadcastReceiver() {
    @Inject
    lateinit var pref : SharedPreferences

    var activity: Activity?=null

    override fun onReceive(context: Context, intent: Intent) {
        // pref is injected on every receive, and it must be injected before it is read below.
        Injection.inject(this)

        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (pref.getBoolean("isOnTurnOffNoInternetSwitch", false) == true) return
            // Copied to a local so the null check still permits a smart cast even though the field
            // is mutable.
            val activity_=activity

            if (activity_!=null) {
                // A missing extras bundle counts as connected, so the restored broadcast is sent.
                if (intent.extras?.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) == true) {
                    activity_.startActivity(Intent(activity_, NoInternetActivity::class.java))
                } else {
                    LocalBroadcastManager.getInstance(activity_)
                        .sendBroadcast(NoInternetActivity.getInternetRestoredIntent())
                }
            }
        }
    }
}
