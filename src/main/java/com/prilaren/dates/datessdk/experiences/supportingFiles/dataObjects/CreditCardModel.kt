/*
 * Card summary in which Gson fills last4, stored as an Int, from the JSON key last_4.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class CreditCardModel(
    val brand: String?,
    val expMonth: Int,
    val expYear: Int,
    @SerializedName("last_4")
    val last4: Int
)
