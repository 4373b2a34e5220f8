/*
 * Declares two callbacks that each receive the PurchasedExperience being acted on; openMelviNia
 * also takes an isRefund flag.
 */
package com.prilaren.dates.datessdk.dialogFragments

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.PurchasedExperience

interface PurchaseDateMoreOptionsInteractor {
    fun openFullDetail(purchasedExperience: PurchasedExperience)
    fun openMelviNia(purchasedExperience: PurchasedExperience, isRefund: Boolean)
}
