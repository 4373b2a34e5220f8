/*
 * Backs a screen of three notification switches: it loads the user's settings when built, keeps
 * them in a State value replaced by copy, and pushes each new State to the View only while
 * started, holding one pending push until onStart. The switch handlers mark a switch as edited
 * only when it differs from the last loaded or saved value, and updateSettings sends only the
 * edited switches. Repository calls run on the IO scheduler and their results are handled on the
 * UI scheduler. A failed load shows a retry panel in place of the settings, and a failed save
 * shows a retry dialog.
 */
package com.prilaren.dates.datessdk.experiences.purchased.settings.notifications

import com.google.gson.JsonObject
import com.prilaren.dates.datessdk.R
import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class ExperienceNotificationsPresenter @Inject constructor(
    private val view: View,
    private val settingsRepo: SettingsRepository,
    private val res: ResourceProvider,
    @Named("user__id") val userId: String
    ) {

    interface View {
        fun updateState(state: State)
    }

    data class State(
        val dialog: Dialog? = null,
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val newDatesInitialValueHasBeenSet: Boolean = false,
        val dateRemindersInitialValueHasBeenSet: Boolean = false,
        val dateEmailsInitialValueHasBeenSet: Boolean = false,
        val newDatesIsOn: Boolean = false,
        val dateRemindersIsOn: Boolean = false,
        val dateEmailsIsOn: Boolean = false,
        val addOnCheckChangeListener: Boolean = false,
        val retryLoadVisibility: Int = android.view.View.GONE,
        val settingsVisibility: Int = android.view.View.VISIBLE
    )

    var started = false
    /**
     * Every change goes through this setter. While stopped, the newest State is only stored and a
     * flag tells onStart to push it, so the View gets the last state rather than each one in
     * between.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
            else shouldUpdateStateOnStart = true
        }
    var notifDatesNewWasEdited = false
    var notifDatesEmailWasEdited = false
    var notifDatesRemindersWasEdited = false
    var notifDatesNewOriginalValue = false
    var notifDatesEmailOriginalValue = false
    var notifDatesRemindersOriginalValue = false
    private var shouldUpdateStateOnStart = false
    /**
     * Tags each updateSettings call. A successful response is applied only if its tag is still the
     * newest, so an older save that returns late cannot overwrite a newer one. Example: saves 1
     * and 2 are in flight and 1 returns after 2 began, so 1's values are dropped.
     */
    private var latestUpdateRequest = 0

    init {
        // Loading begins in the constructor, before onStart. A result that arrives first is held
        // by the state setter until the View is started.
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
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    fun hideLoader() {
        state = state.copy(loaderVisibility = android.view.View.GONE)
    }

    fun getSettings() {
        showLoader()
        Single.fromCallable {
            settingsRepo.getSettings(userId)
        }.subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe({
            // Any Response other than Success is handled like an error: the settings are hidden
            // and the retry panel is shown.
            if(it is Response.Success<GetSettingsResponse>) {
                val data = it.data
                // A null field from the server counts as off.
                state = state.copy(
                    newDatesIsOn = data.notifDatesNew ?: false,
                    dateRemindersIsOn = data.notifDatesReminders ?: false,
                    dateEmailsIsOn = data.notifDatesEmail ?: false)
                // The originals record the loaded values, so the switch handlers can tell a real
                // change from a value that matches what is stored.
                notifDatesEmailOriginalValue = state.dateEmailsIsOn
                notifDatesNewOriginalValue = state.newDatesIsOn
                notifDatesRemindersOriginalValue = state.dateRemindersIsOn
                // addOnCheckChangeListener is raised only after the loaded values are in State.
                state = state.copy(addOnCheckChangeListener = true, retryLoadVisibility = android.view.View.GONE, settingsVisibility = android.view.View.VISIBLE)
                hideLoader()
            } else {
                state = state.copy(retryLoadVisibility = android.view.View.VISIBLE, settingsVisibility = android.view.View.GONE)
                hideLoader()
            }
        }, {
            state = state.copy(retryLoadVisibility = android.view.View.VISIBLE, settingsVisibility = android.view.View.GONE)
            hideLoader()
            Timber.e(it)
        })
    }
    private fun JsonObject.addBoolean(patchPath: String, bool: Boolean) {
        addProperty(patchPath, bool)
    }

    fun updateSettings() {
        val request = ++latestUpdateRequest
        Single.fromCallable {
            // A switch that was not edited is left out of the object. If none were edited, the
            // empty object is still sent.
            val settingsJson = JsonObject()

            if (notifDatesNewWasEdited) {
                settingsJson.addBoolean("notif_dates_new", state.newDatesIsOn)
            }
            if (notifDatesEmailWasEdited) {
                settingsJson.addBoolean("notif_dates_email", state.dateEmailsIsOn)
            }
            if (notifDatesRemindersWasEdited) {
                settingsJson.addBoolean("notif_dates_reminders", state.dateRemindersIsOn)
            }
            settingsRepo.updateSettings(userId, settingsJson)
        }.subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe({
            // On success of the latest save the returned settings overwrite both the switches and
            // the originals, so later edits are measured against the saved values.
            if(it is Response.Success<GetSettingsResponse>) {
                // This is the stale-response check described at latestUpdateRequest.
                if (request != latestUpdateRequest) return@subscribe
                val data = it.data
                state = state.copy(
                    newDatesIsOn = data.notifDatesNew ?: false,
                    dateRemindersIsOn = data.notifDatesReminders ?: false,
                    dateEmailsIsOn = data.notifDatesEmail ?: false)
                notifDatesNewOriginalValue = state.newDatesIsOn
                notifDatesEmailOriginalValue = state.dateEmailsIsOn
                notifDatesRemindersOriginalValue = state.dateRemindersIsOn
            } else {
                onSettingsFailedToSave()
            }
        }, {
            onSettingsFailedToSave()
            Timber.e(it)
        })
    }
    fun onNewDatesSwitchChanged(isOn: Boolean) {
        state = state.copy(newDatesIsOn = isOn)
        // Example: the original is true and the user turns the switch off, then on again. The flag
        // becomes true, then false, so flipping back removes the switch from the next save.
        notifDatesNewWasEdited = state.newDatesIsOn != notifDatesNewOriginalValue
    }

    fun onDateRemindersSwitchChanged(isOn: Boolean) {
        state = state.copy(dateRemindersIsOn = isOn)
        notifDatesRemindersWasEdited = state.dateRemindersIsOn != notifDatesRemindersOriginalValue
    }

    fun onDateEmailsSwitchChanged(isOn: Boolean) {
        state = state.copy(dateEmailsIsOn = isOn)
        notifDatesEmailWasEdited = state.dateEmailsIsOn != notifDatesEmailOriginalValue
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

    /**
     * Retry runs updateSettings again with the current edit flags. Dismissing clears the dialog
     * from State, so the next push does not show it again.
     */
    private fun onSettingsFailedToSave() {
        state = state.copy(
            dialog = AlertDialog(title = res.getString(R.string.notes_purchase_error_oops),
            message = res.getString(R.string.dates_settings_failed_to_save),
            positiveText = res.getString(R.string.actions_retry),
            positiveCallback = { updateSettings() },
            negativeText = res.getString(R.string.actions_cancel),
            dismissCallback = { state = state.copy(dialog = null) }))
    }
}
