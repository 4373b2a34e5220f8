package com.prilaren.home

import androidx.compose.runtime.State

/**
 * Fetches the saved filters, then lets distanceFiltersLoaded apply them with the distance
 * callback.
 */
internal fun loadOutOfProfilesFilters(fragment: HomeFragment, onChangeDistance: State<(checked: Boolean) -> Unit>) {
    fragment.outOfProfilesViewModel.getFilters(distanceFiltersLoaded(fragment, onChangeDistance))
}

/**
 * Once the filters are in, the distance switch shows them.
 */
internal fun distanceFiltersLoaded(
    fragment: HomeFragment,
    onChangeDistance: State<(checked: Boolean) -> Unit>
): () -> Unit = { fragment.setDistanceSwitch(onChangeDistance.value) }
