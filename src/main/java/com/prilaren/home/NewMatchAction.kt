/*
 * Forwards the new match's user id to handleNewMessageOrNewMatch with false, marking it as a
 * match.
 */
package com.prilaren.home

import com.prilaren.dataobjects.NewMatchGsonObj

class NewMatchAction(
    private val fragment: HomeFragment,
    private val newMatch: NewMatchGsonObj
) {
    fun run() {
        fragment.handleNewMessageOrNewMatch(newMatch.userId, false)
    }
}
