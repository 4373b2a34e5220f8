/*
 * A no-argument callback that closes the wrapped adapter when invoked.
 */
package com.prilaren.moreInfo

internal class SharedTraitsCloseAction(private val adapter: ConversationPromptsAdapter) : () -> Unit {
    override fun invoke() {
        adapter.close()
    }
}
