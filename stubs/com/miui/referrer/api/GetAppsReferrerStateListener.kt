/* Stand-in (see GetAppsReferrerClient): the callback of a GetApps store connection. */
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
