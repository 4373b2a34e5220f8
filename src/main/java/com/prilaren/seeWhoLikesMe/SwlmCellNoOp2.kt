/*
 * Singleton zero-argument callback that does nothing when invoked.
 */
package com.prilaren.seeWhoLikesMe

object SwlmCellNoOp2 : () -> Unit {
    override fun invoke() {}
}
