/*
 * Singleton zero-argument callback that does nothing when invoked.
 */
package com.prilaren.seeWhoLikesMe

object SwlmCellNoOp : () -> Unit {
    override fun invoke() {}
}
