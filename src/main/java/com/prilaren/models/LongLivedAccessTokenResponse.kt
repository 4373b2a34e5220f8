/*
 * Holds a nullable access token with nullable expiry and refresh dates.
 */
package com.prilaren.models

import java.util.Date

data class LongLivedAccessTokenResponse(
    val accessToken: String?,
    val expiresAt: Date?,
    val refreshAt: Date?
)
