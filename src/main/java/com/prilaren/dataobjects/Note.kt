package com.prilaren.dataobjects

import java.io.Serializable
import java.util.Date

/**
 * Serializable, so every field type, including Date, must stay serializable.
 * A received note names its sender (id, first name, photo), carries the note's [Comment] and a
 * short [note] text, and tells whether it came with a boost.
 */
data class Note(
	val id: String,
	val createdAt: Date,
	val text: String,
	val senderId: String,
	val firstName: String?,
	val senderPhotoUrl: String?,
	val fromBoost: Boolean?,
	val note: String?,
	val comment: Comment,
) : Serializable
