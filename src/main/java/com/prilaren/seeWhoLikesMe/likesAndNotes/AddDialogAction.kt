/*
 * Callable that registers every AlertDialog it receives with the fragment's vm through addDialog.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

class AddDialogAction(private val fragment: LikesAndNotesFragment) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        fragment.vm.addDialog(dialog)
    }
}
