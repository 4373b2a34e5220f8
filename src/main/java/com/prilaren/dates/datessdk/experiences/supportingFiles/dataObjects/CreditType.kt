/*
 * Two credit kinds, each carrying a fixed numeric code of 0 or 1.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

enum class CreditType(val num: Int) {
    FLAT_AMOUNT(0),
    PERCENTAGE_AMOUNT(1)
}
