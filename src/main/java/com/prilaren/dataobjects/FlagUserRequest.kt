/*
 * Pairs a numeric user id with a flag type string and free-form text.
 */
package com.prilaren.dataobjects

data class FlagUserRequest(
        val userId: Int,
        val type: String,
        val text: String
)
