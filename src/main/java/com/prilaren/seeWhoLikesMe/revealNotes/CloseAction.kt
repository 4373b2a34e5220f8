/*
 * Callable wrapper that forwards each invocation to the held close callback.
 */
package com.prilaren.seeWhoLikesMe.revealNotes

import androidx.compose.runtime.Stable

@Stable
internal class CloseAction(
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClose()
    }
}
