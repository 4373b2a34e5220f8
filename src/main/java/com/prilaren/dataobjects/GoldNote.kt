package com.prilaren.dataobjects

import java.util.Date

/**
 * Holds the same data as a [Note] and also contains a [Comment]
 */
data class GoldNote(
    val senderId: String?,
    val senderFirstName: String?,
    val noteCreatedAt: Date?,
    val fromBoost: Boolean?,
    val senderPhotoUrl: String?,
    val comment: Comment,
)
