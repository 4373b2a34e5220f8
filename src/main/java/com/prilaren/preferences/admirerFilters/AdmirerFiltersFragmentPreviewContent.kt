/*
 * Composable body that reads both of the fragment's view models as observed state and renders the
 * fragment's Screen from them. When the changed flags and the composer allow skipping, the whole
 * group is skipped. Trace events wrap the work only while a trace is in progress.
 */
package com.prilaren.preferences.admirerFilters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.livedata.observeAsState

internal class AdmirerFiltersFragmentPreviewContent(
    private val fragment: AdmirerFiltersFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        composerChangedValue: Int,
    ) {
        if ((composerChangedValue and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1751313627, composerChangedValue, -1, "com.prilaren.preferences.admirerFilters.AdmirerFiltersFragment.Preview.<anonymous>.<anonymous> (AdmirerFiltersFragment.kt:122)")
            }
            // Each LiveData holds a wrapper with its own value, so the inner value is read with
            // ?.value. A missing outer or inner value falls back to an empty list, to false, or to
            // null for data.
            val admirerFiltersList = fragment.admirerFiltersViewModel.list.observeAsState(composer, 8)
            val showBottomSheet = fragment.admirerFiltersViewModel.showBottomSheet.observeAsState(composer, 8)
            val showBottomSheetFromDataCollector = fragment.dataCollectionViewModel.showBottomSheet.observeAsState(composer, 8)
            val data = fragment.dataCollectionViewModel.data.observeAsState(composer, 8)
            // Arguments go in this order: filter list, the admirer-filters sheet flag, the
            // data-collector sheet flag, then the collected data.
            fragment.Screen(
                admirerFiltersList.value?.value ?: emptyList(),
                showBottomSheet.value?.value ?: false,
                showBottomSheetFromDataCollector.value?.value ?: false,
                data.value?.value,
                composer,
                // Compose $changed flags for the Screen call
                32776,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the group's previous output and reads no view-model state.
            composer.skipToGroupEnd()
        }
    }
}
