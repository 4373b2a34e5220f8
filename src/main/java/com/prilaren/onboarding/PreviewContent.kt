/*
 * Builds the onboarding UI for the given activity: a scaffold with a top bar, a snackbar bottom
 * bar and a body that hosts the onboarding navigation graph. The body creates a navigation
 * controller, stores it on the activity and passes it to the onboarding view model, so that the
 * view model can move between the destinations registered here. Every destination except birthdate
 * hands off to a helper that takes the activity; birthdate is built inline. The loader, dialogs
 * and the activity's launched effects are drawn after the host and read their state from the
 * activity's view models.
 */
package com.prilaren.onboarding

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.prilaren.NavGraphs
import com.prilaren.composables.Dialog
import com.prilaren.composables.lottieAnim.LottieLoader
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.destinations.AboutYouScreenDestination
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.BirthdateScreenDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.GrantLocationPermissionScreenDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.InterestsScreenDestination
import com.prilaren.destinations.MediaPreviewScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.destinations.UploadPhotoScreenDestination
import com.prilaren.destinations.VerifyIdentityScreenDestination
import com.prilaren.destinations.ViewProfileScreenDestination
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.birthdate.BirthdateScreen
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.manualcomposablecalls.composable

/**
 * Holds no state of its own; everything it shows is read through the activity it wraps, which owns
 * the view models and the navigation controller.
 */
class PreviewContent(private val activity: OnboardingMainActivity) {

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    @Composable
    fun Content() {
        // observeAsState makes the scaffold recompose whenever loaderIsVisible emits. It is null
        // until the first emission, and it is shared by the bottom bar and the loader check below.
        val loaderIsVisibleState = activity.onboardingViewModel.loaderIsVisible.observeAsState()
        Scaffold(
            topBar = {
                ScaffoldTopBar(activity = activity)
            },
            bottomBar = {
                ScaffoldSnackbar(loaderIsVisibleState = loaderIsVisibleState, activity = activity)
            },
            content = { innerPadding ->

                val navHostEngine = rememberAnimatedNavHostEngine()

                activity.composeNavController = rememberNavController()

                activity.onboardingViewModel.navController = activity.composeNavController

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = innerPadding.calculateBottomPadding() + 20.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The content lambda assigns composeNavController on every composition, and
                    // rememberNavController keeps returning the same instance. It is handed to the
                    // view model before the host is built, and let builds the host only while that
                    // nullable property is set.
                    activity.composeNavController?.let {
                        // The trailing block registers manual composable calls, which replace the
                        // generated content for the listed destinations so that each one can get
                        // its dependencies from the activity.
                        DestinationsNavHost(
                            navGraph = NavGraphs.onboarding,
                            modifier = Modifier.fillMaxSize(),
                            engine = navHostEngine,
                            navController = it
                        ) {


                            // Each registration maps one generated destination to a helper that
                            // takes the activity, so a screen's wiring changes in its helper, not
                            // here.
                            composable(EditTextScreenDestination){ editTextDestination(activity = activity) }

                            composable(SelectableListScreenDestination) {
                                    selectableListDestination(activity)
                            }

                            composable(MediaPreviewScreenDestination) {
                                mediaPreviewDestination(activity = activity)
                            }

                            composable(UploadPhotoScreenDestination) {
                                uploadPhotoDestination(activity = activity)
                            }

                            composable(AboutYouScreenDestination) {
                                aboutYouDestination(activity = activity)
                            }

                            composable(VerifyIdentityScreenDestination) {
                                verifyIdentityDestination(activity = activity)
                            }
                            composable(ViewProfileScreenDestination) {
                                viewProfileDestination(activity)
                            }

                            composable(InterestsScreenDestination) {
                                interestsDestination(activity = activity)
                            }

                            composable(BirthdateScreenDestination) {
                                // Uses the view model's currentScreen and falls back to
                                // birthdateScreen when it is null. The same view model is passed
                                // both as the navigation handler and as the data-collection
                                // listener, so the screen reports input and moves on through one
                                // object.
                                BirthdateScreen(
                                    modifier = Modifier.fillMaxSize(),
                                    screen = activity.onboardingViewModel.currentScreen ?: birthdateScreen,
                                    onboardingViewModel = activity.onboardingViewModel,
                                    helper = activity.onboardingViewModel
                                )
                            }

                            composable(SliderScreenDestination) {
                                sliderDestination(activity = activity)
                            }

                            composable(HeightScreenDestination) {
                                heightDestination(activity = activity)
                            }

                            composable(AdditionalInformationScreenDestination) {
                               additionalInformationDestination(activity = activity)
                            }

                            composable(PushNotificationScreenDestination)
                            {
                                pushNotificationDestination(activity = activity)
                            }

                            composable(GrantLocationPermissionScreenDestination){
                                grantLocationPermissionDestination(activity = activity)
                            }
                        }
                    }

                    // Shows the loader only when the emitted wrapper holds true; a null or false
                    // value hides it. It comes after the nav host inside the Box, so it is drawn
                    // on top of the current destination.
                    if (loaderIsVisibleState.value?.value == true)
                    {
                        LottieLoader(
                            color = AppTheme.colors.background,
                        )
                    }

                    // The dialog is read from the view model on each composition, so a change
                    // there decides what the Dialog composable shows next time.
                    val dialogState = activity.onboardingViewModel.dialog

                    // Dialog gets a reference to addDialog so that it can queue further dialogs
                    // through the view model; after the Box, the activity's launched effects run
                    // in the same content scope.
                    Dialog(
                        dialogObj = dialogState,
                        setDialog = activity.onboardingViewModel::addDialog
                    )
                }
                activity.HandleLaunchedEffects()
            }
        )
    }
}
