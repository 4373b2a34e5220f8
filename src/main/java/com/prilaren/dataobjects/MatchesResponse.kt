/*
 * Response that keeps matches and newMatches as two separate lists.
 */
package com.prilaren.dataobjects

data class MatchesResponse(
    val matches: ArrayList<MatchProfile>,
    val newMatches: ArrayList<MatchProfile>
)
