/*
 * Function object that passes each AlertDialog it receives to the view model's addDialog.
 */
package com.prilaren.newOnboardingV2.list

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class AddDialogCallback(private val viewModel: SelectableListViewModel) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        viewModel.addDialog(dialog)
    }
}
