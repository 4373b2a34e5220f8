/*
 * Pairs an optional admirer with a non-null lastShown string.
 */
package com.prilaren.dataobjects

data class SeeWhoLikesMeTeaser(val admirer: PotentialMatch?, val lastShown: String) {

}
