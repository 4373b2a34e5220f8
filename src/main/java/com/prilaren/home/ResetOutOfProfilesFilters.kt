/*
 * Resets the out-of-profiles filters and then posts a preference-changed event after the view
 * model finishes updating. It reloads the distance switch and turns age and resurrect off, both
 * through their callbacks and in the view model.
 */
package com.prilaren.home

import androidx.compose.runtime.State

internal class ResetOutOfProfilesFilters(
    private val fragment: HomeFragment,
    private val onChangeDistance: State<(checked: Boolean) -> Unit>,
    private val onChangeAge: State<(checked: Boolean) -> Unit>,
    private val onChangeResurrect: State<(checked: Boolean) -> Unit>,
) : () -> Unit {
    override fun invoke() {
        fragment.outOfProfilesViewModel.updateFilters {
            fragment.postUserPrefChangedEvent()
            // The distance switch is set only after getFilters calls back, so it shows the
            // reloaded filters.
            fragment.outOfProfilesViewModel.getFilters {
                // The value is read when the callback runs, so the latest lambda is used.
                fragment.setDistanceSwitch(onChangeDistance.value)
            }
            onChangeAge.value.invoke(false)
            onChangeResurrect.value
                .invoke(false)
            fragment.outOfProfilesViewModel.addAgeIsChecked(false)
            fragment.outOfProfilesViewModel.addResurrectIsChecked(false)
        }
    }
}
