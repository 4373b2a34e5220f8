/*
 * Declares calls that read or change a user's PremiumBalanceModel, fetch BoostStats and send a
 * receipt as a JsonObject.
 */
package com.prilaren.api.apiInterfaces

import com.google.gson.JsonObject
import com.prilaren.dataobjects.BoostStats
import com.prilaren.dataobjects.PremiumBalanceModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.ApiResponse
import java.io.IOException

interface PremiumApi {
    fun getPremium(userId: String): ApiResponse<PremiumBalanceModel>

    fun getForUser(userId: String): ApiResponse<PremiumBalanceModel>

    /**
     * Changes go as an untyped JsonObject; a full PremiumBalanceModel comes back.
     */
    fun updatePremiumData(userId: String, jsonObject: JsonObject): ApiResponse<PremiumBalanceModel>

    fun getBoostStats(userId: String): ApiResponse<BoostStats>

    /**
     * Only this call declares IOException, so Java callers must handle it here.
     */
    @Throws(IOException::class)
    fun sendReceipt(gsonObject: JsonObject): ApiResponse<JsonObject>
}
