/*
 * Carries an access token with optional expiry and refresh times, all nullable.
 */
package com.prilaren.dataobjects

import java.util.Date

data class LongLivedAccessTokenResponse(val accessToken: String?, val expiresAt: Date?, val refreshAt: Date?)
