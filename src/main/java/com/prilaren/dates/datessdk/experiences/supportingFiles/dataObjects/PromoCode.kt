/*
 * Holds one promo code read through Gson: its code, two deep links, a PromoTypes kind, an optional
 * referrer, a Discount, optional redemption limits, an optional targeted experience and whether it
 * may stack with other codes.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class PromoCode(
    @SerializedName("promoCode")
    val promoCode: String,
    @SerializedName("deepLinkMutual")
    val deepLinkMutual: String,
    @SerializedName("deepLinkMutualDates")
    val deepLinkMutualDates: String,
    val description: String?,
    @SerializedName("promoType")
    val promoType: PromoTypes,
    @SerializedName("referrerUserId")
    val referrerUserId: String?,
    val discount: Discount,
    val error: PromoCodeError?,
    @SerializedName("maxRedemptions")
    val maxRedemptions: Int?,
    @SerializedName("maxRedemptionsPerUser")
    val maxRedemptionsPerUser: Int?,
    @SerializedName("targetedExperienceId")
    val targetedExperienceId: String?,
    @SerializedName("targetedExperienceTitle")
    val targetedExperienceTitle: String?,
    @SerializedName("allowStacking")
    val allowStacking: Boolean
)
