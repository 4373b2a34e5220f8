/*
 * Opens the other user's profile by id, and does nothing when the chat is unmatched at call time
 * or the user is null.
 */
package com.prilaren.chat

import io.getstream.chat.android.models.User

internal class ChatFragmentViewProfile(
    private val fragment: ChatFragment,
    private val otherUser: User?
) : () -> Unit {
    override fun invoke() {
        if (!fragment.isUnmatched && otherUser != null) {
            fragment.getStreamViewProfile(otherUser.id)
        }
    }
}
