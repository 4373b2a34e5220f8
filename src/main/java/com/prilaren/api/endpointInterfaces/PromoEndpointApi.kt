/*
 * Declares Retrofit calls for promotions. They check and grant the share promo, read and apply a
 * marketing promo by event name, and fetch ticket event info for a user. The interface is nested
 * in an empty holder class.
 */
package com.prilaren.api.endpointInterfaces

import com.prilaren.dataobjects.EventInfo
import com.prilaren.dataobjects.PremiumPromoResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

class PromoEndpointApi {
    interface IPromoApi {

        @GET("promotion/share")
        fun qualifiesForPremiumPromo(): Call<PremiumPromoResponse>

        /**
         * GET and POST share this path and the event query parameter, so the HTTP method alone
         * separates reading from applying.
         */
        @GET("promotion/marketing")
        fun getMarketingPremiumPromoDuration(@Query("event") event: String): Call<PremiumPromoResponse>

        @POST("promotion/marketing")
        fun applyMarketingPremiumPromoStatus(@Query("event") event: String): Call<PremiumPromoResponse>

        /**
         * Returns a raw ResponseBody, so callers get no parsed promo data back.
         */
        @POST("promotion/share")
        fun grantTemporaryPremiumForPromo(): Call<ResponseBody>

        @GET("ticketing-event/{user_id}/generate-ticket")
        fun getEventInfo(@Path("user_id") userId: String): Call<EventInfo>
    }
}
