/*
 * Function object that forwards each AlertDialog it receives to the given MainViewModel's
 * addDialog.
 */
package com.prilaren.main

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

private class MainViewModelAddDialogReference(
    private val receiver: MainViewModel
) : (AlertDialog) -> Unit {

    override fun invoke(dialog: AlertDialog) {
        receiver.addDialog(dialog)
    }
}
