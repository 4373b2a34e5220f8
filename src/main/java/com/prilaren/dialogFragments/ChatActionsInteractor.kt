package com.prilaren.dialogFragments

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * Callbacks for the chat actions. Each receives the channel and user the action applies to, which
 * may be null when the dialog was opened without them.
 */
interface ChatActionsInteractor {

    fun pin(isFavorite: Boolean, channel: Channel?, user: User?)
    fun report(channel: Channel?, user: User?)
    fun confirmUnmatch(channel: Channel?, user: User?)

}
