/*
 * Holds a saved card's brand, expiry month and year, and last four digits, which Gson reads from
 * the "last_4" key.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class CreditCardModel(
    val brand: String?,
    val expMonth: Int,
    val expYear: Int,
    @SerializedName("last_4")
    val last4: Int)
