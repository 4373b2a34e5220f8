package com.prilaren.home

import com.prilaren.dataobjects.NewMatchGsonObj

class NewMatchAction(
    private val fragment: HomeFragment,
    private val obj: NewMatchGsonObj
) {
    fun run() {
        // Passes false, marking a match, and runs at once without lifecycle waiting.
        fragment.handleNewMessageOrNewMatch(obj.userId, false)
    }
}
