/*
 * Shared zero-argument callback object whose invocation has no effect at all.
 */
package com.prilaren.debugMenu

internal object ConstructToolsList18 : Function0<Unit> {
    override operator fun invoke() {  }
}
