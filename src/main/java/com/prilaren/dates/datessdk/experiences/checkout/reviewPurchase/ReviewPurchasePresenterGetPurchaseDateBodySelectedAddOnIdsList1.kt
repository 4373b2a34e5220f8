/*
 * Predicate that returns true only for an ExperienceAddOnModel whose addOnId is non-null, so an
 * add-on without an id yields false.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel

internal object ReviewPurchasePresenterGetPurchaseDateBodySelectedAddOnIdsList1 :
    Function1<ExperienceAddOnModel, Boolean> {
  override fun invoke(model: ExperienceAddOnModel): Boolean = model.addOnId != null
}
