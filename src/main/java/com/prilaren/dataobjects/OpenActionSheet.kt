/*
 * Four online states; valueOf and name use these exact lowercase, underscored spellings.
 */
package com.prilaren.dataobjects

import com.prilaren.actionSheet.ActionSheetState
import com.prilaren.actionSheet.CommentModalState
import com.prilaren.notesPaywall.PaywallConfigurationEnum

data class OpenActionSheet(
	val media: CommentModalMedia?,
	val gender: Gender,
	val actionSheetState: ActionSheetState,
	val commentModalState: CommentModalState? = null,
	val potentialMatch: PotentialMatch,
	val type: PaywallConfigurationEnum?
)
