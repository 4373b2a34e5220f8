/*
 * Maps an ExperienceAddOnModel to its addOnId, substituting the empty string when the id is null,
 * so the result is never null.
 */
package com.prilaren.dates.datessdk.experiences.checkout.reviewPurchase

import com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects.ExperienceAddOnModel

internal object ReviewPurchasePresenterGetPurchaseDateBodySelectedAddOnIdsList2 :
    Function1<ExperienceAddOnModel, String> {
  override fun invoke(model: ExperienceAddOnModel): String = model.addOnId ?: ""
}
