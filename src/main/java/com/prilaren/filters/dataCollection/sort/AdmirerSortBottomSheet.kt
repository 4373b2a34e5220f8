/*
 * Shows a bottom sheet where the user picks one of three admirer sort orders, saving each tap
 * straight to SharedPreferences under "selected_sort_option" and highlighting the chosen button.
 * The options are compared with the view model's current sort option only when the sheet closes,
 * either from the nav bar's back button or from the alternative back handler registered with the
 * data collector. Both paths go through onBack, which runs updateSortOption and then asks the data
 * collector to hide the sheet. A changed option is reported to analytics and passed to the
 * completion callback; an unchanged one produces neither.
 */
package com.prilaren.filters.dataCollection.sort

import android.content.SharedPreferences
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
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
import com.prilaren.composables.NavBar
import com.prilaren.composables.NavBarItem
import com.prilaren.composables.NavBarType
import com.prilaren.composables.OnBackType
import com.prilaren.composables.navGraphs.AdmirerFiltersNavGraph
import com.prilaren.dataobjects.AdmirerSortOption
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.filters.dataCollection.dataCollector.FiltersDataCollector
import com.prilaren.getSortOption
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme

/**
 * The three buttons never call sortOptionCompletion themselves; it is reached only through onBack,
 * so the caller learns of a new choice only after the sheet is dismissed.
 */
@AdmirerFiltersNavGraph
@Composable
fun AdmirerSortBottomSheet(
    pref: SharedPreferences,
    sortOptionCompletion: (AdmirerSortOption) -> Unit,
    admirerFiltersViewModel: AdmirerFiltersViewModel,
    vm: FiltersDataCollector
) {
    Surface(
        shape = AppTheme.shapes.topRoundedCornersCard
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = AppTheme.spaces.xxL),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This State is read inside the back lambdas at the moment they run, not when they are
            // created, so they see the latest observed value.
            val currentSortOption = admirerFiltersViewModel.getSortOption().observeAsState()

            // Keyed on Unit, so the handler is registered once when the sheet enters composition
            // and is not re-registered on recomposition.
            LaunchedEffect(Unit) {

                /**
                 * If we go back from this screen, we verify if the sort option has been modified meanwhile.
                 * If it has, we track this event
                 */
                vm.onDataCollectionBackPressedAlternative = {
                    // If nothing has been observed yet or the chain yields null, DISTANCE is used
                    // as the baseline, so a saved DISTANCE then counts as unchanged.
                    val sortOption = currentSortOption.value?.value ?: AdmirerSortOption.DISTANCE
                    onBack(vm, sortOption, pref, sortOptionCompletion)
                }
            }

            // The nav bar's back click first replaces the registered alternative handler with a
            // no-op and then runs the same onBack path itself.
            NavBar(
                item = NavBarItem(
                    onBack = {
                        vm.onDataCollectionBackPressedAlternative = { /* no-op */ }
                        val sortOption = currentSortOption.value?.value ?: AdmirerSortOption.DISTANCE
                        onBack(vm, sortOption, pref, sortOptionCompletion)
                    },
                    titleId = R.string.likes_tab_profile_sorting_order,
                    onBackType = OnBackType.RIGHT,
                    type = NavBarType.SORT_OPTIONS
                )
            )

            // The stored string is read on every recomposition, but the flags below are seeded
            // from it only once because remember has no keys; afterwards the click handlers keep
            // them in sync. A missing key reads as "DISTANCE".
            val selectedSortOption = pref.getString("selected_sort_option", "DISTANCE")
            // Example: a stored "RECENTLY_LIKED" leaves only secondOptionSelected true. A stored
            // string matching none of the three literals leaves no button highlighted.
            val firstOptionSelected = remember { mutableStateOf(selectedSortOption == "DISTANCE")}
            val secondOptionSelected = remember{mutableStateOf(selectedSortOption == "RECENTLY_LIKED")}
            val thirdOptionSelected = remember{mutableStateOf(selectedSortOption == "RECENTLY_ONLINE")}

            // Each onClick writes one literal that must match the comparisons above, then sets
            // exactly one flag true and the other two false, so only one button appears selected.
            OutlinedButton(
                onClick = {
                    val editor = pref.edit()
                    editor.putString("selected_sort_option", "DISTANCE")
                    editor.apply()
                    firstOptionSelected.value = true
                    secondOptionSelected.value = false
                    thirdOptionSelected.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.spaces.xxL,
                        end = AppTheme.spaces.xxL
                    )
                    .height(50.dp),
                shape = AppTheme.shapes.button,
                border = BorderStroke(
                    width = 1.dp,
                    color = if(firstOptionSelected.value) AppTheme.colors.primary else AppTheme.colors.textDisabled

                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if(firstOptionSelected.value) {
                        // A selected button gets the translucent primary fill, and the border and
                        // text below switch to primary; unselected buttons use the background
                        // colour with disabled-coloured border and text.
                        AppTheme.colors.transparentPrimary}
                    else{
                        AppTheme.colors.background
                    }
                )
            ) {
                Text(
                    text = stringResource(id = AdmirerSortOption.DISTANCE.title),
                    color = if(firstOptionSelected.value){
                        AppTheme.colors.primary
                    }
                    else{
                        AppTheme.colors.textDisabled},
                    style = AppTheme.typography.subtitle3
                )
            }
            // Same pattern as the first button, storing "RECENTLY_LIKED"; the extra top padding
            // separates it from the button above.
            OutlinedButton(
                onClick = {
                    val editor = pref.edit()
                    editor.putString("selected_sort_option", "RECENTLY_LIKED")
                    editor.apply()
                    firstOptionSelected.value = false
                    secondOptionSelected.value = true
                    thirdOptionSelected.value = false
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.spaces.xxL,
                        top = AppTheme.spaces.medium,
                        end = AppTheme.spaces.xxL
                    )
                    .height(50.dp),
                shape = AppTheme.shapes.button,
                border = BorderStroke(
                    width = 1.dp,
                    color = if(secondOptionSelected.value) AppTheme.colors.primary else AppTheme.colors.textDisabled

                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if(secondOptionSelected.value) {
                        AppTheme.colors.transparentPrimary}
                    else{
                        AppTheme.colors.background
                    }
                )
            ){
                Text(
                    text = stringResource(id = AdmirerSortOption.RECENTLY_LIKED.title),
                    color = if(secondOptionSelected.value){
                        AppTheme.colors.primary} else{
                        AppTheme.colors.textDisabled},
                    style = AppTheme.typography.subtitle3
                )
            }
            // Same pattern, storing "RECENTLY_ONLINE"; its bottom padding adds space under the
            // last button.
            OutlinedButton(
                onClick = {
                    val editor = pref.edit()
                    editor.putString("selected_sort_option", "RECENTLY_ONLINE")
                    editor.apply()
                    firstOptionSelected.value = false
                    secondOptionSelected.value = false
                    thirdOptionSelected.value = true
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.spaces.xxL,
                        top = AppTheme.spaces.medium,
                        end = AppTheme.spaces.xxL,
                        bottom = AppTheme.spaces.large
                    )
                    .height(50.dp),
                shape = AppTheme.shapes.button,
                border = BorderStroke(
                    width = 1.dp,
                    color = if(thirdOptionSelected.value) AppTheme.colors.primary else AppTheme.colors.textDisabled

                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if(thirdOptionSelected.value) {
                        AppTheme.colors.transparentPrimary}
                    else{
                        AppTheme.colors.background
                    }
                )
            ){
                Text(
                    text = stringResource(id = AdmirerSortOption.RECENTLY_ONLINE.title),
                    color = if(thirdOptionSelected.value){
                        AppTheme.colors.primary} else{
                        AppTheme.colors.textDisabled},
                    style = AppTheme.typography.subtitle3
                )
            }
        }
    }
}

/**
 * The updateSortOption parameter is the caller's completion callback and is called with one
 * argument here; it is a different function from this three-argument one.
 */
private fun updateSortOption(currentSortOption: AdmirerSortOption, pref: SharedPreferences, updateSortOption: (AdmirerSortOption) -> Unit) {
    /**
     * If the sort option has been modified, we track this event
     */
    val sortOption = getSortOption(pref)

    // The stored choice is compared against the view-model value passed in. Example: the view
    // model holds DISTANCE and the user tapped the third button; if getSortOption(pref) returns a
    // different option, the event is tracked and the callback runs. Reopening and closing without
    // a change does neither.
    if (currentSortOption != sortOption) {
        // The stored option's patchPath is sent as the event property, and it goes only to the
        // Firebase tracker.
        Analytics.track("did_close_admirer_sort_menu", mapOf("selected_sort_option" to sortOption.patchPath), AnalyticsTrackerSelector.FIREBASE)
        // The callback gets the option read from preferences, not the view-model value it was
        // compared with.
        updateSortOption(sortOption)
    }
}

/**
 * Both back paths call this, so the compare-and-report step and the hiding of the sheet always
 * happen together and in this order.
 */
fun onBack(vm: FiltersDataCollector, currentSortOption: AdmirerSortOption, pref: SharedPreferences, updateSortOption: (AdmirerSortOption) -> Unit) {
    // Kotlin resolves this three-argument call to the private top-level function, because the
    // function-typed parameter of the same name takes only one argument.
    updateSortOption(currentSortOption, pref, updateSortOption)
    // Hiding the sheet comes after the update, so the callback has already received any new option
    // when the sheet is asked to close.
    vm.addShowBottomSheet(false)
}
