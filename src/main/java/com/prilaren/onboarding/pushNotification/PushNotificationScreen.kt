/*
 * Shows the onboarding step that asks the user to allow push notifications, and wires the shared
 * OnboardingViewModel's header, loader and continue/skip buttons to this screen's
 * PushNotificationViewModel. A one-time effect passes the onboarding model into the screen model,
 * sets the header and hides the loader. A second one-time effect installs the button handlers.
 * Continue opens the system notification settings, and Skip goes through onSkip. Whenever the
 * LifeCycleComposableHandler block runs and notifications are enabled, the Firebase Messaging
 * token is fetched and handed to updateToken, with onContinue as the fallback when no token is
 * obtained.
 */
package com.prilaren.onboarding.pushNotification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.R
import com.prilaren.areNotificationsEnabled
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Dialog
import com.prilaren.composables.LifeCycleComposableHandler
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.onboarding.OnboardingViewModel
import com.prilaren.openNotificationSettings

@Composable
@OnboardingNavGraph
fun PushNotificationScreen(
    screen: ProfileScreen = pushNotificationScreen,
    model: PushNotificationViewModel = viewModel(),
    onboardingViewModel: OnboardingViewModel
) {
    AppPreview {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.colors.background
        ) {
            // Initialize the view model
            LaunchedEffect(Unit) {
                // Keyed on Unit, so this runs once per entry into composition and not on
                // recomposition.
                model.onboardingViewModel = onboardingViewModel

                screen.headerTitleId?.let { onboardingViewModel.setTitle(it) }
                // A missing icon id sends -1 to setIcon, while a missing title id leaves the title
                // untouched.
                screen.headerIcon30Id?.let { onboardingViewModel.setIcon(it) } ?: onboardingViewModel.setIcon(-1)

                // Clears the loader on entry; the lifecycle block below is the only place in this
                // screen that shows it.
                onboardingViewModel.hideLoader()
            }
            val context = LocalContext.current
            LifeCycleComposableHandler {
                if (areNotificationsEnabled(context)) {
                    // The loader is shown before the asynchronous token request, and nothing in
                    // this screen hides it again afterwards.
                    onboardingViewModel.showLoader()
                    // The token is a Task, and the listener runs once it completes. Both a failed
                    // task and a null result fall through to onContinue, so the flow still
                    // advances without a token.
                    FirebaseMessaging.getInstance().token
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                val token = task.result
                                if (token != null) {
                                    // Passes the view model's updateFCMToken as the callback, so
                                    // the screen model handles the result of the token update.
                                    MutualFirebaseInstanceIDService.updateToken(model.userId, token, model.pref, model::updateFCMToken)
                                } else {
                                    model.onContinue(onboardingViewModel)
                                }
                            } else {
                                model.onContinue(onboardingViewModel)
                            }
                        }
                }
            }
            LaunchedEffect(Unit) {
                // This handler only tracks the tap and opens the settings; the permission outcome
                // is read later by the lifecycle block above.
                onboardingViewModel.continueButtonCompletionHandler = {
                    Analytics.track("push_notif_allow_tapped", listOf(AnalyticsTrackerSelector.FIREBASE, AnalyticsTrackerSelector.LEANPLUM, AnalyticsTrackerSelector.CLEVERTAP))
                    openNotificationSettings(context, false)
                }
                onboardingViewModel.skipButtonCompletionHandler = {
                    // Unlike the continue tap, which is sent to three trackers, the skip tap is
                    // sent to Firebase only.
                    Analytics.track("push_notif_skip_tapped", AnalyticsTrackerSelector.FIREBASE)
                    model.onSkip(onboardingViewModel)
                }
                // The lambda decides at tap time from the current permission state: continue if
                // notifications are on, otherwise skip. The skip button is shown only when the
                // screen is not required, so required = true gives enableSkipButton = false.
                onboardingViewModel.enableContinueButton({
                    if (areNotificationsEnabled(context)) {
                        model.onContinue(onboardingViewModel)
                    } else {
                        model.onSkip(onboardingViewModel)
                    }

                }, enableSkip = !screen.required, skipIsVisible = !screen.required)
            }
            // Places the dialog after the column in the same Box so that it draws over the centred
            // content.
            Box(contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // The image takes 57% of the available width and is kept square by
                    // aspectRatio(1f).
                    Image(painter = painterResource(id = R.drawable.ic_push_notification_80_by_80),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(0.57f)
                            .aspectRatio(1f))
                    Text(
                        text = stringResource(R.string.push_notifications_title),
                        modifier = Modifier.padding(top = AppTheme.spaces.medium),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.subtitle1,
                    )
                    // The description uses a fixed 70 dp side inset with centred alignment, which
                    // keeps the lines narrower than the title above.
                    Text(
                        text = stringResource(R.string.push_notifications_description),
                        modifier = Modifier.padding(start = 70.dp, end = 70.dp, top = AppTheme.spaces.medium),
                        color = AppTheme.colors.grey400,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body4,
                    )
                }
                // MODAL DIALOG
                Dialog(model.getDialog(), model::addDialog)
            }


        }
    }
}
