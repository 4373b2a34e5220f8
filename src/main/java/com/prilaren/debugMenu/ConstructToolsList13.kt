/*
 * Shared Boolean callback object; it ignores its argument and does nothing.
 */
package com.prilaren.debugMenu

internal object ConstructToolsList13 : Function1<Boolean, Unit> {
    override operator fun invoke(it: Boolean) {  }
}
