/*
 * Only the presence of a premium-view count event matters: it refreshes the fragment's badge
 * count, then the event is reset to null.
 */
package com.prilaren.seeWhoLikesMe

import com.prilaren.dataobjects.PersistentSWLMBadgeCount

fun PremiumPersistentBadgeCountUpdate(count: PersistentSWLMBadgeCount?, fragment: SeeWhoLikesMeFragment){
    if (count != null) {
        fragment.setPersistentSWLMBadgeCount()
        fragment.seeWhoLikesMePremiumViewModel.addPersistentSWLMBadgeCount(null)
    }
}
