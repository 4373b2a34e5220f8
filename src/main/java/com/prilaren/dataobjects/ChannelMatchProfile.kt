package com.prilaren.dataobjects

import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import java.util.Date

/**
 * Builds a stub profile from only the first other member's id and name, with the channel's id as
 * the match id (a match's channel is "messaging:<match id>"). Every other field is null, the age is
 * 0 and the timestamp is now.
 */
fun Channel.toMatchProfile(currentUser: io.getstream.chat.android.models.User?): MatchProfile {
    // With no other member, firstOrNull gives null, so the id and name become "" instead of
    // throwing.
    val otherUser = getOtherUsers(currentUser).firstOrNull()
    return MatchProfile(
        null, null, null, null, Date(), id, false,
        otherUser?.id ?: "",
        otherUser?.name ?: "",
        0,
        null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, null
    )
}
