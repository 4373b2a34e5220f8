/*
 * Abstract list entry holding an admirer's profile, shared-trait count, admirer flag and two
 * interest lists, all as mutable vars.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.Interest
import com.prilaren.dataobjects.PotentialMatch

import java.util.ArrayList

abstract class AdmirerItem : SWLMListState() {
    abstract var admirer: PotentialMatch?
    abstract var sharedTraitsCount: Int
    abstract var isAdmirer: Boolean
    abstract var tags: Pair<ArrayList<Interest>,ArrayList<Interest>>
}
