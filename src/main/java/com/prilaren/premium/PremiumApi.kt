/*
 * Calls that fetch, look up or update a user's premium balance, plus one that sends a receipt.
 * Each call returns its result wrapped in an ApiResponse.
 */
package com.prilaren.premium

import com.google.gson.JsonObject
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import com.prilaren.models.PremiumBalanceModel
import java.io.IOException

interface PremiumApi {
    fun getPremium(userId: String?)
            : ApiResponse<PremiumBalanceModel>

    fun getForUser(userId: String?)
            : ApiResponse<PremiumBalanceModel>

    fun updatePremiumData(userId: String?,
                          jsonObject: JsonObject?)
            : ApiResponse<PremiumBalanceModel>

    /**
     * Only sendReceipt declares IOException, so Java callers must handle it.
     */
    @Throws(IOException::class)
    fun sendReceipt(gsonObject: JsonObject?)
            : ApiResponse<JsonObject>
}
