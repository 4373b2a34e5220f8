/*
 * Forwards a checked value to the out-of-profiles view model setter that matches the filter type
 * fixed at construction: search range goes to distance, age range to age, and resurrect to
 * resurrect.
 */
package com.prilaren.home

import com.prilaren.dataobjects.OutOfProfilesChangeTypes

internal class OutOfProfilesChangeListener(
    private val types: OutOfProfilesChangeTypes,
    private val fragment: HomeFragment,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Any other type drops the value.
        when (types) {
            OutOfProfilesChangeTypes.SEARCH_RANGE -> fragment.outOfProfilesViewModel.addDistanceIsChecked(checked)
            OutOfProfilesChangeTypes.AGE_RANGE -> fragment.outOfProfilesViewModel.addAgeIsChecked(checked)
            OutOfProfilesChangeTypes.RESURRECT -> fragment.outOfProfilesViewModel.addResurrectIsChecked(checked)
            else -> {}
        }
    }
}
