/*
 * Function value that opens ChatFragment's read-receipt paywall when invoked.
 */
package com.prilaren.chat

internal class ChatFragmentOpenReadReceiptPaywall(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.openReadReceiptPaywall()
    }
}
