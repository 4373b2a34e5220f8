/*
 * Runs the admirer filter flow as a navigation host of bottom sheets: a sort sheet, a distance
 * slider and a two-thumb range slider. The caller passes in shared view models, and each sheet
 * receives them, so choices made in one sheet reach the others and the likes list. Title, icon and
 * loader visibility come from the data-collecting view model as observed state. The two slider
 * sheets share a common nav bar and an optional loader overlay.
 */
package com.prilaren.preferences.dataCollection

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.prilaren.NavGraphs
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.LottieLoader
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.TitleType
import com.prilaren.dataobjects.SortOptionData
import com.prilaren.destinations.AdmirerDistanceSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerDoubleThumbedSliderBottomSheetDestination
import com.prilaren.destinations.AdmirerSortBottomSheetDestination
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheet
import com.prilaren.preferences.dataCollection.distanceSlider.AdmirerDistanceSliderBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedBottomSheetViewModel
import com.prilaren.preferences.dataCollection.doubleThumbedSlider.AdmirerDoubleThumbedSliderBottomSheet
import com.prilaren.preferences.dataCollection.sort.AdmirerSortBottomSheet
import com.prilaren.seeWhoLikesMe.SeeWhoLikesMeViewModel
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.manualcomposablecalls.bottomSheetComposable
import com.ramcosta.composedestinations.spec.NavHostEngine

/**
 * All view models come from the caller, so the same instances must be reused across recompositions
 * for the sheets to share state.
 */
@Composable
fun AdmirersApplyFiltersDataCollectionBottomSheet(navController: NavHostController, pref: SharedPreferences,
                                         seeWhoLikesMeViewModel: SeeWhoLikesMeViewModel,
                                         admirerFiltersViewModel: AdmirerFiltersViewModel,
                                         admirerDistanceSliderBottomSheetViewModel: AdmirerDistanceSliderBottomSheetViewModel,
                                         admirerDoubleThumbedBottomSheetViewModel: AdmirerDoubleThumbedBottomSheetViewModel,
                                         vm: ApplyFiltersDataCollectingViewModel,
                                         navHostEngine: NavHostEngine
) {
    AppPreview {
        // Each observed value stays null until its LiveData emits, which is why the calls below
        // read them through safe calls.
        val title by vm.getTitle().observeAsState()
        val icon by vm.getIcon().observeAsState()
        val screen by vm.getScreen().observeAsState()
        val loaderIsVisible by vm.getLoaderIsVisible().observeAsState()

        DestinationsNavHost(
            navGraph = NavGraphs.admirerFilters,
            navController = navController,
            engine = navHostEngine
        ) {
            // The sort sheet is not wrapped in LocalScreen, so it has no shared nav bar or loader.
            // Its callback stores the chosen option in both the filters and the likes view models.
            // It then signals a change to the data-collecting view model with a new
            // SortOptionData.
            bottomSheetComposable(AdmirerSortBottomSheetDestination) { AdmirerSortBottomSheet(pref, { preference -> admirerFiltersViewModel.addSortOption(preference); seeWhoLikesMeViewModel.addSortOption(preference); vm.onDataChanged(SortOptionData()); }, admirerFiltersViewModel, vm) }
            bottomSheetComposable(AdmirerDistanceSliderBottomSheetDestination) {
                // A null title or icon here falls back to the defaults in LocalNavBar.
                LocalScreen(title?.value, icon?.value, vm, loaderIsVisible?.value) {
                    // This sheet also receives the double-thumbed and likes view models, and the
                    // range sheet below receives the distance view model, so each slider can reach
                    // the other's state.
                    AdmirerDistanceSliderBottomSheet(
                        admirerDistanceSliderBottomSheetViewModel,
                        admirerDoubleThumbedBottomSheetViewModel = admirerDoubleThumbedBottomSheetViewModel,
                        dataCollectingViewModel = vm,
                        seeWhoLikesMeViewModel = seeWhoLikesMeViewModel
                    )
                }
            }
            bottomSheetComposable(AdmirerDoubleThumbedSliderBottomSheetDestination) {
                LocalScreen(title?.value, icon?.value, vm, loaderIsVisible?.value) {
                    AdmirerDoubleThumbedSliderBottomSheet(
                        admirerDoubleThumbedBottomSheetViewModel,
                        admirerDistanceSliderBottomSheetViewModel = admirerDistanceSliderBottomSheetViewModel,
                        dataCollectingViewModel = vm
                    )
                }
            }
        }
    }
}

/**
 * Stacks the nav bar above the content and puts the loader in the same Box as the content, so the
 * loader can cover it.
 */
@Composable
private fun LocalScreen(
    titleId: Int?,
    iconId: Int?,
    vm: ApplyFiltersDataCollectingViewModel,
    loaderIsVisible: Boolean?,
    screen: @Composable () -> Unit
) {
    Column {
        LocalNavBar(titleId, iconId, vm)
        Box {
            screen()
            // Drawn after screen(), so it sits on top of the content; a null flag counts as
            // hidden.
            if (loaderIsVisible == true) LottieLoader(AppTheme.colors.background, Modifier
                .wrapContentHeight()
                .fillMaxWidth())
        }
    }
}

@Composable
private fun LocalNavBar(titleId: Int?, iconId: Int?, vm: ApplyFiltersDataCollectingViewModel) {
    // Back calls the view model's optional callback, and when none is set pressing back does
    // nothing. Missing ids fall back to a fixed icon and title resource.
    NavBar(
        item = NavBarItem(
            iconId ?: R.drawable.ic_profile_icon_age,
            titleId ?: R.string.traits_height,
            onBack = { vm.onDataCollectionBackPressedAlternative?.invoke() },
            type = NavBarType.APPLY_FILTERS_DATA_COLLECTION,
            onBackType = OnBackType.RIGHT,
            titleType = TitleType.CENTERED
        )
    )
}
