/*
 * Turns AboutYouFragment.close into a callback that takes no arguments.
 */
package com.prilaren.editVersion3.aboutYou

internal class CloseViewAllPrompts(private val fragment: AboutYouFragment) : () -> Unit {
    override fun invoke() {
        fragment.close()
    }
}
