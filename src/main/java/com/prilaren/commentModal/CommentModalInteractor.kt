package com.prilaren.commentModal

import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.notesPaywall.PaywallConfigurationEnum

interface CommentModalInteractor {
    fun alertAboutUserFragmentThatSendNoteHasClosed()
    fun likeAfterSendingComment(comment: Comment?, wasNoteOrBoost: Boolean, potentialMatchId: String?)
    /**
     * count is text, not a number; type, media and comment may all be null.
     */
    fun openReminder(type: PaywallConfigurationEnum?, count: String?, commentMedia: CommentModalMedia?, comment: Comment?)
}
