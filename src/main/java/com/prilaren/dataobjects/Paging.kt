/*
 * Pairs a nullable cursor string with a Long timestamp; data class equality compares both.
 */
package com.prilaren.dataobjects

data class Paging(
	val cursor: String?,
	val timestamp: Long,
)
