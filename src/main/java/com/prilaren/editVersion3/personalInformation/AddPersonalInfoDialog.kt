/*
 * The same callback adapter, but each received alert dialog goes to the personal-info view model
 * instead.
 */
package com.prilaren.editVersion3.personalInformation

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class AddPersonalInfoDialog(private val viewModel: PersonalInfoViewModel) : (AlertDialog) -> Unit {
    override fun invoke(alertDialog: AlertDialog) {
        viewModel.addDialog(alertDialog)
    }
}
