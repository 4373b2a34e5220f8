/*
 * The admirer filters screen's content: Screen fed from the view models' LiveData (an empty list,
 * no sheet and no collected data until they post), and the static tools list.
 */
package com.prilaren.preferences.admirerFilters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

@Composable
internal fun previewContent(fragment: AdmirerFiltersFragment) {
    val list = fragment.admirerFiltersViewModel.getList().observeAsState()
    val showBottomSheet = fragment.admirerFiltersViewModel.getShowBottomSheet().observeAsState()
    val showBottomSheetFromDataCollector = fragment.dataCollectionViewModel.getShowBottomSheet().observeAsState()
    val data = fragment.dataCollectionViewModel.getData().observeAsState()
    fragment.Screen(
        list.value?.value ?: emptyList(),
        showBottomSheet.value?.value ?: false,
        showBottomSheetFromDataCollector.value?.value ?: false,
        data.value?.value
    )
}

@Composable
internal fun toolsPreviewContent(fragment: AdmirerFiltersFragment) {
    fragment.Screen(fragment.constructToolsList(), false, false, null)
}
