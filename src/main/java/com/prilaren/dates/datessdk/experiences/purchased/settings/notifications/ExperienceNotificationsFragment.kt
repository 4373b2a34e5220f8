/*
 * Shows the notification settings screen and forwards its lifecycle and user input to the injected
 * presenter. Injection, view binding and the click listeners are set up in onCreateView. onStart
 * and onStop tell the presenter when state pushes may reach updateState. updateState applies the
 * visibilities on the UI thread and gives each switch its initial value from the state. It then
 * attaches the check listeners. Each listener logs an analytics event, passes the new value to the
 * presenter and asks it to update the settings.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.prilaren.dates.datessdk.databinding.ActivityExperienceNotificationsBinding
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import timber.log.Timber

class ExperienceNotificationsFragment : Fragment(), ExperienceNotificationsPresenter.View {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through ?. and an update
     * that arrives after the view is gone does nothing.
     */
    var binding: ActivityExperienceNotificationsBinding? = null
    lateinit var navController: NavController

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var presenter: ExperienceNotificationsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must come before setupClickListeners, because the retry listener calls the injected
        // presenter.
        AndroidSupportInjection.inject(this)
        binding = ActivityExperienceNotificationsBinding.inflate(inflater, container, false)
        navController = findNavController()
        setupClickListeners()

        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The bundle is emptied before the superclass call, so any entries placed in it earlier
        // are not saved.
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        activity?.let {
            Analytics.setCurrentScreen(it, "Dates Notifications", null)
        }

        // Called after the analytics screen call, and from here on the presenter may deliver state
        // to updateState.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        // After this the presenter holds back state pushes until the next onStart.
        presenter.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setupClickListeners() {
        binding?.back?.setOnClickListener {
            finish()
        }
        binding?.retryLoad?.setOnClickListener {
            presenter.getSettings()
        }
    }

    private fun finish() {
        navController.popBackStack()
    }

    /**
     * Each handler hands the new value to the presenter before asking it to update the settings.
     * The analytics event differs only in its isOn value.
     */
    private fun setupCheckChangedListeners() {
        binding?.switchNewDates?.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                Analytics.track("notif_dates_new_changed", mapOf("isOn" to "true"), AnalyticsTrackerSelector.FIREBASE)
                Timber.i("New Dates Notifications turned on")
            }
            else {
                Analytics.track("notif_dates_new_changed", mapOf("isOn" to "false"), AnalyticsTrackerSelector.FIREBASE)
                Timber.i("New Dates Notifications turned off")
            }

            presenter.onNewDatesSwitchChanged(isChecked)
            presenter.updateSettings()
        }
        binding?.switchDateReminders?.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                Analytics.track("notif_dates_reminders_changed", mapOf("isOn" to "true"), AnalyticsTrackerSelector.FIREBASE)
                Timber.i("Date Reminders Notifications turned on")
            }
            else {
                Analytics.track("notif_dates_reminders_changed", mapOf("isOn" to "false"), AnalyticsTrackerSelector.FIREBASE)
                Timber.i("Date Reminders Notifications turned off")
            }

            presenter.onDateRemindersSwitchChanged(isChecked)
            presenter.updateSettings()
        }
        binding?.switchDateEmails?.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                Analytics.track("notif_dates_email_changed", mapOf("isOn" to "true"), AnalyticsTrackerSelector.FIREBASE)
                Timber.i("Date Emails Notifications turned on")
            }
            else {
                Analytics.track("notif_dates_email_changed", mapOf("isOn" to "false"), AnalyticsTrackerSelector.FIREBASE)
                Timber.i("Date Emails Notifications turned off")
            }

            presenter.onDateEmailsSwitchChanged(isChecked)
            presenter.updateSettings()
        }
    }

    override fun updateState(state: ExperienceNotificationsPresenter.State) {
        // Lets updateState be called from any thread. If the fragment has no activity, the whole
        // update is dropped.
        activity?.runOnUiThread {
            binding?.loader?.visibility = state.loaderVisibility
            binding?.retryLoad?.visibility = state.retryLoadVisibility
            binding?.datesSettingsScroll?.visibility = state.settingsVisibility

            // The presenter is told the value is set before the switch is changed. Each switch's
            // initial value is applied only while addOnCheckChangeListener is true and its own
            // flag is still false. For example, a state with newDatesIsOn = true and
            // newDatesInitialValueHasBeenSet = false checks the switch once.
            if (!state.newDatesInitialValueHasBeenSet && state.addOnCheckChangeListener) {
                presenter.markNewDatesInitialValueSet()
                binding?.switchNewDates?.isChecked = state.newDatesIsOn
            }
            if (!state.dateRemindersInitialValueHasBeenSet && state.addOnCheckChangeListener) {
                presenter.markDateRemindersInitialValueSet()
                binding?.switchDateReminders?.isChecked = state.dateRemindersIsOn
            }
            if (!state.dateEmailsInitialValueHasBeenSet && state.addOnCheckChangeListener) {
                presenter.markDateEmailsInitialValueSet()
                binding?.switchDateEmails?.isChecked = state.dateEmailsIsOn
            }

            // Listeners are attached only after the initial values are set, so setting them doesn't fire updates
            if (state.addOnCheckChangeListener) {
                presenter.turnOffAddCheckChangeListener()
                // Attaching here, after the three isChecked assignments in the same run, is what
                // keeps those assignments from being reported as user changes.
                setupCheckChangedListeners()
            }
        }
    }
}
