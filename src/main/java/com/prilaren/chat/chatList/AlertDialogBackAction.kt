/*
 * Zero-argument function that forwards each invocation straight to the wrapped back lambda,
 * returning Unit.
 */
package com.prilaren.chat.chatList

internal class AlertDialogBackAction(
    val back: kotlin.jvm.functions.Function0<kotlin.Unit>,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): Unit = invokeBack()

    private fun invokeBack(): Unit = back.invoke()
}
