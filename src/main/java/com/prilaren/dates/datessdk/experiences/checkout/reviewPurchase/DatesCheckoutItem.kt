/*
 * Immutable row model for the checkout review list, read by its adapter.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

data class DatesCheckoutItem(
    val title: String,
    val price: String,
    val isCredit: Boolean,
    val isPromoCodeCell: Boolean,
    val previousText: String?,
)
