/*
 * Gson request body pairing a list of promo codes with a single experience id.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class ValidatePromoCodesBody(

        @SerializedName("promoCodes")
        val promoCodes: List<String>,
        @SerializedName("experienceId")
        val experienceId: String
)
