/*
 * Callback the redeem dialog calls from its help button just before dismissing.
 */
package com.prilaren.dates.datessdk.dialogFragments

interface HowToRedeemDateInteractor {
    fun openMelviNia()
}
