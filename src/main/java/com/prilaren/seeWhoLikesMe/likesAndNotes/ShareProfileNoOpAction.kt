/*
 * Stateless singleton that fills any slot needing a () -> Unit.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

// Noop action
object ShareProfileNoOpAction : () -> Unit {
    override fun invoke() { }
}
