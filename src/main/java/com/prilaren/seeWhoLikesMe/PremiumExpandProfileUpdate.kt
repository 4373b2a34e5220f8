/*
 * Expands the admirer's profile for a pending premium-view event by passing its four fields
 * through, then clears the event with null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.ExpandProfile

fun PremiumExpandProfileUpdate(expandProfile: ExpandProfile?, fragment: SeeWhoLikesMeFragment){
    if (expandProfile != null) {
        fragment.expandProfile(expandProfile.admirer, expandProfile.isAdmirer,
            expandProfile.tags, expandProfile.sharedTraitsCount)
        fragment.seeWhoLikesMePremiumViewModel.addExpandProfile(null)
    }
}
