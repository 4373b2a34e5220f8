/*
 * Function value that forwards the GIF-search action to ChatFragment.openGifSearch.
 */
package com.prilaren.chat

internal class ChatFragmentOpenGifSearch(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.openGifSearch()
    }
}
