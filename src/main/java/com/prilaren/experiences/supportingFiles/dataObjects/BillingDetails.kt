/*
 * Holds billing details, here only an optional name.
 */
package com.prilaren.experiences.supportingFiles.dataObjects

data class BillingDetails(
    val name: String?
)
