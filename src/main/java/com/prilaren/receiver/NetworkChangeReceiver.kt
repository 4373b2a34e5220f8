/*
 * Reacts to connectivity broadcasts on behalf of an assigned activity. When connectivity is lost
 * it opens the no-internet screen, and otherwise it sends a local broadcast saying the connection
 * is back. It does nothing unless an activity has been set and the stored
 * isOnTurnOffNoInternetSwitch flag is false.
 */
package com.prilaren.receiver

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.prilaren.activity.NoInternetActivity
import com.prilaren.di.Injection

import javax.inject.Inject

class NetworkChangeReceiver : BroadcastReceiver() {
    @Inject
    lateinit var pref: SharedPreferences

    var activity: Activity? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs on every broadcast and fills pref before it is read below.
        Injection.inject(this)

        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            val isOnTurnOffNoInternetSwitch = pref.getBoolean("isOnTurnOffNoInternetSwitch", false)

            if (!isOnTurnOffNoInternetSwitch && activity != null) {
                val activity = activity

                val extras = intent.extras

                // A missing extras bundle or an absent flag counts as connected.
                val noInt = extras?.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) == true
                if (noInt) {
                    val noInternetIntent = Intent(activity!!, NoInternetActivity::class.java)
                    activity.startActivity(noInternetIntent)
                } else {
                    LocalBroadcastManager.getInstance(activity!!).sendBroadcast(NoInternetActivity.getInternetRestoredIntent())
                }
            }
        }
    }
}
