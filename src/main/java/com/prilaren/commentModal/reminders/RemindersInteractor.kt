/*
 * Callbacks from the reminder screen. closeReminder gets false after a note or boost is chosen,
 * and true on a plain close.
 */
package com.prilaren.commentModal.reminders

import com.prilaren.dataobjects.Comment
import com.prilaren.dataobjects.CommentModalMedia

interface RemindersInteractor {

	fun closeReminder(shouldSendLikeRightAway: Boolean)

	fun selectNote(commentMedia: CommentModalMedia?)

	fun selectBoost(commentMedia: CommentModalMedia?)

	fun sendAsComment(fromSwipeView: Boolean, comment: Comment?)
}
