/*
 * Groups a potential match, an admirer flag, a pair of interest lists and a count of shared
 * traits.
 */
package com.prilaren.dataobjects

import java.util.ArrayList

data class ExpandProfile(
    val admirer: PotentialMatch,
    val isAdmirer: Boolean,
    val tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
    val sharedTraitsCount: Int
)
