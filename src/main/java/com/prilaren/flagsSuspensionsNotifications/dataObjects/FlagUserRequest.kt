/*
 * Pairs a user id with a flag type given as a string and accompanying text.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

data class FlagUserRequest(
    val userId: Int,
    val type: String,
    val text: String
)
