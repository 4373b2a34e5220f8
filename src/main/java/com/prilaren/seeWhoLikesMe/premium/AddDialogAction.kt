/*
 * Adapts the view model into a callback that hands each received AlertDialog to addDialog.
 */
package com.prilaren.seeWhoLikesMe.premium

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class AddDialogAction (
    private val vm: SeeWhoLikesMePremiumViewModel
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        vm.addDialog(dialog)
    }
}
