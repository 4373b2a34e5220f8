/*
 * A no-argument callback that forwards every call to the wrapped report function.
 */
package com.prilaren.chat.views.getstream.compose.messagesList

internal class CustomMessageListHeaderReport(private val report: () -> Unit) :  () -> Unit {

    override fun invoke() {
        report()
    }
}
