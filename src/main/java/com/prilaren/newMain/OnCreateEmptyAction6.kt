/*
 * A no-argument action that does nothing when invoked.
 */
package com.prilaren.newMain

object OnCreateEmptyAction6 : () -> Unit {

    override fun invoke() {
    }
}
