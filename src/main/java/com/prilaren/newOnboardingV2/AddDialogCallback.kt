/*
 * A function value that hands each AlertDialog it receives to the view model's addDialog.
 */
package com.prilaren.newOnboardingV2

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class AddDialogCallback(private val viewModel: OnboardingViewModel):
        Function1<AlertDialog, Unit> {

        override fun invoke(dialog: AlertDialog) {
            viewModel.addDialog(dialog)
        }

    }
