/*
 * Singleton zero-argument function whose invocation does nothing and returns Unit.
 */
package com.prilaren.chat.chatList

internal object AlertDialogNoOpAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke(): Unit = invokeNoOp()

    private fun invokeNoOp(): Unit = Unit
}
