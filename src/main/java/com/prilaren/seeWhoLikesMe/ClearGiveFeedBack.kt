/*
 * When a feedback request is pending, asks the fragment to show it, then clears the request in the
 * view model.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.GiveFeedBack

internal class ClearGiveFeedBack(
    val giveFeedBack: GiveFeedBack?,
    val fragment: SeeWhoLikesMeFragment
)

internal suspend fun ClearGiveFeedBack.invoke() {
    if (giveFeedBack != null) {
        fragment.giveFeedback()
        fragment.youLikedViewModel.addGiveFeedBack(null)
    }
}
