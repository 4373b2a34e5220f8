/*
 * Callback the invalid-code dialog uses to start contacting support.
 */
package com.prilaren.promoEvents

interface PromoInvalidCodeInteractor {
    fun contactSupport()

}
