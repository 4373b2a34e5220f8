/*
 * Shared String callback object; it ignores the given text entirely.
 */
package com.prilaren.debugMenu

internal object ConstructToolsList27 : Function1<String, Unit> {
    override operator fun invoke(it: String) {  }
}
