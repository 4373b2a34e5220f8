/*
 * Immutable value pairing an id with a flag named fromBoost.
 */
package com.prilaren.dataobjects

data class ExpandProfileNotes(val id: String, val fromBoost: Boolean)
