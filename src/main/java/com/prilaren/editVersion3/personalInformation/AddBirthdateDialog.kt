/*
 * Wraps the birthdate view model as an (AlertDialog) -> Unit callback, forwarding each received
 * dialog to its addDialog.
 */
package com.prilaren.editVersion3.personalInformation

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.newOnboardingV2.birthdate.BirthdateViewModel

class AddBirthdateDialog(private val viewModel: BirthdateViewModel) : (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) {
        viewModel.addDialog(alertDialog)
    }
}
