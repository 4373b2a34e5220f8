/*
 * Gson response with an integer discount percent and amount, plus lists of PromoCodeDiscounts and
 * PromoCode entries.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave these non-null fields null when their keys are missing from the JSON.
 */
data class ValidatePromoCodesResponse(

        @SerializedName("discountPercent")
        val discountPercent: Int,
        @SerializedName("discountAmount")
        val discountAmount: Int,
        @SerializedName("promoCodeDiscounts")
        val promoCodeDiscounts: List<PromoCodeDiscounts>,
        @SerializedName("promoCodes")
        val promoCodes: List<PromoCode>
)
