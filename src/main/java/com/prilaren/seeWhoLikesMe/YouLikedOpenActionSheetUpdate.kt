/*
 * Passes a pending you-liked action-sheet event's six fields to the fragment's interactor, then
 * clears the event with null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.OpenActionSheet

fun YouLikedOpenActionSheetUpdate(actionSheet: OpenActionSheet?, fragment: SeeWhoLikesMeFragment){
    if (actionSheet != null) {
        // With no interactor the sheet does not open, yet the event is still cleared below.
        fragment.interactor?.let {
            fragment.interactor!!.openActionSheet(
                actionSheet.media,
                actionSheet.gender,
                actionSheet.actionSheetState,
                actionSheet.commentModalState,
                actionSheet.potentialMatch,
                actionSheet.type
            )
        }
        fragment.youLikedViewModel.addOpenActionSheet(null)
    }
}
