/*
 * Shows a bottom sheet with three sort choices kept in SharedPreferences under
 * "selected_sort_option". Each button writes its choice straight away and moves the highlight with
 * three local flags. Closing happens through the nav bar's back action or through the view model's
 * alternative back hook, and both call onBack. onBack compares the option that getSortOption
 * derives from the preferences with the option observed from the filters view model. It tracks
 * analytics and runs the completion only when they differ, then hides the sheet through
 * addShowBottomSheet(false).
 */
package com.prilaren.preferences.dataCollection.sort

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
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
import com.prilaren.getSortOption
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.preferences.admirerFilters.AdmirerFiltersViewModel
import com.prilaren.preferences.dataCollection.ApplyFiltersDataCollectingViewModel

@AdmirerFiltersNavGraph
@Composable
fun AdmirerSortBottomSheet(
	pref: SharedPreferences,
	sortOptionCompletion: (AdmirerSortOption) -> Unit,
	admirerFiltersViewModel: AdmirerFiltersViewModel,
	vm: ApplyFiltersDataCollectingViewModel,
) {
	Surface(
		shape = AppTheme.shapes.topRoundedCornersCard
	) {
		Column(
			modifier = Modifier.padding(
				bottom = AppTheme.spaces.xxL
			),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Stays null until the filters view model's LiveData emits, so every close path falls
			// back to DISTANCE as the option to compare against.
			val sortOption = admirerFiltersViewModel.getSortOption().observeAsState()

			// Keyed on Unit, so the hook is installed once when the sheet enters composition and
			// not on each recomposition. The lambda reads sortOption when it is called, so it sees
			// the latest observed value.
			LaunchedEffect(Unit) {
				vm.onDataCollectionBackPressedAlternative = {
					onBack(vm, sortOption.value?.value ?: AdmirerSortOption.DISTANCE, pref, sortOptionCompletion)
				}
			}

			// The hook is cleared before onBack runs, so the alternative back handler cannot
			// repeat the analytics event and the completion for a close that has already been
			// handled.
			val barItem = NavBarItem(
				titleId = R.string.likes_tab_profile_sorting_order,
				type = NavBarType.SORT_OPTIONS,
				onBack = {
					// Avoid triggering once again
					vm.onDataCollectionBackPressedAlternative = { }

					onBack(vm, sortOption.value?.value ?: AdmirerSortOption.DISTANCE, pref, sortOptionCompletion)
				}, onBackType = OnBackType.RIGHT
			)
			NavBar(barItem)

			// Read again on each recomposition, but only the first read reaches the remembered
			// flags below. A missing key counts as "DISTANCE". A stored string that matches none
			// of the three names leaves no button highlighted.
			val currentSelectedOption = pref.getString("selected_sort_option", "DISTANCE")
			// The three flags are kept exclusive by hand: each button's click sets its own flag
			// true and the other two false.
			val firstOptionSelected = remember { mutableStateOf(currentSelectedOption == "DISTANCE") }
			val secondOptionSelected = remember { mutableStateOf(currentSelectedOption == "RECENTLY_LIKED") }
			val thirdOptionSelected = remember { mutableStateOf(currentSelectedOption == "RECENTLY_ONLINE") }

			// apply() updates the in-memory preferences at once and writes to disk later, so a
			// getSortOption call made when the sheet closes already sees the new choice.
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
					.padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL)
					.height(50.dp),
				colors = ButtonDefaults.buttonColors(
					backgroundColor = if (firstOptionSelected.value) AppTheme.colors.transparentPrimary
					else AppTheme.colors.background
				),
				shape = AppTheme.shapes.button,
				border = BorderStroke(
					1.dp,
					if (firstOptionSelected.value) AppTheme.colors.primary
					else AppTheme.colors.textDisabled
				)
			) {
				Text(
					text = stringResource(AdmirerSortOption.DISTANCE.title),
					color = if (firstOptionSelected.value) AppTheme.colors.primary
					else AppTheme.colors.textDisabled,
					style = AppTheme.typography.subtitle3
				)
			}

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
				colors = ButtonDefaults.buttonColors(
					backgroundColor = if (secondOptionSelected.value) AppTheme.colors.transparentPrimary
					else AppTheme.colors.background
				),
				shape = AppTheme.shapes.button,
				border = BorderStroke(
					1.dp,
					if (secondOptionSelected.value) AppTheme.colors.primary
					else AppTheme.colors.textDisabled
				)
			) {
				Text(
					text = stringResource(AdmirerSortOption.RECENTLY_LIKED.title),
					color = if (secondOptionSelected.value) AppTheme.colors.primary
					else AppTheme.colors.textDisabled,
					style = AppTheme.typography.subtitle3
				)
			}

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
				colors = ButtonDefaults.buttonColors(
					backgroundColor = if (thirdOptionSelected.value) AppTheme.colors.transparentPrimary
					else AppTheme.colors.background
				),
				shape = AppTheme.shapes.button,
				border = BorderStroke(
					1.dp,
					if (thirdOptionSelected.value) AppTheme.colors.primary
					else AppTheme.colors.textDisabled
				)
			) {
				Text(
					text = stringResource(AdmirerSortOption.RECENTLY_ONLINE.title),
					color = if (thirdOptionSelected.value) AppTheme.colors.primary
					else AppTheme.colors.textDisabled,
					style = AppTheme.typography.subtitle3
				)
			}
		}
	}
}

/**
 * Reports a change only. For example, if the observed option is DISTANCE and the user tapped
 * RECENTLY_ONLINE, the preference now yields RECENTLY_ONLINE, the two differ, and the event and
 * callback fire. Tapping DISTANCE again, or nothing at all, makes them equal and nothing happens.
 */
private fun updateSortOption(
	currentSortOption: AdmirerSortOption,
	pref: SharedPreferences,
	updateSortOption: (AdmirerSortOption) -> Unit,
) {
	val sortOption = getSortOption(pref)

	if (currentSortOption != sortOption) {
		// Sends the chosen option's patchPath, not the enum name, as the event property, and sends
		// it only to the Firebase tracker.
		Analytics.track(
			"did_close_admirer_sort_menu",
			mapOf(
				Pair("selected_sort_option", sortOption.patchPath)
			), AnalyticsTrackerSelector.FIREBASE
		)
		updateSortOption(sortOption)
	}
}


/**
 * Shared close routine for both back paths. It reports any changed choice before it hides the
 * sheet.
 */
internal fun onBack(
	vm: ApplyFiltersDataCollectingViewModel,
	currentSortOption: AdmirerSortOption,
	pref: SharedPreferences,
	updateSortOption: (AdmirerSortOption) -> Unit
) {
	// The three-argument call resolves to the private function above, since the parameter with the
	// same name takes one argument; that parameter is passed on as the callback.
	updateSortOption(currentSortOption, pref, updateSortOption)
	vm.addShowBottomSheet(false)
}
