/*
 * Pairs a promo code id with an integer discount, mapped through Gson.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class PromoCodeDiscounts(
    @SerializedName("promoCodeId")
    val promoCodeId: String,
    val discount: Int
)
