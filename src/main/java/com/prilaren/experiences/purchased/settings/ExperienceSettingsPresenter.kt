/*
 * Drives a settings screen with three notification switches, keeping everything the view shows in
 * one immutable State that is replaced on every change. On construction it loads the settings from
 * the repository on the IO scheduler and folds the result into State on the UI scheduler. The
 * state setter pushes each new State to the view only between onStart and onStop; while stopped it
 * records that a push is pending and delivers the latest State on the next onStart. Switch
 * callbacks only edit State, and updateSettings sends the current switch values. Only the newest
 * save's reply overwrites the switches, and failed saves show a retry dialog.
 */
package com.prilaren.experiences.purchased.settings

import android.view.View.GONE
import android.view.View.VISIBLE

import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.R
import com.prilaren.dataobjects.GetSettingsResponse
import com.prilaren.dataobjects.PatchSettingsBody
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ExperienceSettingsPresenter @Inject constructor(
    private val view: View,
    private val repo: UserRepository,
    private val res: ResourceProvider,
    @Named("user_id") val userId: Long
) {
    /**
     * Every assignment goes through this setter, so while the view is stopped the intermediate
     * states are dropped and onStart delivers only the most recent one.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            } else {
                shouldUpdateStateOnStart = true
            }
        }

    var started = false
    var shouldUpdateStateOnStart = false

    /**
     * Numbers each save so a reply can tell whether a newer save was started after it.
     */
    private var latestUpdateRequest = 0

    /**
     * Runs before any onStart, so the loading states are held back until the view starts.
     */
    init {
        getSettings()
    }

    fun onStart() {
        started = true
        if (shouldUpdateStateOnStart) {
            shouldUpdateStateOnStart = false
            view.updateState(state)
        }
    }

    fun onStop() {
        started = false
    }

    fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = GONE)
    }

    fun getSettings() {
        showLoader()
        // The blocking repository call runs on the IO scheduler, while the callbacks run on the UI
        // scheduler, so the state setter and view.updateState are called there.
        Single.fromCallable {
            repo.getSettings(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    // The switch values are written in their own assignment before
                    // addOnCheckChangeListener becomes true in the next one; a started view
                    // receives both states in that order.
                    toState(response.data)
                    state = state.copy(
                        addOnCheckChangeListener = true,
                        retryLoadVisibility = GONE,
                        settingsVisibility = VISIBLE
                    )
                }
                else {
                    state = state.copy(
                        retryLoadVisibility = VISIBLE,
                        settingsVisibility = GONE
                    )
                }
                // A further assignment, so one load produces several successive states for a
                // started view.
                hideLoader()
            }, {
                state = state.copy(
                    retryLoadVisibility = VISIBLE,
                    settingsVisibility = GONE
                )
                hideLoader()
                Timber.e(it)
            })
    }

    fun updateSettings() {
        // Example: saves A (1) and B (2) are in flight and A answers last. A's request is 1 while
        // latestUpdateRequest is 2, so A's values are ignored.
        val request = ++latestUpdateRequest
        Single.fromCallable {
            // The body reflects the switch values at call time, so a retry from the dialog sends
            // the values current at that moment, not those of the failed save.
            repo.updateSettings(userId, toPatchSettingsBody(state))
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success) {
                    // On success of the latest save the switches take the server's returned values,
                    // which may differ from what was sent.
                    if (request == latestUpdateRequest) {
                        toState(response.data)
                    }
                }
                else {
                    // Failures are not filtered by request number, so an older failed save also
                    // shows the dialog.
                    onSettingsFailedToSave()
                }
            }, {
                onSettingsFailedToSave()
                Timber.e(it)
            })
    }

    private fun toPatchSettingsBody(settingsState: State): PatchSettingsBody {
        return PatchSettingsBody(
            notifDatesNew = settingsState.newDatesIsOn,
            notifDatesReminders = settingsState.dateRemindersIsOn,
            notifDatesEmail = settingsState.dateEmailsIsOn
        )
    }

    /**
     * Copies only the three switch flags and leaves visibility, dialog and the other flags as they
     * were.
     */
    private fun toState(settings: GetSettingsResponse) {
        state = state.copy(
            newDatesIsOn = settings.notifDatesNew,
            dateRemindersIsOn = settings.notifDatesReminders,
            dateEmailsIsOn = settings.notifDatesEmail
        )
    }

    fun onNewDatesSwitchChanged(isOn: Boolean) {
        state = state.copy(newDatesIsOn = isOn)
    }

    fun onDateRemindersSwitchChanged(isOn: Boolean) {
        state = state.copy(dateRemindersIsOn = isOn)
    }

    fun onDateEmailsSwitchChanged(isOn: Boolean) {
        state = state.copy(dateEmailsIsOn = isOn)
    }

    fun markNewDatesInitialValueSet() {
        state = state.copy(newDatesInitialValueHasBeenSet = true)
    }

    fun markDateRemindersInitialValueSet() {
        state = state.copy(dateRemindersInitialValueHasBeenSet = true)
    }

    fun markDateEmailsInitialValueSet() {
        state = state.copy(dateEmailsInitialValueHasBeenSet = true)
    }

    fun turnOffAddCheckChangeListener() {
        state = state.copy(addOnCheckChangeListener = false)
    }

    // Shows an error dialog offering to retry the save; dismissing it clears the dialog.
    private fun onSettingsFailedToSave() {
        // Retry calls updateSettings again under a new request number. Cancel has no callback, and
        // dismissing clears the dialog through another state push.
        state = state.copy(
            dialog = AlertDialog(
                title = res.getString(R.string.notes_purchase_error_oops),
                message = res.getString(R.string.dates_settings_failed_to_save),
                negativeText = res.getString(R.string.retry),
                negativeCallback = {
                    updateSettings()
                },
                positiveText = res.getString(R.string.cancel),
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
            )
        )
    }

    interface View {
        fun updateState(state: State)
    }

    /**
     * Defaults show the loader and settings, hide the retry control and keep all switches off
     * until the load completes.
     */
    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = VISIBLE,
        val newDatesInitialValueHasBeenSet: Boolean = false,
        val dateRemindersInitialValueHasBeenSet: Boolean = false,
        val dateEmailsInitialValueHasBeenSet: Boolean = false,
        val newDatesIsOn: Boolean = false,
        val dateRemindersIsOn: Boolean = false,
        val dateEmailsIsOn: Boolean = false,
        val addOnCheckChangeListener: Boolean = false,
        val retryLoadVisibility: Int = GONE,
        val settingsVisibility: Int = VISIBLE
    )
}
