/*
 * Wraps SeeWhoLikesMeLockedViewModel.addDialog as a bound one-argument function reference, so it
 * can be passed wherever an (AlertDialog) -> Unit is expected.
 */
package com.prilaren.seeWhoLikesMe.locked

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddDialogReference(
    receiver: Any
) : FunctionReferenceImpl(1, receiver, SeeWhoLikesMeLockedViewModel::class.java, "addDialog", "addDialog(Lcom/prilaren/helper/mutualcommonandnetworking/utils/AlertDialog;)V", 0), Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        (this.receiver as SeeWhoLikesMeLockedViewModel).addDialog(dialog)
    }
}
