/*
 * Gathers a date purchase request for Gson: experience and location ids, an integer total, an
 * optional payment method id, add-on and promo code string lists and an integer credit amount.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class PurchaseDateBody(
    @SerializedName("experienceId")
    val experienceId: String,
    @SerializedName("locationId")
    val locationId: String,
    val total: Int,
    @SerializedName("paymentMethodId")
    val paymentMethodId: String?,
    @SerializedName("addOns")
    val addOns: List<String>,
    @SerializedName("promoCodes")
    val promoCodes: List<String>,
    @SerializedName("creditAmount")
    val creditAmount: Int
)
