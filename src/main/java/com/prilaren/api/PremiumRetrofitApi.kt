/*
 * Reaches the premium endpoints of MutualApi to fetch a user's premium balance, send a receipt
 * JSON and update premium data. getForUser hands its call to the shared executeWithTimeoutCatch
 * and check helpers. sendReceipt and updatePremiumData spell out the mapping inline: a 2xx status
 * with a non-null body becomes Success, any other reply becomes Error with the HTTP code and
 * message, and any thrown exception becomes Error code 300.
 */
package com.prilaren.api

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.check
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.executeWithTimeoutCatch
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumApi
import com.prilaren.service.MutualApi
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import timber.log.Timber

class PremiumRetrofitApi @Inject constructor(
        private val mutualApi: MutualApi.IMutualApi) : PremiumApi {

    override fun getForUser(userId: String): ApiResponse<PremiumBalanceModel> {
        // This line only builds the call object; nothing goes over the network until the helper
        // chain runs it.
        val userRequest = mutualApi.getPremiumData(userId)
        return userRequest.executeWithTimeoutCatch().check()
    }

    override fun sendReceipt(gsonObject: JsonObject): ApiResponse<JsonObject> {
        return try {
            // Runs synchronously on the calling thread and sends the JSON object as the request
            // body.
            val response = mutualApi.sendReceipt(gsonObject).execute()
            val json = response.body()
            // The reply body is itself a JsonObject, so Success carries the raw JSON; a 2xx reply
            // without a body still yields Error with that 2xx code.
            if (response.isSuccessful && json != null) {
                Timber.i("Send Receipt Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(json)
            } else {
                Timber.e("Send Receipt Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            // Host lookup failures and timeouts change only the message prefix, for example
            // Error(300, "Timeout: read timed out"); any other exception gets the prefix Error.
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }

    override fun updatePremiumData(userId: String, jsonObject: JsonObject): ApiResponse<PremiumBalanceModel> {
        return try {
            val response = mutualApi.updatePremiumData(userId, jsonObject).execute()
            val premium = response.body()
            if (response.isSuccessful && premium != null) {
                Timber.i("Update Premium Succeeded, Code: ${response.code()}, Url: ${response.raw().request.url}")
                ApiResponse.Success(premium)
            } else {
                Timber.e("Update Premium Failed, Code: ${response.code()}, Message: ${response.message()}, Url: ${response.raw().request.url}")
                ApiResponse.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            when (e) {
                is UnknownHostException -> ApiResponse.Error(300, "UnknownHost: ${e.message}")
                is SocketTimeoutException -> ApiResponse.Error(300, "Timeout: ${e.message}")
                else -> ApiResponse.Error(300, "Error: ${e.message}")
            }
        }
    }
}
