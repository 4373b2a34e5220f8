/*
 * Maps each onboarding destination to the composable that draws it, through compose-destinations'
 * manual composable calls. invoke registers one content lambda per destination. When that
 * destination is shown, its lambda reads the view model's currentScreen and passes it to the
 * screen, together with the activity's view models and helpers and the destination's navigator.
 * The activity is the single source of this shared state, so currentScreen has to hold a fitting
 * screen before navigation reaches a destination. Destinations that force it non-null or cast it
 * throw otherwise, while the birthdate, height and additional-information destinations fall back
 * to default screens.
 */
package com.prilaren.newOnboardingV2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.prilaren.dataobjects.advancedFiltering.birthdateScreen
import com.prilaren.destinations.AboutYouScreenDestination
import com.prilaren.destinations.AdditionalInformationScreenDestination
import com.prilaren.destinations.BirthdateScreenDestination
import com.prilaren.destinations.EditTextScreenDestination
import com.prilaren.destinations.HeightScreenDestination
import com.prilaren.destinations.InterestsScreenDestination
import com.prilaren.destinations.MediaPreviewScreenDestination
import com.prilaren.destinations.PushNotificationScreenDestination
import com.prilaren.destinations.SelectableListScreenDestination
import com.prilaren.destinations.SliderScreenDestination
import com.prilaren.destinations.UploadPhotoScreenDestination
import com.prilaren.destinations.VerifyIdentityScreenDestination
import com.prilaren.destinations.ViewProfileScreenDestination
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.newOnboardingV2.birthdate.BirthdateScreen
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable

class OnboardingNavHostCalls(private val activity: NewOnboardingMainActivity): Function1<ManualComposableCallsBuilder, Unit> {
    override fun invoke(builder: ManualComposableCallsBuilder) {
        // Receives currentScreen as read, possibly null. The view model must also implement
        // DataCollectionHelper, or the cast throws when this destination composes.
        builder.composable(EditTextScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            DataCollectionScreenContent(profileScreen, destinationsNavigator, activity.onboardingViewModel as DataCollectionHelper)

        }


        builder.composable(SelectableListScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            // The !! throws if no current screen is set when this destination composes. The same
            // holds for every destination below that uses !!.
            SelectableListScreen(navigator = destinationsNavigator, networkComponent = activity, screen = profileScreen!!, onboardingViewModel = activity.onboardingViewModel)
        }

        builder.composable(UploadPhotoScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            // The upload-photo and about-you screens take currentScreen without !!, so a null
            // value reaches them unchanged.
            UploadPhotoScreenContent(destinationsNavigator,activity.onboardingViewModel,activity.buildLog,activity.permissionHelper,profileScreen)

        }

        builder.composable(MediaPreviewScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            // The view model itself is passed as the picture argument, alongside the activity's
            // result registry.
            MediaPreviewScreen(navigator = destinationsNavigator,picture = activity.onboardingViewModel,previewActivityResultRegistry = activity.activityResultRegistry, buildLog = activity.buildLog, screenFromParentView = profileScreen!!)
        }

        builder.composable(AboutYouScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            AboutYouScreenContent(destinationsNavigator,activity.onboardingViewModel,profileScreen)
        }

        builder.composable(VerifyIdentityScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            VerifyIdentityScreen(activity.verifyProfileViewModel,activity.permissionHelper,destinationsNavigator,activity.onboardingViewModel,activity.networkComponent,profileScreen!!)
        }

        builder.composable(InterestsScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            // Casting the activity to OnboardingView throws if the activity does not implement
            // that type.
            InterestsScreen(navigator = destinationsNavigator,onboardingViewModel = activity.onboardingViewModel, onboardingView = activity as OnboardingView, screen = profileScreen!!)
        }

        builder.composable(ViewProfileScreenDestination) {
            val onboardingViewModel = activity.onboardingViewModel
            val profileScreen = activity.onboardingViewModel.currentScreen
            // Passes isEditMode as false on every visit through this flow.
            ProfileScreen(modifier = Modifier.fillMaxSize(), navigator = destinationsNavigator,onboardingViewModel = onboardingViewModel,isEditMode = false,profileScreen = profileScreen!!)
        }


        builder.composable(BirthdateScreenDestination) {

            val profileScreen = activity.onboardingViewModel.currentScreen

            val modifier = Modifier
            // A null currentScreen falls back to birthdateScreen instead of throwing. The view
            // model is also cast to DataCollectionHelper, as for the edit-text destination.
            BirthdateScreen(modifier = modifier.fillMaxSize(),profileScreen ?: birthdateScreen,onboardingViewModel = activity.onboardingViewModel, birthdateViewModel = activity.birthdateViewModel, dataCollectionHelper = activity.onboardingViewModel as DataCollectionHelper)
        }

        builder.composable(SliderScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            SliderScreen(navigator = destinationsNavigator,  onboardingViewModel = activity.onboardingViewModel,sliderViewModel = activity.sliderViewModel,screen = profileScreen!!)
        }
        builder.composable(HeightScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            // Falls back to heightScreen when currentScreen is null. It gets a bare Modifier, not
            // fillMaxSize like the birthdate and profile screens.
            HeightScreen(modifier = Modifier, onboardingViewModel = activity.onboardingViewModel,heightViewModel = activity.heightViewModel, screen = profileScreen ?: heightScreen)
        }

        builder.composable(AdditionalInformationScreenDestination) {
            val profileScreen = activity.onboardingViewModel.currentScreen
            // Falls back to additionalInformationScreen when currentScreen is null.
            AdditionalInformationScreen(navigator = destinationsNavigator, onboardingViewModel = activity.onboardingViewModel, screen = profileScreen ?: additionalInformationScreen)
        }

        builder.composable(PushNotificationScreenDestination) {
            var profileScreen = activity.onboardingViewModel.currentScreen
            // The cast throws if currentScreen is null or is any other screen type, so
            // push-notification metadata must be current before navigating here.
            val pushNotificationScreenMetaData = profileScreen as PushNotificationScreenMetaData
            // Without notification permission, the skip event is called with
            // didGiveNotificationPermission false. There is no early return, so
            // PushNotificationScreen below is still composed whether or not permission is held.
            if (!activity.onboardingViewModel.hasNotificationPermission) {
                ExecuteSkipNotificationEvent(pushNotificationScreenMetaData, navigator = destinationsNavigator, pushNotificationService = activity.pushNotificationService, viewModel = activity.onboardingViewModel, didGiveNotificationPermission = false)
            }
            PushNotificationScreen(navigator = destinationsNavigator,pushNotificationService = activity.pushNotificationService, viewModel = activity.onboardingViewModel, screen = pushNotificationScreenMetaData)
        }
    }
}
