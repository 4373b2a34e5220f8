/*
 * Draws the selectable-list step and starts its side effects. Setup and back-completion effects
 * each run once when the composable enters composition. A third effect restarts whenever the
 * observed continue-enabled flag changes. The list appears only while shouldSetValue holds true,
 * built from the screen's options and the view model's selected positions.
 */
package com.prilaren.newOnboardingV2.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.prilaren.composables.Dialog
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingFlow

@Composable
fun SelectableListScreenContent(vm: SelectableListViewModel,
                                screen: ProfileScreen,
                                onboardingViewModel: OnboardingFlow?,
                                helper: DataCollectionHelper,
                                dataCollector: PersonalInfoDataCollectingViewModel?
) {
    // Keyed on Unit, so setup runs once on entry rather than on every recomposition.
    LaunchedEffect(Unit) {
        ScreenSetupEffect(screen, onboardingViewModel, vm, helper)()
    }
    val continueEnabled = vm.continueButtonEnabled.observeAsState()

    // Keyed on the unwrapped flag, so this effect is cancelled and relaunched each time the flag
    // changes; a missing state gives a null key.
    LaunchedEffect(continueEnabled.value?.value) {
        ContinueButtonStateEffect(onboardingViewModel, continueEnabled, screen, vm)()
    }

    LaunchedEffect(Unit) {
        BackCompletionEffect(dataCollector, vm, onboardingViewModel, helper)()
    }

    val setValue by vm.shouldSetValue.observeAsState()

    // A null or false value renders nothing, so the list stays hidden until the view model
    // supplies true.
    if (setValue?.value == true) {
        val constraintsValue by vm.value.observeAsState()

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = AppTheme.spaces.xxL, end = AppTheme.spaces.xxL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Null options or null selected positions fall back to empty lists.
                LocalList(
                    screen = screen, helper = helper, data = SelectableListData(
                        listOfTitleStringIds = screen.onboardingOptions.orEmpty().toMutableList(),
                        listOfPositionsThatShouldBeSelected = constraintsValue?.value.orEmpty().toMutableList(),
                        listType = screen.listType
                    ), onboardingViewModel = onboardingViewModel, vm = vm
                )
            }
            // As the last child of the Box, the dialog is drawn on top of the list column.
            Dialog(vm.dialog, vm::addDialog)
        }
    }
}
