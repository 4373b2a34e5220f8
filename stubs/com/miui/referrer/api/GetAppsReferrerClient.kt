/*
 * Stand-in for the install-referrer client of Xiaomi's GetApps store (com.miui.referrer:homereferrer,
 * which no registry serves here). AppsFlyer's SDK asks it for the install referrer when the class is
 * present, and cannot start without it on this JVM. There is no GetApps store on this machine, so a
 * connection reports SERVICE_UNAVAILABLE and the client never becomes ready.
 */
package com.miui.referrer.api

import android.content.Context

class GetAppsReferrerClient private constructor(private val context: Context) {
    fun startConnection(listener: GetAppsReferrerStateListener) =
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)

    fun isReady(): Boolean = false

    fun endConnection() {}

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("GetApps store not connected")

    class Builder(private val context: Context) {
        fun build() = GetAppsReferrerClient(context)
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context) = Builder(context)
    }
}
