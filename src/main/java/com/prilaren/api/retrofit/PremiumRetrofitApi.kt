/*
 * Wraps the injected MutualApi service calls for premium balance, receipts and premium updates,
 * turning each Retrofit call into an ApiResponse of Success or Error. Each call runs synchronously
 * on the caller's thread. The three hand-written methods log success or failure through Timber and
 * map any caught exception to an Error with code 300. getForUser and the reposApi object instead
 * route through executeWithTimeoutCatch and check. reposApi shares the same MutualApi and hands
 * receipts back to this class's sendReceipt.
 */
package com.prilaren.api.retrofit

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.check
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.executeWithTimeoutCatch
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumApi
import com.prilaren.service.MutualApi

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.inject.Inject

import retrofit2.Response

import timber.log.Timber

class PremiumRetrofitApi @Inject constructor(
    private val mutualApi: MutualApi.IMutualApi
) : PremiumApi {

    /**
     * The api.repos layer's PremiumApi over the same service. The class can't implement it too: its
     * balance calls differ from these only by the other version's PremiumBalanceModel, which also
     * reads the boost status. Receipts go through this wrapper's sendReceipt.
     */
    val reposApi: com.prilaren.api.apiInterfaces.PremiumApi = object : com.prilaren.api.apiInterfaces.PremiumApi {
        // Reads getPremiumBalance, not the getPremiumData route that the outer getPremium and
        // getForUser use.
        override fun getPremium(userId: String) = mutualApi.getPremiumBalance(userId).executeWithTimeoutCatch().check()

        // Resolves to this object's own getPremium above, so it also hits getPremiumBalance rather
        // than the outer class's route.
        override fun getForUser(userId: String) = getPremium(userId)

        override fun updatePremiumData(userId: String, jsonObject: JsonObject) =
            mutualApi.updatePremiumBalance(userId, jsonObject).executeWithTimeoutCatch().check()

        override fun getBoostStats(userId: String) = mutualApi.getBoostStats(userId).executeWithTimeoutCatch().check()

        // The this@ qualifier is needed: an unqualified sendReceipt would resolve to this object's
        // own member and call itself without end.
        override fun sendReceipt(gsonObject: JsonObject) = this@PremiumRetrofitApi.sendReceipt(gsonObject)
    }

    /**
     * Uses the same route as getPremium, but error mapping and logging are left to
     * executeWithTimeoutCatch and check rather than done here.
     */
    override fun getForUser(userId: String?): ApiResponse<PremiumBalanceModel> {
        val premiumData = mutualApi.getPremiumData(userId)

        val result = premiumData.executeWithTimeoutCatch()
        return result.check()
    }

    // Only the request itself is guarded; reading the error body may still throw.
    @Throws(IOException::class)
    override fun sendReceipt(gsonObject: JsonObject?): ApiResponse<JsonObject> {
        // These are declared before the try so they can be read after it; the compiler accepts
        // that because every catch path returns.
        val result: Response<JsonObject>
        val response: JsonObject?
        try {
            // Success needs both a 2xx code and a non-null body, so a 204 with no body lands in
            // the error branch with its own code.
            result = mutualApi.sendReceipt(gsonObject).execute()
            response = result.body()
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $gsonObject")
            }
        }

        return if (result.isSuccessful && response != null) {
            Timber.i("Send Receipt Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
            ApiResponse.Success(response)
        } else {
            Timber.e("Send Receipt Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}, Body: $gsonObject")
            // Unlike the other methods, this error keeps the raw error body text as a third value.
            ApiResponse.Error(result.code(), result.message(), result.errorBody()?.string())
        }
    }


    override fun getPremium(userId: String?): ApiResponse<PremiumBalanceModel> {
        try {
            val result = mutualApi.getPremiumData(userId).execute()
            val premiumBalanceModel = result.body()

            return if (result.isSuccessful && premiumBalanceModel != null) {
                Timber.i("Get Premium Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(premiumBalanceModel)
            } else {
                Timber.e("Get Premium Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            // Any exception from building or running the call, not only network ones, becomes an
            // Error with code 300; only the message prefix tells unknown host and timeout apart.
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    override fun updatePremiumData(
        userId: String?,
        jsonObject: JsonObject?
    ): ApiResponse<PremiumBalanceModel> {
        try {
            // Goes to updatePremiumData, while reposApi's update goes to updatePremiumBalance.
            val result = mutualApi.updatePremiumData(userId, jsonObject).execute()
            val premiumBalanceModel = result.body()

            return if (result.isSuccessful && premiumBalanceModel != null) {
                Timber.i("Update Premium Succeeded, Code: ${result.code()}, Url: ${result.raw().request.url}")
                ApiResponse.Success(premiumBalanceModel)
            } else {
                // The range is inclusive, so a 404 or 500 logs twice (this line and the next),
                // while a 503 logs once.
                if (result.code() in 400..500) {
                    Timber.e("UpdatePremium 400-500 code ${result.code()} body $jsonObject")
                }
                Timber.e("Update Premium Failed, Code: ${result.code()}, Message: ${result.message()}, Url: ${result.raw().request.url}, Body: $jsonObject")
                ApiResponse.Error(result.code(), result.message())
            }
        } catch (e: Exception) {
            return when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}, Body: $jsonObject")
            }
        }
    }
}
