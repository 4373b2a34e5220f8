/*
 * Callback that hands each AlertDialog it receives to the birthdate view model's addDialog.
 */
package com.prilaren.onboarding.birthdate

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class AddDialogReference(private val viewModel: BirthdateViewModel) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        viewModel.addDialog(dialog)
    }
}
