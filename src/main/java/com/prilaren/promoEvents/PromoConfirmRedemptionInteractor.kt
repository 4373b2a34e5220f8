/*
 * Callback through which the confirmation dialog hands the redeem action to its host.
 */
package com.prilaren.promoEvents

interface PromoConfirmRedemptionInteractor {
    fun redeem()
}
