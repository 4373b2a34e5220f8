/*
 * Function object that forwards any AlertDialog, including null, to the view model's addDialog.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

internal class YouLikedScreenAddDialog(
    private val viewModel: YouLikedViewModel
) : (AlertDialog?) -> Unit {
    override fun invoke(dialog: AlertDialog?) {
        viewModel.addDialog(dialog)
    }
}
