/*
 * Wraps a single integer credit count in a data class.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class MutualCreditModel(
    val mutualCredit : Int
)
