/*
 * Wraps each promo endpoint of PromoEndpointApi.IPromoApi in a blocking call that turns the
 * Retrofit result into an ApiResponse. Every method follows the same path. It executes the call
 * synchronously, maps any thrown exception to an Error with code 300 and a message prefix naming
 * the failure, then splits the HTTP reply into Success or an Error carrying the server's status
 * code and message. Both outcomes are logged through Timber together with the request URL. Because
 * execute() blocks the calling thread until the reply arrives, callers run these methods on a
 * background scheduler.
 */
package com.prilaren.api.retrofit

import com.prilaren.api.apiInterfaces.PromoApi
import com.prilaren.api.endpointInterfaces.PromoEndpointApi
import com.prilaren.dataobjects.EventInfo
import com.prilaren.dataobjects.PremiumPromoResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.Response
import timber.log.Timber

/**
 * The injected endpoint interface is the only state; each method builds a new call from it, so no
 * Call object is shared between invocations.
 */
class PromoRetrofitApi @Inject constructor(
        private val api: PromoEndpointApi.IPromoApi
) : PromoApi {

    override fun qualifiesForPremiumPromo(): ApiResponse<PremiumPromoResponse> {
        // The catch block returns from the method inside the try expression, so below this point
        // response always holds a completed HTTP reply.
        val response = try {
            api.qualifiesForPremiumPromo().execute()
        } catch (e: Exception) {
            // All exceptions become code 300 and differ only by message prefix; for example a DNS
            // failure yields Error(300, "UnknownHost: ...") and a timeout yields Error(300,
            // "Timeout: ...").
            return when(e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: " + e.message)
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: " + e.message)
                else -> ApiResponse.Error(300, "Error: " + e.message)
            }
        }

        val body = response?.body()
        // A 2xx reply with no body is treated as failure and reaches the Error branch with that
        // 2xx code; for example a 204 reply gives Error(204, message).
        return if (response.isSuccessful && body != null) {
            Timber.i("appsFlyerDebugging Qualifies for Login Premium Promotion Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            Timber.e("appsFlyerDebugging Qualifies for Login Premium Promotion Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Only the status is checked and the body is ignored, so the success payload is the HTTP code
     * itself; for example a 200 reply yields Success(200).
     */
    override fun grantTemporaryPremiumForPromo(): ApiResponse<Int> {
        val response = try {
            api.grantTemporaryPremiumForPromo().execute()
        } catch (e: Exception) {
            return when(e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: " + e.message)
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: " + e.message)
                else -> ApiResponse.Error(300, "Error: " + e.message)
            }
        }

        return if (response.isSuccessful) {
            Timber.i("appsFlyerDebugging Grant Premium for Promo Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(response.code())
        } else {
            Timber.e("appsFlyerDebugging Grant Premium for Promo Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Sends eventName to the endpoint and returns the parsed PremiumPromoResponse, with the same
     * exception and empty-body handling as qualifiesForPremiumPromo.
     */
    override fun applyMarketingPremiumPromo(eventName: String): ApiResponse<PremiumPromoResponse> {
        val response = try {
            api.applyMarketingPremiumPromoStatus(eventName).execute()
        } catch (e: Exception) {
            return when(e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: " + e.message)
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: " + e.message)
                else -> ApiResponse.Error(300, "Error: " + e.message)
            }
        }

        val body = response?.body()
        return if (response.isSuccessful && body != null) {
            Timber.i("appsFlyerDebugging Apply Marketing Promo Status Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            Timber.e("appsFlyerDebugging Apply Marketing Promo Status Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Same request and result shape as applyMarketingPremiumPromo, but it reads the promo's
     * duration instead of applying it.
     */
    override fun getMarketingPremiumPromoDuration(eventName: String): ApiResponse<PremiumPromoResponse> {
        val response = try {
            api.getMarketingPremiumPromoDuration(eventName).execute()
        } catch (e: Exception) {
            return when(e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: " + e.message)
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: " + e.message)
                else -> ApiResponse.Error(300, "Error: " + e.message)
            }
        }

        val body = response?.body()
        return if (response.isSuccessful && body != null) {
            Timber.i("appsFlyerDebugging Get Marketing Promo Status Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
            ApiResponse.Success(body)
        } else {
            Timber.e("appsFlyerDebugging Get Marketing Promo Status Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }

    /**
     * Unlike the promo methods, the success log also prints the whole EventInfo body through its
     * string form.
     */
    override fun getEventInfo(userId: String): ApiResponse<EventInfo> {
        val response = try {
            api.getEventInfo(userId).execute()
        } catch (e: Exception) {
            return when(e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: " + e.message)
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: " + e.message)
                else -> ApiResponse.Error(300, "Error: " + e.message)
            }
        }

        val body = response?.body()
        return if (response.isSuccessful && body != null) {
            Timber.i("Get Event Info Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url} body $body")
            ApiResponse.Success(body)
        } else {
            Timber.e("Get Event Info Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
            ApiResponse.Error(response.code(), response.message())
        }
    }
}
