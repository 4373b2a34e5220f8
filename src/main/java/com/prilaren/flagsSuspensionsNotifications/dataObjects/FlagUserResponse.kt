/*
 * Immutable record of one flag: two user ids, its type, text and creation string.
 */
package com.prilaren.flagsSuspensionsNotifications.dataObjects

data class FlagUserResponse(
    val id: Int,
    val userId: Int,
    val flaggedUserId: Int,
    val type: FlagType,
    val text: String,
    val createdAt: String
)
