/*
 * Composable that shows the data collection bottom sheet using the view model instances the
 * fragment already holds, so the sheet works on the same state as the fragment. It reads five view
 * models from the fragment and forwards them to DataCollectionBottomSheet, together with the
 * navigation controller and engine.
 */
package com.prilaren.editProfile.personalInformation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.prilaren.editProfile.personalInformation.dataCollection.DataCollectionBottomSheet
import com.prilaren.onboarding.birthdate.BirthdateViewModel
import com.prilaren.newOnboardingV2.height.HeightViewModel
import com.prilaren.newOnboardingV2.list.SelectableListViewModel
import com.prilaren.newOnboardingV2.slider.SliderViewModel
import com.prilaren.editProfile.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.ramcosta.composedestinations.spec.NavHostEngine

/**
 * Bottom sheet contains height, birthdate, sliders and selectable lists
 */
@Composable
private fun PreviewDataCollectionSheet(
    fragment : PersonalInfoFragment,
    navController : NavHostController,
    navHostEngine: NavHostEngine
) {
    val dataCollectionViewModel: PersonalInfoDataCollectingViewModel = fragment.dataCollectionViewModel
    val heightViewModel: HeightViewModel = fragment.heightViewModel
    val birthdateViewModel: BirthdateViewModel = fragment.birthdateViewModel
    val sliderViewModel: SliderViewModel = fragment.sliderViewModel
    val selectableListViewModel: SelectableListViewModel = fragment.selectableListViewModel
    // navHostEngine is passed positionally after named arguments, so Kotlin requires each named
    // argument to sit in its declared parameter position; reordering them breaks the call.
    DataCollectionBottomSheet(
        navController,
        heightViewModel = heightViewModel,
        birthdateViewModel = birthdateViewModel,
        sliderViewModel = sliderViewModel,
        selectableListViewModel = selectableListViewModel,
        vm = dataCollectionViewModel,
        navHostEngine
    )
}
