/*
 * Callback the how-to-redeem dialog uses to ask its host to open the email dialog.
 */
package com.prilaren.dialogFragments.experiences

interface HowToRedeemDateInteractor {
    fun openGetEmailDialog()
}
