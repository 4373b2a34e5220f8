package com.prilaren.commentModal

import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.notesPaywall.NotesBoostsPaywallFragment
import com.prilaren.notesPaywall.PaywallConfigurationEnum

interface CommentModalInteractor {
    fun alertAboutUserFragmentThatSendNoteHasClosed()
    fun likeAfterSendingComment(comment: Comment?, wasNoteOrBoost: Boolean, potentialMatchId: String?)
    /**
     * count is text, not a number; type, media and comment may all be null.
     */
    fun openReminder(type: PaywallConfigurationEnum?, count: String?, commentMedia: CommentModalMedia?, comment: Comment?)
    /**
     * Asked by the compose comment modal when its note switch is tapped with no notes left. Only
     * LikeHistoryViewModel opens that modal; the other interactors never get the call.
     */
    fun openNotePaywall(gender: Gender, entrance: NotesBoostsPaywallFragment.NoteBoostPaywallEntrance) {}
}
