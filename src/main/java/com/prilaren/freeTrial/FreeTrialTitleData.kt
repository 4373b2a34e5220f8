/*
 * Title row data carrying only its FreeTrialRowTypes value.
 */
package com.prilaren.freeTrial

data class FreeTrialTitleData(override val rowType: FreeTrialRowTypes) :
    FreeTrialData()
