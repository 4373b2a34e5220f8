/*
 * Shows the experience date notification settings screen and routes every user action to an
 * injected presenter, which sends back a State through updateState. The presenter is started and
 * stopped with the activity's visible lifetime. Each State sets the loader, retry button and
 * settings visibility. On the first State that requests listeners, the three switches get their
 * stored values before their change listeners are attached, so a user toggle records the new value
 * and then asks the presenter to save.
 */
package com.prilaren.experiences.purchased.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ActivityExperienceSettingsBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class ExperienceSettingsActivity : AppCompatActivity(),
    ExperienceSettingsPresenter.View {

    @Inject lateinit var presenter: ExperienceSettingsPresenter

    lateinit var binding: ActivityExperienceSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before the content view is set, so this stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
//Remove notification bar
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The presenter must be injected before the click listeners are bound, since the retry
        // listener calls it.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_experience_settings)

        setupClickListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The presenter runs only between onStart and onStop, matching when the screen is visible.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    //region Views

    private fun setupClickListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        // Retry asks the presenter to fetch the settings again after a failed load.
        binding.retryLoad.setOnClickListener {
            presenter.getSettings()
        }
    }

    private fun setupCheckChangedListeners() {
        binding.switchNewDates.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                Timber.i("New Dates Notifications turned on")
            } else {
                Timber.i("New Dates Notifications turned off")
            }

            // The presenter records the switch value first, so updateSettings sends the new state.
            presenter.onNewDatesSwitchChanged(isChecked)
            presenter.updateSettings()
        }

        binding.switchDateReminders.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                Timber.i("Date Reminders Notifications turned on")
            } else {
                Timber.i("Date Reminders Notifications turned off")
            }

            presenter.onDateRemindersSwitchChanged(isChecked)
            presenter.updateSettings()
        }

        binding.switchDateEmails.setOnCheckedChangeListener { _, isChecked ->

            if (isChecked) {
                Timber.i("Date Emails Notifications turned on")
            } else {
                Timber.i("Date Emails Notifications turned off")
            }

            presenter.onDateEmailsSwitchChanged(isChecked)
            presenter.updateSettings()
        }
    }

    //endregion Views

    override fun updateState(state: ExperienceSettingsPresenter.State) {
        // The state can arrive off the main thread, so view changes are posted to the UI thread.
        runOnUiThread {
            binding.loader.visibility = state.loaderVisibility
            binding.retryLoad.visibility = state.retryLoadVisibility
            binding.datesSettingsScroll.visibility = state.settingsVisibility

            // The presenter is told the value is set before the switch changes, so a later State
            // with the flag still false cannot reapply it. For example, if newDatesIsOn is true
            // and the flag is false, the switch turns on once.
            if (!state.newDatesInitialValueHasBeenSet && state.addOnCheckChangeListener) {
                presenter.markNewDatesInitialValueSet()
                binding.switchNewDates.isChecked = state.newDatesIsOn
            }

            if (!state.dateRemindersInitialValueHasBeenSet && state.addOnCheckChangeListener) {
                presenter.markDateRemindersInitialValueSet()
                binding.switchDateReminders.isChecked = state.dateRemindersIsOn
            }

            if (!state.dateEmailsInitialValueHasBeenSet && state.addOnCheckChangeListener) {
                presenter.markDateEmailsInitialValueSet()
                binding.switchDateEmails.isChecked = state.dateEmailsIsOn
            }

            // Listeners are added only after the initial values are in place, so those
            // programmatic changes never trigger updateSettings. The presenter is told first, so
            // that listeners are not attached twice.
            if (state.addOnCheckChangeListener) {
                presenter.turnOffAddCheckChangeListener()
                setupCheckChangedListeners()
            }

        }
    }

    companion object {
        /**
         * Launches the screen from any activity and logs an analytics event for each launch.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ExperienceSettingsActivity::class.java)
            activity.startActivity(intent)
            Analytics.track("mutual_dates_settings_opened")
        }
    }
}
