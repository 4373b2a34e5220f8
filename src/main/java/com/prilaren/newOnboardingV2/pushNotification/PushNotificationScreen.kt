/*
 * Shows an onboarding step that asks the user to turn on push notifications, linking the shared
 * onboarding view model (header, loader, buttons) to this screen's own model. On first composition
 * it passes the onboarding model to the local model, sets the header and installs the button
 * handlers; the continue handler opens the system notification settings. Each time the screen
 * reaches RESUMED with notifications enabled, it shows the loader and requests the FCM token, then
 * either saves it through updateToken or moves straight on with onContinue. A dialog slot at the
 * bottom displays whatever dialog the model holds.
 */
package com.prilaren.newOnboardingV2.pushNotification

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.currentStateAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.R
import com.prilaren.composables.AppPreview
import com.prilaren.composables.Dialog
import com.prilaren.composables.navGraphs.OnboardingNavGraph
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.pushNotificationScreen
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.ui.theme.appTheme.AppTheme
import com.prilaren.newOnboardingV2.OnboardingViewModel
import com.prilaren.openNotificationSettings

@OnboardingNavGraph
@Composable
fun PushNotificationScreen(
  screen: ProfileScreen = pushNotificationScreen,
  model: PushNotificationViewModel = viewModel(),
  onboardingViewModel: OnboardingViewModel
) {
  AppPreview {
    Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.colors.background) {
      // Keyed on Unit, so this setup runs once when the screen enters composition, not on every
      // recomposition.
      LaunchedEffect(Unit) {
        model.onboardingViewModel = onboardingViewModel
        //handle header title
        screen.headerTitleId?.let { onboardingViewModel.setTitle(it) }
        //handle header icon
        screen.headerIcon30Id?.let { onboardingViewModel.setIcon(it) } ?: onboardingViewModel.setIcon(
          -1
        )
        // Clears any loader that is still showing as the screen opens.
        onboardingViewModel.hideLoader()
      }

      val context = LocalContext.current

      //check notification status when back to app
      val lifecycleOwner = LocalLifecycleOwner.current
      // Collecting the lifecycle as Compose state makes the effect below restart on each
      // transition; for example, coming back from the settings app moves STARTED to RESUMED and
      // runs the permission check again.
      val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()

      LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
          Lifecycle.State.RESUMED    -> {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
              // The loader covers the asynchronous token request. A non-null token goes to
              // updateToken with model::updateFCMToken as its callback, while a null token or a
              // failed task calls onContinue directly.
              onboardingViewModel.showLoader()
              FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                  task.result?.let {
                    //update fcm token
                    MutualFirebaseInstanceIDService.updateToken(
                      model.userId, it, model.pref, model::updateFCMToken
                    )
                  } ?: run {
                    model.onContinue(onboardingViewModel)
                  }
                } else {
                  model.onContinue(onboardingViewModel)
                }
              }
            }
          }

          // These states are listed so that the when stays exhaustive; they do nothing.
          Lifecycle.State.INITIALIZED,
          Lifecycle.State.CREATED,
          Lifecycle.State.STARTED,
          Lifecycle.State.DESTROYED  -> Unit
        }
      }

      // The handlers capture context and model, so they are set once here, together with the other
      // button setup.
      LaunchedEffect(Unit) {
        onboardingViewModel.continueButtonCompletionHandler = {
          Analytics.track(
            "push_notif_allow_tapped_onboarding", AnalyticsTrackerSelector.FIREBASE
          )
          openNotificationSettings(context, false)
        }
        onboardingViewModel.skipButtonCompletionHandler = {
          Analytics.track("push_notif_skip_tapped", AnalyticsTrackerSelector.FIREBASE)
          model.onSkip(onboardingViewModel)
        }
        // Permission is read when the lambda runs, not when it is created: enabled leads to
        // onContinue, disabled to onSkip.
        onboardingViewModel.enableContinueButton({
          if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            model.onContinue(onboardingViewModel)
          } else {
            model.onSkip(onboardingViewModel)
          }
        }, true)
      }

      Box(contentAlignment = Alignment.TopStart) {
        Column(
          modifier = Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.Center,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Width is 57% of the column, and aspectRatio(1f) makes the height equal to that width.
          Image(
            painter = painterResource(id = R.drawable.ic_push_notification_80_by_80),
            contentDescription = null,
            modifier = Modifier
              .fillMaxWidth(.57f)
              .aspectRatio(1f)
          )
          Text(
            text = stringResource(R.string.push_notifications_title),
            modifier = Modifier.padding(top = AppTheme.spaces.medium),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.subtitle1
          )
          Text(
            text = stringResource(R.string.push_notifications_description),
            modifier = Modifier.padding(start = 70.dp, top = AppTheme.spaces.medium, end = 70.dp),
            color = AppTheme.colors.grey400,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body4
          )
        }
        // Renders model.dialog; addDialog is passed so the dialog can replace or clear the model's
        // value.
        Dialog(
          dialogObj = model.dialog, setDialog = model::addDialog
        )
      }
    }
  }
}
