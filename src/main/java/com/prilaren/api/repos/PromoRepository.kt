/*
 * Wraps the promo api's event-info, premium-promo and marketing-promo calls, turning each
 * ApiResponse into the app's Response type without caching anything. Every error path keeps the
 * message, status code and error body for the caller. Only a successful marketing promo redemption
 * does anything beyond the call itself, namely an analytics event.
 */
package com.prilaren.api.repos

import com.prilaren.api.apiInterfaces.PromoApi
import com.prilaren.dataobjects.EventInfo
import com.prilaren.dataobjects.PremiumPromoResponse
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds no state of its own, so the singleton scope only shares the injected api instance.
 */
@Singleton
class PromoRepository @Inject constructor(private val api: PromoApi) {

    /**
     * Each method returns as soon as the api result is available, with no thread switching here,
     * so callers choose the thread.
     */
    fun getEventInfo(userId: String): Response<EventInfo> {

        return when (val response = api.getEventInfo(userId)) {
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }
            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }

    fun qualifiesForPremiumPromo(): Response<PremiumPromoResponse> {
        return when (val response = api.qualifiesForPremiumPromo()) {
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }

            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }

    /**
     * The Int from a successful api result is passed through unchanged.
     */
    fun grantTemporaryPremiumForPromo(): Response<Int> {
        return when (val response = api.grantTemporaryPremiumForPromo()) {
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }

            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }

    /**
     * Only reads the promo duration for the named event; applying it is the separate call below.
     */
    fun getMarketingPremiumPromoDuration(eventName: String): Response<PremiumPromoResponse> {
        return when (val response = api.getMarketingPremiumPromoDuration(eventName)) {
            is ApiResponse.Success -> {
                Response.Success(response.data)
            }

            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }

    /**
     * The redemption is tracked only after the api reports success, tagged with the event name and
     * sent to the CLEVERTAP tracker, so a failed apply records nothing.
     */
    fun applyMarketingPremiumPromo(eventName: String): Response<PremiumPromoResponse> {
        return when (val response = api.applyMarketingPremiumPromo(eventName)) {
            is ApiResponse.Success -> {
                Analytics.track(
                    "free_premium_redeemed",
                    mapOf("event" to eventName),
                    AnalyticsTrackerSelector.CLEVERTAP
                )
                Response.Success(response.data)
            }

            is ApiResponse.Error -> {
                Response.Error.OtherError(response.message, response.code, response.errorBody)
            }
        }
    }
}
