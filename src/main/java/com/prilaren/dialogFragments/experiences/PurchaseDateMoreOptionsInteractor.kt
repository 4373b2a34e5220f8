/*
 * Declares two callbacks taking a PurchasedExperience: one opens an email dialog, with isRefund
 * passed as a flag, and one opens the full detail.
 */
package com.prilaren.dialogFragments.experiences

import com.prilaren.experiences.supportingFiles.dataObjects.PurchasedExperience

interface PurchaseDateMoreOptionsInteractor {
    fun openGetEmailDialog(purchasedExperience: PurchasedExperience, isRefund: Boolean)
    fun openFullDetail(purchasedExperience: PurchasedExperience)
}
