/*
 * Carries a possibly null short-lived access token and a connect-intent flag.
 */
package com.prilaren.models

data class IGAccessTokenBody(
    val shortLivedAccessToken: String?,
    val wantsToConnect: Boolean
)
