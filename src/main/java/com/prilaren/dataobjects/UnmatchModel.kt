/*
 * Pairs a user id with the id of that user's match.
 */
package com.prilaren.dataobjects

data class UnmatchModel(
    val userId: String,
    val matchUserId: String
)
