package com.prilaren.home

import com.prilaren.dataobjects.NewMatchGsonObj

/**
 * Handles new match
 *
 * @param newMatchObj new match obj
 */
internal fun HomeFragment.handleNewMatch(newMatchObj: NewMatchGsonObj) {
    // Shares the message path; isMessage false marks this as a match.
    handleNewMessageOrNewMatch(
        matchedUserId = newMatchObj.userId,
        isMessage = false
    )
}
