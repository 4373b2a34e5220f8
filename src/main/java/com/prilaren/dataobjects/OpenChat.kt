/*
 * Pairs a String match id with the admirer's PotentialMatch, compared field by field as a data
 * class.
 */
package com.prilaren.dataobjects

data class OpenChat(val matchId: String, val admirer: PotentialMatch)
