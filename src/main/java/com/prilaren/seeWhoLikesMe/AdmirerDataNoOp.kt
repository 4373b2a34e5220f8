/*
 * Singleton zero-argument callback that does nothing when invoked.
 */
package com.prilaren.seeWhoLikesMe

object AdmirerDataNoOp : () -> Unit {
    override fun invoke() {}
}
