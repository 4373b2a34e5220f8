/*
 * Hosts the main activity's modal bottom sheet in a full-screen transparent overlay. On each
 * composition it writes its coroutine scope, sheet state and bottom-sheet nav controller back onto
 * the activity, so activity code reaches the sheet through those fields. The sheet's nav host is
 * composed only while the view model's flag is true. The activity's bottom-sheet effects and the
 * boost purchasing dialog are composed every time.
 */
package com.prilaren.main

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prilaren.composables.Dialog
import com.prilaren.composables.BottomSheetLayoutWithDestinations
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine

private class NewMainActivityBottomSheetContent(private val activity: NewMainActivity) {

    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopStart
        ) {

            // The live data holds a state object; its inner value is the visibility flag.
            val showBottomSheet = activity.vm.getShowBottomSheet().observeAsState().value?.value ?: false


            val coroutineScope = rememberCoroutineScope()

            // Set on the activity so its code can launch coroutines that are cancelled when this
            // composable leaves composition.
            activity.coroutineScope = coroutineScope

            // The remembered state starts hidden, and skipHalfExpanded makes it move only between
            // hidden and fully expanded.
            activity.modalSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                confirmValueChange = ModalSheetNotHalfExpanded,
                skipHalfExpanded = true
            )
            if (showBottomSheet) {
                // Keyed on the settled sheet value, so observeModalSheetState reruns after each change
                // such as Hidden to Expanded. It is cancelled once the flag turns false.
                LaunchedEffect(activity.modalSheetState.currentValue) {
                    observeModalSheetState(activity)
                }


                Column {

                    // Takes all the spare height, which pushes the nav host to the bottom of the
                    // column.
                    Spacer(modifier = Modifier.weight(1f))

                    val engine = rememberAnimatedNavHostEngine(navHostContentAlignment = Alignment.BottomCenter)


                    // Remembered so the navigator bound to the sheet state survives recomposition;
                    // it is rebuilt only when this branch re-enters composition.
                    val bottomSheetNavigator = remember {
                        BottomSheetNavigator(sheetState = activity.modalSheetState)
                    }
                    activity.bottomSheetNavController = rememberNavController(bottomSheetNavigator)
                    activity.bottomSheetNavController?.let {
                        BottomSheetLayoutWithDestinations(
                            Modifier,
                            bottomSheetNavigator
                        ) {
                            MainNavHostContent(engine, it, activity).Content()
                        }
                    }

                }
            }


            activity.HandleBottomSheetLaunchedEffects()


            // Composed last, so it draws above the sheet inside the Box.
            Dialog(
                dialogObj = activity.boostPurchasingViewModel.dialog,
                setDialog = BoostPurchasingDialogCallback(activity.boostPurchasingViewModel)
            )
        }
    }
}

/** The boost sheets' host that the activity's compose bottom sheet draws. */
@Composable
internal fun SetupComposeBottomSheetContent(activity: NewMainActivity) = NewMainActivityBottomSheetContent(activity).invoke()
