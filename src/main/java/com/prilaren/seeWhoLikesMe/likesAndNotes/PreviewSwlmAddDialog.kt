/*
 * Wraps SeeWhoLikesMeViewModel.addDialog as a one-argument function object bound to a receiver,
 * usable wherever an (AlertDialog?) -> Unit callback is expected.
 */
package com.prilaren.seeWhoLikesMe.likesAndNotes

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class PreviewSwlmAddDialog(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SeeWhoLikesMeViewModel::class.java,
    "addDialog",
    "addDialog(Lcom/prilaren/helper/mutualcommonandnetworking/utils/AlertDialog;)V",
    0
), Function1<AlertDialog?, Unit> {
    /**
     * The receiver must be a SeeWhoLikesMeViewModel; any other object, or null, makes the cast
     * throw.
     */
    override fun invoke(p0: AlertDialog?) {
        (receiver as SeeWhoLikesMeViewModel).addDialog(p0)
    }
}
