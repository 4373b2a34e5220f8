/*
 * Callback contract for reporting whether the user accepted the agreement.
 */
package com.prilaren.welcome

interface Welcome2Interactor {
    fun onUserAgreementChanged(accepted: Boolean)
}
