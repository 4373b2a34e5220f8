/*
 * A Gson-mapped promo validation result holding a confirmation code and a product id.
 */
package com.prilaren.dataobjects

import com.google.gson.annotations.SerializedName

data class ValidatePromoCodeResponse(
    @SerializedName("confirmationCode")
    val confirmationCode: String,
    @SerializedName("productId")
    val productId: String
)
