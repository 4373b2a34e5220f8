/*
 * Shows an age-range picker in a bottom sheet: a two-thumb slider over ages 18 to 65 with a label
 * of the chosen range. The admirer variant seeds the slider from the view model's observed low and
 * high ages. When a drag ends it passes the whole-number bounds back, then updates the admirer
 * filters and has the distance sheet's view model reload them. It also registers a back-press
 * action on the shared data-collecting view model and sets the sheet's title and icon from the
 * profile screen.
 */
package com.prilaren.preferences.dataCollection.doubleThumbedSlider

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.AdmirerFiltersNavGraph
import com.prilaren.composables.navGraphs.FiltersNavGraph
import com.prilaren.dataobjects.RangePrefData
import com.prilaren.dataobjects.advancedFiltering.agePrefScreen
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectingViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel

@FiltersNavGraph(start = true)
@Composable
fun DoubleThumbedSliderBottomSheet(
    vm: DoubleThumbedBottomSheetViewModel,
) {
}


@AdmirerFiltersNavGraph
@Composable
fun AdmirerDoubleThumbedSliderBottomSheet(
    vm: AdmirerDoubleThumbedBottomSheetViewModel,
    screen: ProfileScreen = agePrefScreen,
    admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
    dataCollectingViewModel: ApplyFiltersDataCollectingViewModel

) {

    // Each observed value is null until its LiveData first emits, which is why the call below
    // falls back to defaults.
    val ageLowState by vm.getAgeLow().observeAsState()
    val ageHighState by vm.getAgeHigh().observeAsState()

    // Keyed on Unit, this runs once when the composable enters composition, so the back-press
    // action and header are not reset on each recomposition.
    LaunchedEffect(Unit) {
        // The lambda reads vm.filters when back is pressed, so it submits the ages the filter
        // holds at that moment, not those at registration.
        dataCollectingViewModel.onDataCollectionBackPressedAlternative = {
            dataCollectingViewModel.onDataChanged(
                RangePrefData(
                    vm.filters.ageLow,
                    vm.filters.ageHigh
                )
            )
            dataCollectingViewModel.addShowBottomSheet(false)
        }
        screen.headerTitleId?.let { dataCollectingViewModel.setTitle(it) }
        screen.headerIcon30Id?.let { dataCollectingViewModel.setIcon(it) }
    }

    // The fallbacks 18 and 65 are the slider's own limits, so missing data shows the full range
    // selected.
    LocalScreen(
        ageLowState?.value?.toFloat() ?: 18f,
        ageHighState?.value?.toFloat() ?: 65f,
        vm.res
    ) { start, end ->
        vm.onAgeFilterChanged(start, end)
        // This runs after onAgeFilterChanged, so the age change is already applied when the
        // admirer filters are updated; the distance sheet then reloads them.
        vm.updateAdmirerFilters { admirerDistanceSliderBottomSheetViewModel.loadAdmirerFilters() }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LocalScreen(
    low: Float, high: Float,
    res: ResourceProvider,
    updateValues: (start: Int, end: Int) -> Unit
) {
    AppPreview {
        Column(
            modifier = Modifier.padding(bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.filters_age_question),
                modifier = Modifier.padding(start = 38.dp),
                style = AppTheme.typography.body4
            )

            // With no keys, low..high is used only on first composition; later changes to the
            // incoming low or high do not move the thumbs.
            var state by remember {
                mutableStateOf(low..high)
            }

            // The label is kept in its own state and rebuilt in both branches of onValueChange so
            // it always matches the thumbs.
            var text by remember { mutableStateOf(getTexts(state, res)) }

            Text(
                text = text,
                modifier = Modifier.padding(
                    top = AppTheme.spaces.large,
                    start = 38.dp
                ),
                style = AppTheme.typography.subtitle4
            )
            // Steps of 0 makes the slider continuous, and the finish callback truncates each
            // bound, so 30.8 is reported as 30.
            RangeSlider(
                value = state,
                onValueChange = {
                    // Keep the upper bound above the lowest age
                    if (it.endInclusive.toInt() <= 18) {
                        // For example, dragging the upper thumb to 18.4 truncates to 18, so the
                        // range becomes start..19 and the upper bound never drops below 19.
                        state = it.start..19.toFloat()
                        text = getTexts(state, res)
                    } else {
                        state = it
                        text = getTexts(it, res)
                    }
                },
                modifier = Modifier.padding(horizontal = 30.dp),
                valueRange = 18f..65f,
                steps = 0,
                colors = SliderDefaults.colors(
                    thumbColor = AppTheme.colors.accent3,
                    activeTrackColor = AppTheme.colors.accent3
                ),
                onValueChangeFinished = {
                    updateValues(
                        state.start.toInt(),
                        state.endInclusive.toInt()
                    )
                }

            )
        }
    }
}


fun getTexts(range: ClosedFloatingPointRange<Float>, res: ResourceProvider): String {
    // The end is either the text "65+" or an Int, so 24.6..65 formats as 24 and "65+", while
    // 24.6..40.9 formats as 24 and 40.
    val end = if (range.endInclusive >= 65) "65+" else range.endInclusive.toInt()
    return res.getString(R.string.filters_age_range, range.start.toInt(), end)
}
