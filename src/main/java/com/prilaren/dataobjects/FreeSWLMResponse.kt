/*
 * Response pairing a count with a list of LikedMePotentialMatch admirers.
 */
package com.prilaren.dataobjects

data class FreeSWLMResponse(
    val count: Int,
    val admirers: List<LikedMePotentialMatch>
)
