/*
 * A Boolean callback object whose invoke ignores isChecked and does nothing.
 */
package com.prilaren.debugMenu

private object ConstructToolsListToggle12 : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
    }
}
