/*
 * Bundles a potential match, an admirer flag, two interest lists and a shared-trait count.
 */
package com.prilaren.dataobjects

data class ExpandProfileSWLM(
    val admirer: PotentialMatch,
    val isAdmirer: Boolean,
    val tags: Pair<ArrayList<Interest>, ArrayList<Interest>>,
    val sharedTraitsCount: Int,
)
