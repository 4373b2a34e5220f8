/*
 * As a singleton, every use shares this one stateless instance.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

/**
 * No-op action.
 */
object NoOpLinkErrorAction : () -> Unit {
    override fun invoke() {
    }
}
