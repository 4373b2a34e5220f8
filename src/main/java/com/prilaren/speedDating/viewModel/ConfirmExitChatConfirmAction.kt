/*
 * Runs the exit callback first, then clears the view model's dialog by passing null.
 */
package com.prilaren.speedDating.viewModel

class ConfirmExitChatConfirmAction(private val exit: () -> Unit, private val viewModel: SpeedDatingViewModel) :  () -> Unit {

    override fun invoke() {
        exit.invoke()
        viewModel.addDialog(null)
    }

}
