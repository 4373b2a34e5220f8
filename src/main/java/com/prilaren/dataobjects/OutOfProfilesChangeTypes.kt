/*
 * Pairs each of three change options with an icon drawable id and a title string id, both Android
 * resource ints; values() keeps declaration order.
 */
package com.prilaren.dataobjects

import com.prilaren.R

enum class OutOfProfilesChangeTypes(val iconId: Int, val titleId: Int) {
	SEARCH_RANGE(R.drawable.ic_profile_icon_willing_to_relocate, R.string.no_profiles_increase_search_range),
	AGE_RANGE(R.drawable.ic_profile_icon_age, R.string.no_profiles_increase_age_range),
	RESURRECT(R.drawable.ic_partial_resurrect, R.string.no_profiles_undo_swipes_title),
}
