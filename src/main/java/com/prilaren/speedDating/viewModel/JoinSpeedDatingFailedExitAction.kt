/*
 * Wraps the given exit callback and runs it whenever this is invoked.
 */
package com.prilaren.speedDating.viewModel

class JoinSpeedDatingFailedExitAction(private val exit: () -> Unit) :  () -> Unit {

    override fun invoke() = exit.invoke()

}
