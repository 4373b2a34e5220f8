/*
 * Shows age-range bottom sheets with a slider from 18 to 65, one for speed dating filters and one
 * for admirer filters. Each entry point reads the current bounds from its view model's LiveData
 * and passes them to a shared private screen. That screen keeps its own slider state and reports
 * whole-number bounds only when a drag finishes. The speed dating sheet shows nothing until both
 * bounds are known, while the admirer sheet falls back to 18 and 65.
 */
package com.prilaren.filters.dataCollection.doubleThumbedSlider

import androidx.compose.material.ExperimentalMaterialApi
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.navGraphs.AdmirerFiltersNavGraph
import com.prilaren.composables.navGraphs.FiltersNavGraph
import com.prilaren.dataobjects.RangePrefData
import com.prilaren.dataobjects.SpeedDatingFilters
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.agePrefScreen
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.speedDating.viewModel.SpeedDatingViewModel
import kotlin.ranges.ClosedFloatingPointRange

@Composable
@FiltersNavGraph(start = true)
fun SpeedDatingDoubleThumbedSliderBottomSheet(
  vm: SpeedDatingDoubleThumbedBottomSheetViewModel,
  speedDatingViewModel: SpeedDatingViewModel,
  distanceSliderViewModel: DistanceFilterViewModelInterface,
  res: ResourceProvider,
) {
  // The result is null if either the observed state or the value it wraps is null.
  val aLow = vm.getAgeLow().observeAsState().value?.value?.toFloat()
  val aHigh = vm.getAgeHigh().observeAsState().value?.value?.toFloat()

  val allowed = aLow != null && aHigh != null
  if (allowed) {
    // On release, the speed dating view model records both bounds first. Then vm updates its
    // filter and saves it locally. The saved filters reach speedDatingViewModel only when they are
    // SpeedDatingFilters, and any other type is dropped.
    LocalScreen(aLow!!, aHigh!!, res) { low, high ->
      speedDatingViewModel.addAgeLow(low)
      speedDatingViewModel.addAgeHigh(high)
      vm.onAgeFilterChanged(low, high)
      vm.updateFiltersLocally { mfilters ->
        (mfilters as? SpeedDatingFilters)
          ?.let { speedDatingViewModel.filters = it }
      }
    }
  }
}

@Composable
@AdmirerFiltersNavGraph
fun AdmirerDoubleThumbedSliderBottomSheet(
  vm: AdmirerDoubleThumbedBottomSheetViewModel,
  screen: ProfileScreen = agePrefScreen,
  distanceSliderViewModel: DistanceFilterViewModelInterface,
  dataCollectingViewModel: FiltersDataCollector,
) {
  val ageLow = vm.getAgeLow().observeAsState()
  val ageHigh = vm.getAgeHigh().observeAsState()
  // The Unit key runs this setup once when the sheet enters composition, not on every
  // recomposition. On back press, the bounds sent are those held in vm.filters, not the slider's
  // own state.
  LaunchedEffect(key1 = Unit, block = {
    dataCollectingViewModel.onDataCollectionBackPressedAlternative = {
      dataCollectingViewModel.onDataChanged(
        RangePrefData(
          vm.filters.ageLow, vm.filters.ageHigh
        ), "DoubleThumbedSliderBottomSheet"
      )
      dataCollectingViewModel.addShowBottomSheet(false)
    }

    screen.headerTitleId?.let { dataCollectingViewModel.setTitle(it) }
    screen.headerIcon30Id?.let { dataCollectingViewModel.setIcon(it) }
  })
  val res = vm.res
  // The fallbacks equal the slider's range ends, so a missing bound shows the full range.
  LocalScreen(ageLow.value?.value?.toFloat() ?: 18f, ageHigh.value?.value?.toFloat() ?: 65f, res) { low, high ->
    vm.onAgeFilterChanged(low, high)
    vm.updateAdmirerFilters {
      distanceSliderViewModel.getFilters(false)
    }
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LocalScreen(
  low: Float,
  high: Float,
  res: ResourceProvider,
  updateValues: (low: Int, high: Int) -> Unit
) {
  AppPreview {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.padding(bottom = 30.dp)
    ) {
      Text(
        text = stringResource(R.string.filters_age_question),
        style = AppTheme.typography.body4,
        modifier = Modifier.padding(start = 38.dp),
      )
      // Neither state is keyed, so low and high only seed the first composition. Later changes to
      // those parameters do not move the thumbs or the label.
      val sliderPosition = remember { mutableStateOf(low..high) }
      // The label is its own state and is recomputed on every drag, so it always matches the
      // thumbs.
      val (text, setText) = remember { mutableStateOf(getTexts(sliderPosition.value, res)) }
      Text(
        text = text,
        style = AppTheme.typography.subtitle4,
        modifier = Modifier.padding(start = 38.dp, top = AppTheme.spaces.large),
      )
      RangeSlider(
        value = sliderPosition.value,
        valueRange = 18f..65f,
        onValueChange = { range ->
          // Keep the upper thumb above the minimum age
          if (range.endInclusive.toInt() <= 18) {
            // For example, dragging the upper thumb to 18.4 truncates to 18, so the range becomes
            // start..19. The upper bound therefore never reports below 19.
            val adjusted = range.start..19f
            sliderPosition.value = adjusted
            setText(getTexts(adjusted, res))
          } else {
            sliderPosition.value = range
            setText(getTexts(range, res))
          }
        },
        onValueChangeFinished = remember(updateValues, sliderPosition) {
          {
            // Both bounds are truncated rather than rounded, so 24.9..40.6 is reported as 24 and
            // 40.
            updateValues(
              sliderPosition.value.start.toInt(), sliderPosition.value.endInclusive.toInt()
            )
          }
        },
        steps = 0,
        colors = SliderDefaults.colors(
          thumbColor = AppTheme.colors.accent3, activeTrackColor = AppTheme.colors.accent3
        ),
        modifier = Modifier.padding(start = 30.dp, end = 30.dp),
      )
    }
  }
}

/**
 * The lower bound is truncated, and an upper bound of 65 or more prints as "65+". For example,
 * 30.7..65 gives 30 and "65+".
 */
fun getTexts(range: ClosedFloatingPointRange<Float>, res: ResourceProvider): String {
  return res.getString(
    R.string.filters_age_range, range.start.toInt(),
    if (range.endInclusive >= 65f) "65+" else range.endInclusive.toInt()
  )
}
