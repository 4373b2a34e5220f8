/*
 * Request payload for login and signup: login method plus token string.
 */
package com.prilaren.helper.mutualcommonandnetworking.networking.authentication

data class AuthBody(
        val type: LoginMethod,
        val token: String
)
