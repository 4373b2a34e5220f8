/*
 * Returns a bound reference to the view model's addDialog that accepts a nullable dialog.
 */
package com.prilaren.commentModal.sendCommnet

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

fun addDialogCallback(vm: ComposeCommentViewModel): (AlertDialog?) -> Unit {
   return vm::addDialog
}
