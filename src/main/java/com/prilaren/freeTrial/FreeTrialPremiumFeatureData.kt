/*
 * Feature row holding drawable and string resource ids, resolved when bound.
 */
package com.prilaren.freeTrial

data class FreeTrialPremiumFeatureData(
    override val rowType: FreeTrialRowTypes,
    val iconId: Int,
    val titleStringId: Int,
) :
    FreeTrialData()
