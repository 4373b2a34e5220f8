/*
 * One page of MatchProfile entries with the Paging that came with it.
 */
package com.prilaren.dataobjects

data class MatchesPaginatedResponse(
    val matches: List<MatchProfile>,
    val paging: Paging
)
