/*
 * Wraps RevealNotesViewModel.addDialog as a one-argument function object bound to a receiver, so
 * it can serve as an (AlertDialog?) -> Unit callback.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.seeWhoLikesMe.revealNotes.RevealNotesViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class PreviewRevealNotesAddDialog(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RevealNotesViewModel::class.java,
    "addDialog",
    "addDialog(Lcom/prilaren/helper/mutualcommonandnetworking/utils/AlertDialog;)V",
    0
), Function1<AlertDialog?, Unit> {
    /**
     * The receiver given at construction must be a RevealNotesViewModel; anything else, or null,
     * makes this cast throw.
     */
    override fun invoke(p0: AlertDialog?) {
        (receiver as RevealNotesViewModel).addDialog(p0)
    }
}
