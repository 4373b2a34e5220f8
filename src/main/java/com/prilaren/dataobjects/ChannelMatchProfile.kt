package com.prilaren.dataobjects

import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import java.util.Date

/**
 * Builds a stub profile from only the first other member's id and name. Every other field is null,
 * the age is 0 and the timestamp is now.
 */
fun Channel.toMatchProfile(currentUser: io.getstream.chat.android.models.User?): MatchProfile {
    // With no other member, firstOrNull gives null, so the id and name become "" instead of
    // throwing.
    val otherUser = getOtherUsers(currentUser).firstOrNull()
    return MatchProfile(
        null, null, null, null, Date(), "0", false,
        otherUser?.id ?: "",
        otherUser?.name ?: "",
        0,
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}
