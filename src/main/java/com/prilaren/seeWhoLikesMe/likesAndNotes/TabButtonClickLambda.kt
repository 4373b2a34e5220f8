/*
 * Adapts a plain click callback into a Function0 object that just calls it.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

class TabButtonClickLambda(private val onClick: () -> Unit) : Function0<kotlin.Unit>{
    override fun invoke() {
        onClick()
    }
}
