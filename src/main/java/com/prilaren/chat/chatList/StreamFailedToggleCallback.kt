/*
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
package com.prilaren.chat.chatList

internal object StreamFailedToggleCallback : kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Unit> {
    override fun invoke(p1: Boolean): Unit = noOp()

    private fun noOp(): Unit = Unit
}
