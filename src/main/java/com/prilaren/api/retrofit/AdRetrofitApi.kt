/*
 * Fetches one ad by id through the injected MutualApi service and turns every outcome into an
 * ApiResponse. The call runs synchronously; a 2xx reply with a body becomes Success, any other
 * reply becomes Error with the HTTP code and status message, and a thrown exception becomes Error
 * with code 300.
 */
package com.prilaren.api.retrofit

import com.prilaren.ads.model.Ad
import com.prilaren.api.apiInterfaces.AdApi
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.service.MutualApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class AdRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi,
) : AdApi {
    override fun getSingleAd(adId: String): ApiResponse<Ad> {
        return try {
            // execute() blocks the calling thread until a reply arrives or an exception is thrown.
            val response = mutualApi.getSingleAd(adId).execute()
            val data = response.body()
            // A 2xx reply with no body, such as 204, still takes the Error branch and carries that
            // 2xx code.
            if (response.isSuccessful && data != null) {
                Timber.i("Get Single Ad Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(data)
            } else {
                Timber.e("Get Single Ad Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(
                    code = response.code(),
                    message = response.message()
                )
            }
        } catch (fe: Exception) {
            when (fe) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${fe.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${fe.message}")
                else -> ApiResponse.Error(300, "Error: ${fe.message}")
            }
        }
    }
}
