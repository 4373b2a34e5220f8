/*
 * Callback through which the promo dialog hands a support request to its host.
 */
package com.prilaren.promoEvents

interface PromoAlreadyHaveMutualUpInteractor {
    fun visitSupport()
}
