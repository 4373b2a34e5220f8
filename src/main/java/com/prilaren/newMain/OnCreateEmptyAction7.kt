/*
 * A no-argument action that does nothing when it is invoked.
 */
package com.prilaren.newMain

object OnCreateEmptyAction7 : () -> Unit {

    override fun invoke() {
    }
}
