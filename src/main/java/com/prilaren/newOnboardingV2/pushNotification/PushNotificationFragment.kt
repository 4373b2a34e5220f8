/*
 * Runs the onboarding step that asks for notification permission and moves on once the user allows
 * it or skips. onAttach keeps the host as an OnboardingInteractor. onCreateView injects
 * dependencies, inflates the layout and wires the host's header and forward button. onStart and
 * onStop pass through to the presenter. The allow button only opens system settings; when the
 * screen resumes and notifications are enabled, it fetches the FCM token and hands it to
 * MutualFirebaseInstanceIDService.updateToken, which calls back into the presenter through
 * updateFCMToken. The presenter pushes State back through updateState, which sets the loader and
 * shows each dialog instance at most once.
 */
package com.prilaren.newOnboardingV2.pushNotification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import com.prilaren.MutualFirebaseInstanceIDService
import com.prilaren.R
import com.prilaren.databinding.FragmentPushNotificationBinding
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.UserDevice
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.hideKeyboard
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import com.prilaren.nav.OnboardingInteractor
import com.prilaren.openNotificationSettings
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

public class PushNotificationFragment : Fragment(), PushNotificationPresenter.View {
  @Inject
  public lateinit var presenter: PushNotificationPresenter

  public lateinit var binding: FragmentPushNotificationBinding
  /**
   * Holds the last dialog actually shown; compared by identity so repeated states carrying the
   * same instance do not stack dialogs.
   */
  private var shownDialog: AlertDialog? = null

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Injection happens here, so presenter is usable from onCreateView onward; onStart and
    // onResume depend on it having run first.
    AndroidSupportInjection.inject(this)
    binding = FragmentPushNotificationBinding.inflate(inflater, container, false)
    Analytics.track("push_notif_unable_to_surface_popup")
    // containingActivity is set only when the host implements OnboardingInteractor; otherwise the
    // header and forward button are left untouched.
    if (::containingActivity.isInitialized) {
      containingActivity.setTitle(resources.getString(R.string.header_title_permissions))
      containingActivity.setIcon(R.drawable.ic_profile_icon_permissions_30)
      containingActivity.showHideForwardCount(false)
      // The forward button decides from the current permission: enabled leads to onContinue,
      // disabled goes to the presenter's skip path; with no context it does nothing.
      containingActivity.setOnForwardCompletionHandler {
        context?.let {
          if (NotificationManagerCompat.from(it).areNotificationsEnabled()) {
            onContinue()
          } else {
            onSkip()
          }
        }
      }
      containingActivity.enableForward()
    }
    setupClickListeners()
    activity?.hideKeyboard()
    return binding.root
  }

  /**
   * Assigned only in onAttach, so every use checks isInitialized first.
   */
  public lateinit var containingActivity: OnboardingInteractor
  public override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is OnboardingInteractor) {
      containingActivity = context
    }
  }

  public override fun onStart() {
    super.onStart()
    presenter.onStart()
  }

  public override fun onStop() {
    super.onStop()
    presenter.onStop()
  }

  public override fun onResume() {
    super.onResume()
    // Runs on every resume, including the return from the settings screen opened by the allow
    // button, so a permission granted there is picked up here.
    context?.let {
      val areNotificationsEnabled =
          NotificationManagerCompat.from(it).areNotificationsEnabled()
      if (areNotificationsEnabled) {
        // The loader is shown before the asynchronous token request.
        presenter.showLoader()
        // Notifications are allowed: register the FCM token before moving on
        FirebaseMessaging.getInstance().token.addOnCompleteListener() { task ->
          if (task.isSuccessful) {
            val token = task.result
            if (token != null) {
              // updateFCMToken is passed as a function reference so the device update is carried
              // out by the presenter.
              MutualFirebaseInstanceIDService.updateToken(presenter.userId, token, presenter.pref,
                  ::updateFCMToken)
            } else {
              // A missing token moves on without registering.
              onContinue()
            }
          } else {
            // A failed token request also moves on without registering.
            onContinue()
          }
        }
      }
    }
  }

  private fun setupClickListeners() {
    binding.allowButton.setOnClickListener {
      Analytics.track("push_notif_allow_tapped_onboarding", AnalyticsTrackerSelector.FIREBASE)
      // Does not advance by itself; the result is read in onResume when the user comes back.
      context?.openNotificationSettings(false)
    }
    binding.skipButton.setOnClickListener {
      Analytics.track("push_notif_skip_tapped", AnalyticsTrackerSelector.FIREBASE)
      onSkip()
    }
  }

  private fun showAlertDialog(dialog: AlertDialog) {
    // A dialog already shown is not shown again by later state updates.
    if (dialog === shownDialog) return
    context?.let { context ->
      val alertDialogBuilder = context.getAlertDialogBuilder(dialog)
      // The dialog is shown only while the activity is running and not finishing; otherwise
      // shownDialog is left unchanged, so a later state with the same dialog can still show it.
      activity?.takeIf { !it.isFinishing && it.isRunning() }?.let {
        shownDialog = dialog
        alertDialogBuilder.showAlertDialogWithDefaultInsets()
      }
    }
  }

  private fun updateFCMToken(
    userDevice: UserDevice,
    successHandler: (String) -> Unit,
    failHandler: (Throwable) -> Unit
  ) {
    presenter.updateFCMToken(userDevice, successHandler, failHandler)
  }

  private fun onSkip() {
    presenter.onSkip()
  }

  override fun updateState(state: PushNotificationPresenter.State) {
    // State updates are applied on the UI thread; if the fragment has no activity, the update is
    // dropped.
    activity?.runOnUiThread {
      binding.loader.visibility = state.loaderVisibility
      (state.dialog as? AlertDialog)?.let(this::showAlertDialog)
    }
  }

  /**
   * Also called by the presenter through the View interface; without an OnboardingInteractor host
   * it does nothing.
   */
  override fun onContinue() {
    if (::containingActivity.isInitialized) containingActivity.onContinue()
  }
}
