/*
 * A callback that forwards each invocation to the exit function supplied at construction.
 */
package com.prilaren.speedDating.list

class JoinFailedDialogExit(val exit : () -> Unit) : () -> Unit {

    override fun invoke() {
        exit()
    }

}
