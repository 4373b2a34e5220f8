/*
 * Composes the admirer filters screen from the fragment's view models: it calls filtersInit(false)
 * once, then observes four LiveData values and hands them to the fragment's Screen.
 */
package com.prilaren.filters.admirerFilters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState

class PreviewContent(private val fragment: AdmirerFiltersFragment) {
    @Composable
    fun Content() {
        LaunchedEffect(key1 = Unit) {
            fragment.distanceSliderViewModel.filtersInit(false)
        }

        val listState = fragment.admirerFiltersViewModel.getList().observeAsState()
        val showBottomSheetState = fragment.admirerFiltersViewModel.getShowBottomSheet().observeAsState()
        val dataCollectionShowState =
            fragment.dataCollectionViewModel.showBottomSheet.observeAsState()
        val dataState = fragment.dataCollectionViewModel.data.observeAsState()
        // Until values arrive, Screen gets an empty list, a shown filters sheet and a hidden data
        // collection sheet.
        fragment.Screen(
            listState.value?.value ?: emptyList(),
            showBottomSheetState.value?.value ?: true,
            dataCollectionShowState.value?.value ?: false,
            dataState.value?.value
        )
    }
}
