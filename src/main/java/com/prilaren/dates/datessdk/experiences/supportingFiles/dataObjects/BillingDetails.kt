/*
 * Holds a single nullable name for billing details.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class BillingDetails(
    val name: String?
)
