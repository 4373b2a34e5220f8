/*
 * Gson request body that carries a Stripe token under the key stripeToken.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

import com.google.gson.annotations.SerializedName

data class AddPaymentMethodBody(
    @SerializedName("stripeToken")
    val stripeToken: String,
)
