/*
 * Handles a non-null make-comment result, then clears it in the view model.
 */
package com.prilaren.commentModal.sendCommnet

import com.prilaren.dataobjects.Comment

fun ComposeCommentModalDialogFragment.handleMakeCommentSuccess(makeCommentSuccess: Pair<Comment, Boolean>?) =
    makeCommentSuccess?.let { (comment, isSubComment) ->
        handleSendCommentSuccess(comment, isSubComment)
        // Null marks the result as consumed, and a null argument makes this function do nothing.
        vm.addMakeCommentSuccess(null)
    }
