/*
 * Callback wrapper that passes each invocation straight on to the supplied onClick lambda.
 */
package com.prilaren.composables

internal class PendingRequestSlideDownClickable(private val onClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        onClick()
    }

}
