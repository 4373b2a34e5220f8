/*
 * Adapts a dialog callback to the view model, handing each AlertDialog it receives to addDialog.
 */
package com.prilaren.onboarding.list

import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

internal class SelectableListAddDialogReference(
    private val viewModel: SelectableListViewModel,
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        viewModel.addDialog(
            dialog,
        )
    }
}
