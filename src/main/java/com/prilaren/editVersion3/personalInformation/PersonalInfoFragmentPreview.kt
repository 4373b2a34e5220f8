package com.prilaren.editVersion3.personalInformation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.prilaren.composables.Dialog
import com.prilaren.composables.BottomSheetLayoutWithDestinations
import com.prilaren.composables.LottieLoader
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.PInfo
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.dependency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke

/**
 * Renders the fragment's screen and writes the sheet state, coroutine scope and sheet nav
 * controller back into the fragment so its other methods can drive the sheet.
 */
class PersonalInfoFragmentPreview(
    private val fragment: PersonalInfoFragment
) {
    @Composable
    operator fun invoke() {
        val isVisible = fragment.personalInfoViewModel.getLoaderIsVisible().observeAsState()
        // While the loader is visible only the nav bar and loader are composed. The sheet state,
        // effects and dialogs below do not exist in that branch.
        if (isVisible.value?.value == true) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.fillMaxSize()
            ) {
                fragment.LocalNavBar()
                LottieLoader()
            }
        } else {

            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.fillMaxSize()
                ) {
                    fragment.LocalNavBar()
                    val list =
                        fragment.personalInfoViewModel.getList().observeAsState().value?.value
                            ?: emptyList<ComposeCommonComponentListItem>()
                    fragment.LocalList(list)
                }

                val coroutineScope = rememberCoroutineScope()
                // Reassigned on every recomposition. The remembered scope and sheet state keep the
                // same instance while this branch stays composed.
                fragment.coroutineScope = coroutineScope
                // The sheet may only be Hidden or Expanded. A change to HalfExpanded is refused.
                fragment.modalSheetState =
                    rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Hidden,
                        confirmValueChange = { value -> value != ModalBottomSheetValue.HalfExpanded },
                        skipHalfExpanded = true
                    )
                // Ordinal 0 is Hidden. When the settled value is Hidden but a different target is
                // pending, both view models' sheet flags are cleared on the main dispatcher.
                LaunchedEffect(fragment.modalSheetState.currentValue) {
                    if (fragment.modalSheetState.currentValue.ordinal == 0 && !fragment.modalSheetState.targetValue.ordinal.equals(
                            0
                        )
                    ) {
                        Dispatchers.Main {
                            fragment.personalInfoViewModel.hideBottomSheet()
                            fragment.dataCollectionViewModel.hideBottomSheet()
                        }
                    }
                }

                val showBottomSheet = fragment.personalInfoViewModel.getShowBottomSheet()
                    .observeAsState()
                val showBottomSheetModifyValue =
                    fragment.dataCollectionViewModel.getShowBottomSheet()
                        .observeAsState()
                // Keyed on the inner value, so the fragment is asked to open the sheet only when
                // that value changes.
                LaunchedEffect(showBottomSheetModifyValue.value?.value) {
                    showBottomSheetModifyValue.value?.let { it1 -> fragment.modalBottomSheet(it1) }
                }
                // The nav host exists only while the flag is true. It shares modalSheetState with
                // the fragment, so navigation and manual sheet calls move the same sheet.
                if (showBottomSheet.value?.value == true) {

                    val engine = rememberAnimatedNavHostEngine(Alignment.BottomCenter)

                    // Remembered so the navigator wraps one sheet state across recompositions.
                    val bottomSheetNavigator = remember { BottomSheetNavigator(fragment.modalSheetState) }
                    fragment.bottomSheetNavController = rememberNavController(bottomSheetNavigator)

                    fragment.bottomSheetNavController?.let {
                        BottomSheetLayoutWithDestinations(
                            modifier = Modifier,
                            bottomSheetNavigator = bottomSheetNavigator,
                            content = {

                                DestinationsNavHost(navGraph = NavGraphs.bottomSheet,
                                    engine = engine, dependenciesContainerBuilder = {
                                        dependency(it)
                                        dependency(PersonalInfoDestination) {
                                            fragment.personalInfoViewModel
                                        }
                                        dependency(DataCollectionDestination) {
                                            fragment.dataCollectionViewModel
                                        }
                                    }, navController = it
                                )

                            }
                        )
                    }
                }

                val error = fragment.dataCollectionViewModel.getError().observeAsState().value?.value
                // Keys are compared by equality, so an equal error value arriving again does not
                // show a second snackbar.
                LaunchedEffect(error) {
                    if (error != null) {
                        when (error) {
                            is Error.ResponseMessage -> {
                                fragment.startSnackBar(error.message)
                            }

                            is Error.Server -> {
                                fragment.startErrorSnackBar()
                            }
                            is Error.NetworkUnAvailable -> {
                                fragment.startSnackBar(
                                    "Network Unavailable, \n please make sure device is connected to a network"
                                )
                            }
                        }
                    }
                }
                val data = fragment.dataCollectionViewModel.getData().observeAsState().value?.value

                LaunchedEffect(data) {
                    if (data != null) {
                        when (data) {
                            is PInfo -> {

                                // Skipped entirely when adapter is null. Missing indices fall back
                                // to 0, so the first item is updated.
                                fragment.adapter?.updateItem(
                                    fragment.adapter?.curIndex ?: 0,
                                    fragment.adapter?.curPosition ?: 0,
                                    data.data
                                )
                                // Selections are cleared only after the item has been written
                                // back.
                                fragment.personalInfoViewModel.clearSelections()
                            }
                        }
                    }
                }

                fragment.personalInfoViewModel.getDialog().Dialog(fragment.personalInfoViewModel::dismiss)

                //birthdate dialog
                fragment.birthdateViewModel.dialog.Dialog(fragment.birthdateViewModel::dismissBirthdate)
            }
        }
    }
}
