/*
 * Carries an active flag and an integer order as one immutable value.
 */
package com.prilaren.dataobjects

data class PatchPromptBody(
	val isActive: Boolean,
	val order: Int,
)
