/*
 * Callback the success dialog uses to open premium features.
 */
package com.prilaren.promoEvents

interface PromoRedemptionSuccessInteractor {
    fun seePremiumFeatures()
}
