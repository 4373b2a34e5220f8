/*
 * Response record for one URL tied to a user, with its source and order.
 */
package com.prilaren.dataobjects

data class FinalUrlResponse(
    val id: String,
    val userId: String,
    val url: String,
    val source: String,
    val order: Int
)
