/*
 * Request body pairing a login method with its token.
 */
package com.prilaren.dataobjects

data class AuthBody(
    val type: LoginMethod,
    val token: String
)
