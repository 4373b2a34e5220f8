/*
 * Parameterless callback that only delegates to the fragment's openSeeWhoLikesMe.
 */
package com.prilaren.chat.chatList

internal class OpenSeeWhoLikesMeAction(
    private val fragment: ChatListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openSeeWhoLikesMe()
    }
}
