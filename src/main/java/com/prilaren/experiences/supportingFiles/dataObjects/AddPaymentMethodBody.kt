/*
 * Request body carrying a payment token, which Gson serializes under the key stripeToken.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class AddPaymentMethodBody(
    @field:SerializedName("stripeToken") val stripeToken: String
)
