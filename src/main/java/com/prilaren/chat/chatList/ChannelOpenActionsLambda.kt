/*
 * Callback that passes a channel, together with the user fixed at construction, to the fragment's
 * openChatActions.
 */
package com.prilaren.chat.chatList

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

internal class ChannelOpenActionsLambda(
    private val fragment: ChatListFragment,
    private val user: User
) : (Channel) -> Unit {

    override fun invoke(channel: Channel) {
        fragment.openChatActions(
            channel,
            user
        )
    }
}
