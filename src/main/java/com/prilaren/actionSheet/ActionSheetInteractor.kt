/*
 * Declares the callbacks an action sheet calls: close itself, dislike a potential match, open the
 * comment modal in a CommentModalState mode, or open the boosts or notes paywall with the sheet's
 * ActionSheetState.
 */
package com.prilaren.actionSheet

import com.prilaren.dataobjects.CommentModalMedia
import com.prilaren.dataobjects.Gender
import com.prilaren.dataobjects.PotentialMatch

interface ActionSheetInteractor {
    fun closeActionSheet()
    fun dislikeFromActionSheet(potentialMatch: PotentialMatch)
    fun openCommentModal(media: CommentModalMedia?, gender: Gender, state: CommentModalState, potentialMatch: PotentialMatch)
    fun openBoostsPaywall(gender: Gender, potentialMatch: PotentialMatch, media: CommentModalMedia?, actionSheetState: ActionSheetState)
    fun openNotesPaywall(gender: Gender, potentialMatch: PotentialMatch, media: CommentModalMedia?, actionSheetState: ActionSheetState)
}
