/*
 * Carries an integer status with an optional code and message.
 */
package com.prilaren.dates.datessdk.experiences.supportingFiles.dataObjects

data class PromoCodeError(
    val status: Int,
    val code: String?,
    val message: String?
)
