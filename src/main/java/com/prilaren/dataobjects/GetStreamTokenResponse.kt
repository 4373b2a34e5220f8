package com.prilaren.dataobjects

/**
 * The chat token the server issues for the signed-in user.
 */
data class GetStreamTokenResponse(
    val token: String
)
