/*
 * Admirer list entry with the same fields and defaults as BlurredAdmirer except gender, so only
 * its type and that field separate the two.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch

import java.util.ArrayList

data class FullAdmirerItem(
    override var onClick: (() -> Unit)? = {},
    override var admirer: PotentialMatch? = null,
    override var sharedTraitsCount: Int = -1,
    override var isAdmirer: Boolean = true,
    override var tags: Pair<ArrayList<Interest>, ArrayList<Interest>> = Pair(ArrayList(), ArrayList())
): AdmirerItem()
