/*
 * Carries the fields of an experience purchase request for Gson serialization.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName equals its property name, so the JSON keys match the Kotlin names, as
 * total's does without one.
 */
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
    @SerializedName("creditAmount")
    val creditAmount: Int
)
