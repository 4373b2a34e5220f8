/*
 * Enumerates the kinds of trait pill, each carrying a string resource id that describes it.
 */
package com.prilaren.dataobjects

import com.prilaren.R

enum class TraitPillTypes(val descId: Int) {
    /**
     * Carries -1 rather than a string resource, unlike every other entry.
     */
    ONLINE_STATUS(-1),
    SHARED_TRAITS(R.string.traits_shared_traits),
    SHARED_TAGS(R.string.more_info_shared_interests),
    RELATIONSHIP_GOALS(R.string.traits_relationship_goals),
    EDUCATION(R.string.traits_education),
    WORK(R.string.traits_work),
    RELOCATE(R.string.traits_distance),
    FITNESS(R.string.traits_fitness),
    HEIGHT(R.string.traits_height),
    CHURCH_ATTENDANCE(R.string.traits_church_attendance),
    FUTURE_CHILDREN(R.string.traits_future_children),
    ;
}
