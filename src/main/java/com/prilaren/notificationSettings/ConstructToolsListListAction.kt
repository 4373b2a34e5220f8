/*
 * A singleton no-argument action that has no effect when it is called.
 */
package com.prilaren.notificationSettings

object ConstructToolsListListAction: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
