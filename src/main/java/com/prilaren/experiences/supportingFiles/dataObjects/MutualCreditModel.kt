/*
 * Wraps one integer credit value in its own data object.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class MutualCreditModel(
    val mutualCredit: Int
)
