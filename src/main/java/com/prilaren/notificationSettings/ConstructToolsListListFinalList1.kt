/*
 * A shared (Boolean) -> Unit handler; its invoke takes the flag and performs no work.
 */
package com.prilaren.notificationSettings

import kotlin.jvm.internal.Lambda

internal object ConstructToolsListListFinalList1 : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
    }
}
