/*
 * Lists promo code kinds, each tagged with a fixed integer num.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

enum class PromoTypes(val num: Int) {
    USER_REFERRAL(0),
    MARKETING_PROMOTION(1)
}
