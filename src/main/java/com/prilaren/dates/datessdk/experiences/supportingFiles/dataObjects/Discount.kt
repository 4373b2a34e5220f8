/*
 * Discount whose amount is read according to type, either FLAT_AMOUNT or PERCENTAGE_AMOUNT.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class Discount(
    val type: CreditType,
    val amount: Int
)
