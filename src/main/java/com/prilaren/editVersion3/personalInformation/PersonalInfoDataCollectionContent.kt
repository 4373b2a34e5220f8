/*
 * Composes the data collection bottom sheet for the personal info fragment, passing the caller's
 * navigation controller and navigation engine through unchanged.
 */
package com.prilaren.editVersion3.personalInformation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionBottomSheet
import com.ramcosta.composedestinations.spec.NavHostEngine

@Composable
internal fun PersonalInfoFragment.PersonalInfoDataCollectionContent(
    navController: NavHostController,
    navHostEngine: NavHostEngine,
) {
    // The sheet gets the fragment's own view model instances, so any state it changes is the same
    // state the fragment holds.
    DataCollectionBottomSheet(
        navController = navController,
        heightViewModel = heightViewModel,
        birthdateViewModel = birthdateViewModel,
        sliderViewModel = sliderViewModel,
        selectableListViewModel = selectableListViewModel,
        vm = dataCollectionViewModel,
        navHostEngine = navHostEngine,
    )
}
