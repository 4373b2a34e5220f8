/*
 * PInfo subtype storing a required cm value and a nullable inches value.
 */
package com.prilaren.dataobjects

data class Height(
    val inches: Int?,
    val cm: Int
) : PInfo()
