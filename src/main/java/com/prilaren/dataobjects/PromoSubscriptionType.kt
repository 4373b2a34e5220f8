/*
 * Maps each promotional subscription length to its renewable product identifier string.
 */
package com.prilaren.dataobjects

enum class PromoSubscriptionType(val productId: String) {
    ONEMONTH("mutual.subscription.renewable.1month"),
    THREEMONTH("mutual.subscription.renewable.3month"),
    SIXMONTH("mutual.subscription.renewable.6month"),
    TWELVEMONTH("mutual.subscription.renewable.12month")
}
