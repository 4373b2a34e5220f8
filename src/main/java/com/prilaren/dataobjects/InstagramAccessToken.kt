/*
 * Plain class, not a data class, holding a token and user id, so equality is by reference.
 */
package com.prilaren.dataobjects

class InstagramAccessToken(
    val accessToken: String,
    val userId: String,
)
