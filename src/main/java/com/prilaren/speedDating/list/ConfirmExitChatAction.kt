/*
 * Runs the supplied exit callback first, then clears the view model's dialog by passing null.
 */
package com.prilaren.speedDating.list

class ConfirmExitChatAction(val exit : () -> Unit, val viewModel: SpeedDatingListViewModel) : () -> Unit {

    override fun invoke() {
        exit()
        viewModel.addDialog(null)
    }

}
