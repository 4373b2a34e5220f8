package com.prilaren.chat.views

/**
 * A fun interface, so a lambda can be passed; it receives the tapped url.
 */
fun interface OnDateLinkTappedClickListener {
    /**
     * Notified when a date link in a message is clicked.
     */
    fun onDateLinkClicked(url: String)
}
