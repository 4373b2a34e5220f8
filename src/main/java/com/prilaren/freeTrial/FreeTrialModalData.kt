/*
 * Header or footer row carrying literal title and subtitle strings.
 */
package com.prilaren.freeTrial

data class FreeTrialModalData(
    override val rowType: FreeTrialRowTypes,
    val titleString: String,
    val subtitleString: String,
) :
    FreeTrialData()
