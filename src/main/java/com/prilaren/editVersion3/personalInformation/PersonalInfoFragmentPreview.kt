/*
 * Renders the personal information screen for a fragment that owns the view models, the navigation
 * callbacks and the sheet fields. The observed loader flag picks between a nav bar with a loading
 * animation and the full screen. The full screen shows the list and creates a modal bottom sheet.
 * Its coroutine scope, sheet state and nav controller are written back onto the fragment so the
 * fragment's methods can drive the sheet. Keyed effects pass error and data changes from the data
 * collection view model to helper objects, and both dialogs are composed on every pass of the full
 * screen.
 */
package com.prilaren.editVersion3.personalInformation

import androidx.compose.animation.ExperimentalAnimationApi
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
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prilaren.composables.Dialog
import com.prilaren.composables.BottomSheetLayoutWithDestinations
import com.prilaren.composables.LottieLoader
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine

class PersonalInfoFragmentPreview(
    private val fragment: PersonalInfoFragment
) {
    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        val isVisible = fragment.personalInfoViewModel.getLoaderIsVisible().observeAsState()
        // A null state or a null inner value counts as not visible, so the full screen shows until
        // the loader flag is true.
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
                    // A missing list becomes an empty list, so the list composable always receives
                    // a non-null value.
                    val list =
                        fragment.personalInfoViewModel.getList().observeAsState().value?.value
                            ?: emptyList<ComposeCommonComponentListItem>()
                    fragment.LocalList(list)
                }

                val coroutineScope = rememberCoroutineScope()
                // This is reassigned on each recomposition with the same remembered scope.
                // Switching to the loader and back cancels that scope and stores a new one.
                fragment.coroutineScope = coroutineScope
                // Half-expanded is both skipped and refused by confirmValueChange, so the sheet
                // only moves between hidden and expanded. This must be assigned before the
                // navigator below reads it.
                fragment.modalSheetState =
                    rememberModalBottomSheetState(
                        initialValue = ModalBottomSheetValue.Hidden,
                        confirmValueChange = { value -> value != ModalBottomSheetValue.HalfExpanded },
                        skipHalfExpanded = true
                    )
                // Once the sheet settles Hidden, the data collector's back action runs and the
                // sheet flag is cleared.
                LaunchedEffect(fragment.modalSheetState.currentValue) {
                    fragment.handleModalSheetHidden()
                }

                val showBottomSheet = fragment.personalInfoViewModel.getShowBottomSheet()
                    .observeAsState()
                val showBottomSheetModifyValue =
                    fragment.dataCollectionViewModel.getShowBottomSheet()
                        .observeAsState()
                // Keyed on the inner value, so the fragment closes the sheet only when that value
                // turns false.
                LaunchedEffect(showBottomSheetModifyValue.value?.value) {
                    fragment.closeDataCollectionSheetIfDismissed(showBottomSheetModifyValue)
                }
                // The navigator and nav controller stay composed only while this flag is true.
                // When the flag turns false they leave composition, but the fragment field still
                // holds the last controller.
                if (showBottomSheet.value?.value == true) {

                    val engine = rememberAnimatedNavHostEngine(Alignment.BottomCenter)

                    // Because this is remembered, the navigator keeps the first sheet state it
                    // received. That stays correct only because the sheet state is remembered too.
                    val bottomSheetNavigator = remember { BottomSheetNavigator(fragment.modalSheetState) }
                    fragment.bottomSheetNavController = rememberNavController(bottomSheetNavigator)

                    fragment.bottomSheetNavController?.let {
                        BottomSheetLayoutWithDestinations(
                            modifier = Modifier,
                            bottomSheetNavigator = bottomSheetNavigator,
                            content = { _ ->
                                fragment.PersonalInfoDataCollectionContent(it, engine)
                            }
                        )
                    }
                }

                val error = fragment.dataCollectionViewModel.getError().observeAsState().value?.value
                // Keys are compared by equality, so an equal error value arriving again does not
                // show a second dialog.
                LaunchedEffect(error) {
                    // This effect also runs on first composition, when the error may still be
                    // null. It runs again each time this branch re-enters after the loader.
                    ErrorDialogPreview(error, fragment)()
                }
                val data = fragment.dataCollectionViewModel.getData().observeAsState().value?.value

                LaunchedEffect(data) {
                    // Keying works as for the error: a different data value runs the helper again,
                    // and an equal one does not.
                    DataChangePreview(data, fragment)()
                }

                // The dialog is composed on every pass, and whether anything appears depends on
                // the dialog state that is passed in.
                Dialog(fragment.personalInfoViewModel.getDialog(), fragment.personalInfoViewModel::addDialog)

                //birthdate dialog
                Dialog(fragment.birthdateViewModel.dialog, fragment.birthdateViewModel::addDialog)
            }
        }
    }
}
