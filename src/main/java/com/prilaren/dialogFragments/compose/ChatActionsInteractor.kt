/*
 * Callbacks for chat actions: each receives the channel and user it applies to, except delete,
 * which takes only the match id.
 */
package com.prilaren.dialogFragments.compose

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

interface ChatActionsInteractor {

    fun pin(isFavorite: Boolean, channel: Channel?, user: User?)

    fun confirmUnmatch(channel: Channel?, user: User?)

    fun report(channel: Channel?, user: User?)

    fun delete(matchId: String)
}
