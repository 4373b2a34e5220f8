/*
 * Groups a user id, a pose number and an object key into one value.
 */
package com.prilaren.dataobjects

data class VerifyBody(
    val userId: String,
    val poseId: Int,
    val objectKey: String
)
