/*
 * Orders CleverTapBanner values by ascending priority; compareValues puts null before non-null.
 */
package com.prilaren.main

import com.prilaren.dataobjects.CleverTapBanner

class CleverTapBannerPriorityComparator: Comparator<CleverTapBanner> {
    override fun compare(first: CleverTapBanner, second: CleverTapBanner): Int {
        return compareValues(first.priority, second.priority)
    }
}
