package com.prilaren.seeWhoLikesMe.likesAndNotes

/**
 * A shared zero-argument callback that does nothing when invoked.
 */
object ConfirmBringEveryoneBackNoOp : () -> Unit {
    override fun invoke() {}
}
