/*
 * Orders CleverTapBanner values by ascending priority; compareValues puts null before non-null.
 */
package com.prilaren.main

import com.prilaren.dataobjects.CleverTapBanner

class CleverTapBannerPriorityComparator: Comparator<CleverTapBanner> {
    override fun compare(p0: CleverTapBanner, p1: CleverTapBanner): Int {
        return compareValues(p0.priority, p1.priority)
    }
}
