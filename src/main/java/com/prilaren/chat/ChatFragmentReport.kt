/*
 * Calls ChatFragment.report to get the report action, then runs it immediately.
 */
package com.prilaren.chat

internal class ChatFragmentReport(private val fragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.report().invoke()
    }
}
