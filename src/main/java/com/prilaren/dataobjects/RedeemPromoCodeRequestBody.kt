/*
 * Wraps one confirmation code, which Gson writes under the key confirmationCode.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class RedeemPromoCodeRequestBody(
        @SerializedName("confirmationCode") val confirmationCode: String)
