/*
 * Adapts the view model into a callback that passes each received AlertDialog to vm.addDialog.
 */
package com.prilaren.seeWhoLikesMe.youLiked

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

internal class LikeHistoryAddDialogReference(
  private val vm: LikeHistoryViewModel
) : (AlertDialog) -> Unit {
  override fun invoke(dialog: AlertDialog) {
    vm.addDialog(dialog)
  }
}
