/*
 * Deletes the Firebase instance ID on a background thread, then stores token_cleared in default
 * shared preferences so later tryDelete calls do nothing. On an IOException the worker thread
 * sleeps for the current delay, grows the delay and, while the slept delay stays below the limit,
 * starts a fresh thread for another attempt. The exception is then reported to Crashlytics.
 */
package com.prilaren.service

import android.content.Context
import android.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId

import java.io.IOException
import java.util.Random

class FirebaseTokenDeleter(private val context: Context) {
    private val multiplier=  1.5;
    private var currentInterval=200;

    private fun getThread(): Thread {
        return Thread {
            try {
                // Delete Instance ID token.
                FirebaseInstanceId.getInstance().deleteInstanceId()
                // Get a fresh registration token
                FirebaseInstanceId.getInstance().token
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putBoolean("token_cleared", true)
                        .apply()
            } catch (ioException: IOException) {
                retryDelete()
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.recordException(ioException)
            }
        }
    }

    private fun retryDelete() {
        Thread.sleep(currentInterval.toLong())
        val retry = shouldRetry()
        // Each failure grows the delay by half plus random jitter: from 200 ms the next delay is
        // 300 plus 0 to 399, so between 300 and 699 ms.
        currentInterval = (currentInterval * multiplier).toInt() +
                randomizer.nextInt(400)
        if(retry) {
            getThread().start()
        }

    }

    private fun shouldRetry(): Boolean {
        return maxElapseTimeMillis > currentInterval
    }

    private val maxElapseTimeMillis = 100000
    private val randomizer = Random()

    fun tryDelete() {
        val prefs = PreferenceManager
                .getDefaultSharedPreferences(context)
        val tokenCleared = prefs.getBoolean("token_cleared", false)
        if (!tokenCleared) {
            getThread().start()
        }
    }

}
