/*
 * Only the presence of a you-liked count event matters: it refreshes the fragment's badge count,
 * then the event is reset to null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.PersistentSWLMBadgeCount

fun YouLikedPersistentBadgeCountUpdate(count: PersistentSWLMBadgeCount?, fragment: SeeWhoLikesMeFragment){
    if (count != null) {
        fragment.setPersistentSWLMBadgeCount()
        fragment.youLikedViewModel.addPersistentSWLMBadgeCount(null)
    }
}
