/*
 * Adapts MutualDatesMovedViewModel.addDialog into a function value that queues each passed
 * AlertDialog.
 */
package com.prilaren.datesMoved

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

internal class AddDialogReference(private val viewModel: MutualDatesMovedViewModel)
    : (AlertDialog) -> Unit {

    override fun invoke(dialog: AlertDialog) {
        viewModel.addDialog(dialog)
    }
}
