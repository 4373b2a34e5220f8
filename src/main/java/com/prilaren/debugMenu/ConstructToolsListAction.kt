/*
 * An object callback taking no arguments whose invoke does nothing.
 */
package com.prilaren.debugMenu

private object ConstructToolsListAction : () -> Unit {

    override fun invoke() {
    }
}
