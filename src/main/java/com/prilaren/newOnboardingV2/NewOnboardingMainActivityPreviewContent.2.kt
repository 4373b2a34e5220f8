package com.prilaren.newOnboardingV2

import android.view.WindowManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.prilaren.NavGraphs
import com.prilaren.composables.Dialog
import com.prilaren.composables.LottieLoader
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine

class NewOnboardingMainActivityPreviewContent(
    private val activity: NewOnboardingMainActivity,
    private val loaderIsVisible: State<MutableState<Boolean>>) {

    @Composable
    operator fun invoke(it: PaddingValues) {

        val navigationEngine = rememberAnimatedNavHostEngine()

        // rememberNavController returns the same instance across recompositions. The activity
        // field and the view model are reassigned on every recomposition but keep pointing at one
        // controller.
        activity.composeNavController = rememberNavController()

        activity.onboardingViewModel.setNavController(activity.composeNavController)

        // Adds 20dp to the bottom inset from the scaffold padding. For example, a 48dp inset gives
        // 68dp of bottom padding.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = it.calculateBottomPadding() + 20.dp),
        ) {

            // The activity field is nullable. It was assigned just above, so the nav host is
            // always shown here.
            activity.composeNavController?.let { navController ->
                DestinationsNavHost(
                    navGraph = NavGraphs.onboarding,
                    modifier = Modifier.fillMaxSize(),
                    engine = navigationEngine,
                    navController = navController,
                    manualComposableCallsBuilder = NewOnboardingNavigationHandler(activity),
                )
            }

            // The outer State or inner value may be null; only an explicit true shows the loader.
            // It is declared after the nav host, so it draws on top of it.
            if (loaderIsVisible.value?.value == true) {
                LottieLoader(color = AppTheme.colors.background)
            }

            // As the last child of the Box, the dialog draws above both the nav host and the
            // loader.
            Dialog(activity.onboardingViewModel.dialog) { dialog ->
                NewOnboardingDialogDismissHandler(activity.onboardingViewModel).onDismiss(dialog)
            }
        }

        // Обработчики событий
        activity.onboardingViewModel.error.observeAsState().value?.value.let { error ->
            LaunchedEffect(key1 = error, block = { handleError(error, activity) })
        }

        // Keyed on the wrapped value, so the handler reruns only when that value changes. The same
        // value emitted twice in a row does not rerun it. The same holds for the effects below.
        activity.onboardingViewModel.onNewUserFlowFinish.observeAsState().let { onNewUserFlowFinish ->
            LaunchedEffect(key1 = onNewUserFlowFinish.value?.value,
                block = { handleNewUserFlowFinish(onNewUserFlowFinish, activity) })
        }

        activity.onboardingViewModel.makeUserCall.observeAsState().let { makeUserCall ->
            LaunchedEffect(key1 = makeUserCall.value?.value,
                block = { handleMakeUserCall(makeUserCall, activity) })
        }

        activity.onboardingViewModel.changeSoftInputModeToAdjustPan.observeAsState().let { onMakeHasChildrenScreenKeyboardNotResizable ->
            LaunchedEffect(key1 = onMakeHasChildrenScreenKeyboardNotResizable.value?.value,
                block = {
                    handleAdjustPan(onMakeHasChildrenScreenKeyboardNotResizable, activity)
                })
        }

        activity.onboardingViewModel.changeSoftInputModeToAdjustResize.observeAsState().let { onMakeScreenKeyboardResizeble ->
            LaunchedEffect(key1 = onMakeScreenKeyboardResizeble.value?.value,
                block = {
                    if (onMakeScreenKeyboardResizeble.value?.value == true) {
                        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                        // Resetting the flag to false changes the effect key, so the effect runs
                        // again. The true-check above then skips it, so the mode is set once per
                        // true event.
                        activity.onboardingViewModel.addChangeSoftInputModeToAdjustResize(false)
                    }
                })
        }


        // Runs once when this content first enters composition. It maps the activity's destination
        // string to a filter type. A null or unlisted string matches no branch, so no destination
        // is handled.
        LaunchedEffect(Unit, block = {
            when (activity.destination) {
                "email" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.EMAIL
                )

                "photo" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.PHOTO
                )

                "gender" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.GENDER
                )

                "birth_date" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.BIRTHDATE
                )

                "first_name" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.FIRST_NAME
                )

                "last_name" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.LAST_NAME
                )

                "has_children" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.HAS_CHILDREN
                )

                "about_you" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.ABOUT_ME
                )

                "church_activity" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.CHURCH_ACTIVITY
                )

                "height" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.HEIGHT
                )

                "relationship_plans" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.RELATIONSHIP_PLANS
                )

                "verify" -> activity.onboardingViewModel.handleDestination(
                    destination = AdvancedFilteringDataTypes.VERIFY_IDENTITY
                )
            }
        })
    }
}
