/*
 * Builds a nested bottom-sheet navigation graph for the admirer filters, with three routes: sort,
 * distance slider and double-thumbed slider. All routes share the same view models and the
 * `FiltersDataCollector` `vm`, so a change made in one sheet is visible to the others. The header
 * title, header icon and loader flag are read from `vm`'s LiveData once, at the top, and given to
 * both slider routes. Each slider route is wrapped in `LocalScreen`, which puts a nav bar with a
 * close button above the sheet and can show a loader over it. The sort route is drawn without that
 * wrapper.
 */
package com.prilaren.filters.dataCollection

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.prilaren.NavGraphs
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.TitleType
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.destinations.AdmirerDistanceSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerDoubleThumbedSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerSortBottomSheetDestination
import com.prilaren.dataobjects.SortOptionData
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.filters.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheet
import com.prilaren.filters.dataCollection.distanceSlider.DistanceFilterViewModelInterface
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.filters.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedSliderBottomSheet
import com.prilaren.filters.dataCollection.sort.AdmirerSortBottomSheet
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.manualcomposablecalls.bottomSheetComposable
import com.ramcosta.composedestinations.spec.NavHostEngine

/**
 * Recomposes whenever `vm` posts a new title, icon or loader state, and both slider sheets then
 * show the same header.
 */
@Composable
fun AdmirersApplyFiltersDataCollectionBottomSheet(
    navController: NavHostController,
    pref: SharedPreferences,
    close: () -> Unit,
    seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
    admirerFiltersViewModel: AdmirerFiltersViewModel,
    distanceSliderViewModel: DistanceFilterViewModelInterface,
    admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
    vm: FiltersDataCollector,
    navHostEngine: NavHostEngine
) {
    AppPreview {
        // Each LiveData holds a wrapper whose own `value` is the resource id or flag. So
        // `title.value?.value` is null both before the first emission and when the inner value is
        // null, and `LocalNavBar` swaps null for its defaults.
        val title = vm.title.observeAsState()
        val icon = vm.icon.observeAsState()
        val loaderIsVisible = vm.loaderIsVisible.observeAsState()

        DestinationsNavHost(
            engine = navHostEngine,
            navController = navController,
            navGraph = NavGraphs.admirerFilters
        ) {
            // This route gets no `LocalScreen`, so it shows no nav bar or loader from this
            // composable. A chosen option is added to both view models so they stay in step. `vm`
            // is then notified with a fresh `SortOptionData` and a string tag that names where the
            // change came from.
            bottomSheetComposable(destination = AdmirerSortBottomSheetDestination) {
                AdmirerSortBottomSheet(
                    pref = pref,
                    sortOptionCompletion = { sortOption ->
                        admirerFiltersViewModel.addSortOption(sortOption)
                        seeWhoLikesMeViewModel.addSortOption(sortOption)
                        vm.onDataChanged(SortOptionData(), "AdmirerSortBottomSheet.sortOptionCompletion")
                    },
                    admirerFiltersViewModel = admirerFiltersViewModel,
                    vm = vm
                )
            }
            bottomSheetComposable(destination = AdmirerDistanceSliderBottomSheetDestination) {
                // Passes true for `isDistance`, so `LocalNavBar` gets `TitleType.LEFT` and the
                // title is drawn left-aligned.
                LocalScreen(
                    title.value?.value, close, icon.value?.value, pref,
                    true, loaderIsVisible.value?.value
                ) {
                    AdmirerDistanceSliderBottomSheet(
                        vm = distanceSliderViewModel,
                        openWardhop = {},
                        admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
                        dataCollectingViewModel = vm,
                        seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
                    )
                }

            }
            bottomSheetComposable(destination = AdmirerDoubleThumbedSliderBottomSheetDestination) {
                // Passes false for `isDistance`, which gives a centred title in the nav bar.
                LocalScreen(
                    title.value?.value,
                    close,
                    icon.value?.value,
                    pref,
                    false,
                    loaderIsVisible.value?.value
                ) {
                    AdmirerDoubleThumbedSliderBottomSheet(
                        admirerDoubleThumbedBottomSheetViewModel,
                        distanceSliderViewModel = distanceSliderViewModel,
                        dataCollectingViewModel = vm
                    )
                }
            }
        }
    }
}




/**
 * Stacks the nav bar above the content. The content sits in a Box so that the loader can be drawn
 * over it, anchored at the top start.
 */
@Composable
private fun LocalScreen(
    titleId: Int?,
    close: () -> Unit,
    iconId: Int?,
    pref: SharedPreferences,
    isDistance: Boolean = false,
    loaderIsVisible: Boolean? = null,
    screen: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LocalNavBar(
            titleId = titleId,
            iconId = iconId,
            close = close,
            titleType = if (isDistance.not()) TitleType.CENTERED
            else TitleType.LEFT
        )
        Box(contentAlignment = Alignment.TopStart) {
            screen()
            // The loader shows only when the flag is exactly true, so a null flag (no emission
            // yet) hides it just as false does.
            if (loaderIsVisible == true) {
                LottieLoader(
                    color = AppTheme.colors.background,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                )
            }
        }

    }
}

@Composable
private fun LocalNavBar(
    titleId: Int?,
    iconId: Int?,
    close: () -> Unit,
    titleType: TitleType = TitleType.CENTERED
) {
    // When no id is supplied, the bar falls back to the `traits_height` string and the age icon. A
    // sheet opened before `vm` posts a title therefore shows these.
    val title = titleId ?: R.string.traits_height
    val icon = iconId ?: R.drawable.ic_profile_icon_age
    // Builds a single item with the X button on the right. A tap calls `close`, the callback given
    // to the outer composable.
    NavBar(
        item = NavBarItem(
            type = NavBarType.RIGHT_SIDE_X,
            iconId = icon,
            titleId = title,
            onBack = { close() },
            onBackType = OnBackType.RIGHT,
            titleType = titleType
        )
    )
}
