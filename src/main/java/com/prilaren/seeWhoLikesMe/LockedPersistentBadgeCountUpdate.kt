/*
 * Only the presence of a locked-view count event matters: it refreshes the fragment's badge count,
 * then the event is reset to null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.PersistentSWLMBadgeCount

fun LockedPersistentBadgeCountUpdate(count: PersistentSWLMBadgeCount?, fragment: SeeWhoLikesMeFragment){
    if (count != null) {
        fragment.setPersistentSWLMBadgeCount()
        fragment.seeWhoLikesMeLockedViewModel.addPersistentSWLMBadgeCount(null)
    }
}
