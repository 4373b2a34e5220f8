/*
 * Singleton zero-argument callback that does nothing when invoked.
 */
package com.prilaren.seeWhoLikesMe

object SwlmBlurredUserCellNoOp : () -> Unit{
    override fun invoke() {}
}
