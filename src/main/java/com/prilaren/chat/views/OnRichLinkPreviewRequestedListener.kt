package com.prilaren.chat.views

import com.prilaren.chat.IUiChatMessage

/**
 * A fun interface, so a lambda can be passed; it receives the message and its url.
 */
fun interface OnRichLinkPreviewRequestedListener {
    /**
     * Notified when a rich preview is requested for a link in a message.
     *
     * @param message UI chat message from class [IUiChatMessage]
     * @param url Extracted link from message in string
     */
    fun onRichLinkPreviewRequested(message: IUiChatMessage, url: String)
}
