/*
 * Opens the chat for pending push data and then clears that data in the view model; null data does
 * nothing.
 */
package com.prilaren.chat.chatList

import com.prilaren.dataobjects.MatchProfile

import io.getstream.chat.android.models.Channel

internal class PushNotificationOpener(
    private val pushNotificationData: Pair<Long, Pair<MatchProfile, Channel>>?,
    private val fragment: ChatListFragment
) {

    operator fun invoke() {
        // The outer pair holds the time and an inner pair of the profile and the channel.
        pushNotificationData?.let { (time, data) ->
            fragment.openIndividualChat(
                data.first,
                time,
                false,
                false,
                data.second.cid
            )
            fragment.chatListViewModel.addPushNotificationData(null)
        }
    }
}
