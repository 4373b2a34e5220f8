/*
 * Zero-argument function that forwards each invocation straight to the wrapped retry lambda,
 * returning Unit.
 */
package com.prilaren.chat.chatList

internal class AlertDialogRetryAction(
    val retry: kotlin.jvm.functions.Function0<kotlin.Unit>,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): Unit = invokeRetry()

    private fun invokeRetry(): Unit = retry.invoke()
}
