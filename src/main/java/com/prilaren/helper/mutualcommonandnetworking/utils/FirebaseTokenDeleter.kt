/*
 * Deletes the Firebase Messaging token and then fetches a new one on a background thread, retrying
 * with growing delays when either call fails. tryDelete starts an attempt only while the
 * token_cleared preference is false. A failed attempt sleeps, starts a new attempt while the
 * interval is under the limit, and then lengthens the interval that all attempts share.
 */
package com.prilaren.helper.mutualcommonandnetworking.utils

import android.content.Context

import androidx.preference.PreferenceManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.gms.tasks.Tasks

import java.util.Random
import java.util.concurrent.ExecutionException

class FirebaseTokenDeleter(private val context: Context) {
    /**
     * Retry delay in ms: 200 at first, then 300 plus 0–399 of jitter, and so on.
     */
    private var currentInterval = 200
    private val maxElapseTimeMillis = 100000
    private val multiplier = 1.5

    private val randomizer = Random()

    private fun getThread(): Thread {
        // Tasks.await blocks until its task ends, so this work runs on its own thread.
        return Thread {
            try {
                Tasks.await(FirebaseMessaging.getInstance().deleteToken())
                Tasks.await(FirebaseMessaging.getInstance().token)
                // The flag is written only when both calls finish without failing, so later
                // tryDelete calls start nothing.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("token_cleared", true)
                    .apply()
            } catch (e: ExecutionException) {
                retryDelete()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun retryDelete() {
        Thread.sleep(currentInterval.toLong())

        if (shouldRetry()) {
            getThread().start()
        }
        // Exponential backoff with random jitter
        currentInterval = (currentInterval * multiplier).toInt() + randomizer.nextInt(400)
    }

    private fun shouldRetry(): Boolean {
        return maxElapseTimeMillis > currentInterval
    }

    fun tryDelete() {
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean("token_cleared", false)) {
            getThread().start()
        }
    }
}
