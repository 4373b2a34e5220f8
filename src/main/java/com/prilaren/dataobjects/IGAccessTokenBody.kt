/*
 * Holds an optional short-lived access token and whether the user wants to connect.
 */
package com.prilaren.dataobjects

data class IGAccessTokenBody(
    val shortLivedAccessToken: String?,
    val wantsToConnect: Boolean
)
