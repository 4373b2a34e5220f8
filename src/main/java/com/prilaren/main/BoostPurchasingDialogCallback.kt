/*
 * Hands each alert dialog it receives to the purchasing view model, wherever an AlertDialog-taking
 * function is expected.
 */
package com.prilaren.main

import com.prilaren.boost.BoostPurchasingViewModel
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class BoostPurchasingDialogCallback(private val viewModel: BoostPurchasingViewModel) : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        viewModel.addDialog(dialog)
    }
}
