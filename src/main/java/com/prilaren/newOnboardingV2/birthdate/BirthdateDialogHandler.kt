/*
 * Dialog callback that passes each AlertDialog it receives to the view model through addDialog.
 */
package com.prilaren.newOnboardingV2.birthdate

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

internal class BirthdateDialogHandler(
    private val vm: BirthdateViewModel
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        vm.addDialog(dialog)
    }
}
