/*
 * Singleton callback taking a PotentialMatch that ignores it entirely.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.PotentialMatch

object SwlmCellOnClick : (PotentialMatch) -> Unit {
    override fun invoke(potentialMatch: PotentialMatch) {}
}
