/*
 * A singleton no-argument callback. Its invoke delegates to the private invokeAction, and
 * invokeAction performs no work.
 */
package com.prilaren.notificationSettings

import kotlin.jvm.internal.Lambda

internal object ConstructToolsListListFinalList3 : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    private fun invokeAction() {
    }
}
