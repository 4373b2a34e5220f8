package com.prilaren.dataobjects

import java.io.Serializable
import java.util.Date

/**
 * Serializable, so every field type, including Date, must stay serializable.
 */
data class Note(
	val id: String,
	val createdAt: Date,
	val text: String,
) : Serializable
