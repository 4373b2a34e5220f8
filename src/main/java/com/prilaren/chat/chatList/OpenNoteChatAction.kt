/*
 * Click handler for a note channel: logs an analytics event, then asks the presenter to load and
 * open the profile of the channel's other member.
 */
package com.prilaren.chat.chatList

import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

import io.getstream.chat.android.compose.ui.util.getOtherUsers
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

internal class OpenNoteChatAction(
    private val user: User,
    private val fragment: ChatListFragment
) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        Analytics.track("note_tapped_on_in_chat", AnalyticsTrackerSelector.FIREBASE)
        // If the channel has no member besides the current user, nothing opens, although the event
        // has already been tracked.
        channel.getOtherUsers(user).firstOrNull()?.id?.let { otherUserProfileId ->
            fragment.presenter.getNoteProfileAndOpenItInMain(otherUserProfileId)
        }
    }

}
