/*
 * Records a Firebase analytics event for a canceled speed-dating request, but only when the
 * network response is a Success.
 */
package com.prilaren.speedDating.list

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import io.reactivex.rxjava3.functions.Consumer

internal object CancelMatchRequestResultHandler : Consumer<Response<Any>> {

    override fun accept(response: Response<Any>) {
        // Any response other than Success sends no event.
        if (response is Response.Success) {
            Analytics.track("speed_dating_request_canceled", AnalyticsTrackerSelector.FIREBASE)
        }
    }

}
