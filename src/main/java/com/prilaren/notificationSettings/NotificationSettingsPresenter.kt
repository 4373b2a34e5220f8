/*
 * Drives a notification settings screen: it loads the user's settings from SettingsRepository when
 * built, turns them into rows of switches, headers, a warning and a reset button for the view, and
 * saves each switch change back to the server. Repository calls run on AppSchedulers.IO and their
 * results are handled on AppSchedulers.UI, where they replace the shared UserSettings value and
 * the confirmed original values. Results can arrive while the screen is stopped, so list loads and
 * State changes made then are held and delivered in onStart. Load failures, save failures and the
 * reset-tutorials confirmation all show as dialogs through State, and each dialog closes by
 * setting it back to null.
 */
package com.prilaren.notificationSettings

import android.content.SharedPreferences

import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.EditTextItem
import com.prilaren.dataobjects.EmptyItem
import com.prilaren.dataobjects.HeaderItem
import com.prilaren.dataobjects.HeaderOptions
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.WarningItem
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.dataobjects.emptyComposeRowNormal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addBoolean
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * Built by injection with the view it drives; userId is passed to both repository calls, and pref
 * is read only for the show_dates flag when the list is built.
 */
class NotificationSettingsPresenter @Inject constructor(
        private val view: View,
        private val res: ResourceProvider,
        private val settingsRepo: SettingsRepository,
        private val pref: SharedPreferences,
        @Named("user__id") val userId: String
) {
    /**
     * Each setting keeps two fields: the value last confirmed by the server, and whether its
     * switch has been changed. A flag is set when its own switch changes and is not cleared, so it
     * stays set after a successful save.
     */
    private var notifAnnouncementsOriginalValue: Boolean = false
    private var notifAnnouncementsWasEdited: Boolean = false

    private var notifDatesEmailOriginalValue: Boolean = false
    private var notifDatesEmailWasEdited: Boolean = false

    private var notifDatesPromotionsOriginalValue: Boolean = false
    private var notifDatesPromotionsWasEdited: Boolean = false

    private var notifDatesRemindersOriginalValue: Boolean = false
    private var notifDatesRemindersWasEdited: Boolean = false

    private var notifEmailOriginalValue: Boolean = false
    private var notifEmailWasEdited: Boolean = false

    private var notifMatchOriginalValue: Boolean = false
    private var notifMatchWasEdited: Boolean = false

    private var notifMessageOriginalValue: Boolean = false
    private var notifMessageWasEdited: Boolean = false

    private var notifNotesOriginalValue: Boolean = false
    private var notifNotesWasEdited: Boolean = false

    private var notifPromotionsOriginalValue: Boolean = false
    private var notifPromotionsWasEdited: Boolean = false

    /**
     * Current switch values shown in the list and sent on save. It is replaced with a new copy
     * rather than changed in place, and is all false until the first load succeeds.
     */
    var settings: UserSettings = UserSettings()

    /**
     * This is here so we can skip updating the list on a non-started presenter
     * and do it when the presenter is started
     */
    private var shouldLoadListOnStart: Boolean = false

    /**
     * Counter raised by each updateSettings call. A save response is applied only if its own
     * number still equals this value, so among overlapping saves only the last one started can
     * overwrite settings.
     */
    private var latestUpdateRequest = 0

    /**
     * This is here so we can skip updating the state on a non-started presenter
     * and do it when the presenter is started
     */
    var shouldUpdateStateOnStart: Boolean = false
    /**
     * True between onStart and onStop; while it is false, list loads and state changes are held
     * back from the view.
     */
    var started: Boolean = false

    var state: State = State()
        set(value) {
            field = value
            // While stopped only the flag is set, and onStart sends whatever state is newest then,
            // so two changes made while stopped reach the view as one update.
            if (started) {
                view.updateState(state)
                shouldUpdateStateOnStart = false
            } else {
                shouldUpdateStateOnStart = true
            }
        }

    init {
        // The fetch starts as soon as the presenter is built, usually before onStart, which is why
        // a successful result may be held behind shouldLoadListOnStart.
        getSettings()
    }

    fun getSettings() {
        // The blocking repository call runs on the IO scheduler, and its result, success or error,
        // is handled on the UI scheduler.
        Single.fromCallable {
            settingsRepo.getSettings(userId)
        }.subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    // Any response other than Response.Success shows the load-failure dialog with
                    // no code or message; a thrown error does the same but passes its message.
                    if (it is Response.Success) {
                        settings = toPresenter(it.data)
                        if (started) {
                            view.setListToViewModel(constructList())
                        } else {
                            shouldLoadListOnStart = true
                        }
                    } else {
                        onSettingsFailedToLoad(null, null)
                    }
                }) {
                    Timber.e(it)
                    onSettingsFailedToLoad(null, it.message)
                }
    }

    /**
     * Records each server value as the confirmed original, reading null as false, then builds
     * UserSettings from those values. inAppVib is taken from the view rather than from the
     * response. The arguments are positional and follow UserSettings' declaration order, so
     * reordering that class's fields would silently swap settings.
     */
    private fun toPresenter(settingsResponse: GetSettingsResponse): UserSettings {
        notifDatesRemindersOriginalValue = settingsResponse.notifDatesReminders
                ?: false
        notifDatesEmailOriginalValue = settingsResponse.notifDatesEmail
                ?: false
        // The response's notifDatesNew field feeds the date promotions setting, matching the
        // notif_dates_new key used when saving.
        notifDatesPromotionsOriginalValue = settingsResponse.notifDatesNew
                ?: false
        notifAnnouncementsOriginalValue = settingsResponse.notifAnnouncements
                ?: false
        notifPromotionsOriginalValue = settingsResponse.notifPromotions
                ?: false
        notifEmailOriginalValue = settingsResponse.notifEmail
                ?: false
        notifNotesOriginalValue = settingsResponse.notifNotes
                ?: false
        notifMessageOriginalValue = settingsResponse.notifMessage
                ?: false
        notifMatchOriginalValue = settingsResponse.notifMatch
                ?: false

        // for the rest of the local settings values, doesnt matter if they are null or not
        // they  were just set
        return UserSettings(
                notifEmailOriginalValue,
                view.inAppVibSetting,
                notifMatchOriginalValue,
                notifMessageOriginalValue,
                notifNotesOriginalValue,
                notifAnnouncementsOriginalValue,
                notifPromotionsOriginalValue,
                notifDatesRemindersOriginalValue,
                notifDatesEmailOriginalValue,
                notifDatesPromotionsOriginalValue
        )
    }

    /**
     * Builds rows in a fixed order: the emails, vibration and reset-tutorials rows, an optional
     * warning, the notify-me section, then the dates section only when the show_dates preference
     * is true (default false). Example: with push notifications off and show_dates false, the list
     * has 5 + 2 + 7 = 14 rows.
     */
    fun constructList(): List<ComposeCommonComponentListItem> {
        val list: MutableList<ComposeCommonComponentListItem> = arrayListOf(
                // Common
                SwitchItem(
                        titleId = R.string.emails,
                        iconId = R.drawable.ic_email,
                        isChecked = settings.email,
                        checkChangedCompletion = ::onEmailsSwitchChanged
                ),
                SwitchItem(
                        titleId = R.string.notification_settings_vibrations,
                        iconId = R.drawable.ic_in_app_vib_black,
                        isChecked = settings.inAppVib,
                        checkChangedCompletion = ::onInAppVibSwitchChanged
                ),
                EditTextItem(
                        titleId = R.string.notification_settings_reset_tutorials,
                        iconId = R.drawable.ic_reset_tutorial_pop_ups,
                        actionButtonTextId = R.string.general_reset,
                        onClick = ::onResetTutorials, isClickable = false
                ),
                dividerComposeRowNormal,
                emptyComposeRowNormal
        )

        // Only the notify-me and dates rows follow pushNotificationsAreEnabled. The emails and
        // vibration switches stay enabled either way, and tapping the warning row calls
        // view.openNotificationSettings.
        if (!view.pushNotificationsAreEnabled()) {
            list.addAll(listOf(
                    warning,
                    warningEmptyRow
            ))
        }

        list.addAll(listOf(
                // Notify me section
                HeaderItem(
                        titleId = R.string.notification_settings_notify_me_section_header,
                        isLarge = false,
                        type = HeaderOptions.NORMAL,
                        isEnabled = view.pushNotificationsAreEnabled()
                ),
                SwitchItem(
                        titleId = R.string.chat_new_matches,
                        iconId = R.drawable.ic_new_matches,
                        isChecked = settings.newMatches,
                        checkChangedCompletion = ::onNewMatchesSwitchChanged,
                        isEnabled = view.pushNotificationsAreEnabled()
                ),
                SwitchItem(
                        titleId = R.string.notification_settings_new_messages,
                        iconId = R.drawable.ic_new_messages,
                        isChecked = settings.newMessages,
                        checkChangedCompletion = ::onNewMessagesSwitchChanged,
                        isEnabled = view.pushNotificationsAreEnabled()
                ),
                SwitchItem(
                        titleId = R.string.notification_settings_new_notes,
                        iconId = R.drawable.ic_new_notes,
                        isChecked = settings.newNotes,
                        checkChangedCompletion = ::onNewNotesSwitchChanged,
                        isEnabled = view.pushNotificationsAreEnabled()
                ),
                SwitchItem(
                        titleId = R.string.notification_settings_announcements,
                        iconId = R.drawable.ic_announcements,
                        isChecked = settings.announcements,
                        checkChangedCompletion = ::onAnnouncementsSwitchChanged,
                        isEnabled = view.pushNotificationsAreEnabled()
                ),
                SwitchItem(
                        titleId = R.string.notification_settings_promotions,
                        iconId = R.drawable.ic_promotions,
                        isChecked = settings.mutualPromotions,
                        checkChangedCompletion = ::onMutualPromotionsSwitchChanged,
                        isEnabled = view.pushNotificationsAreEnabled()
                ),
                emptyComposeRowNormal
        ))

        if (pref.getBoolean("show_dates", false)) {
            list.addAll(listOf(
                    // Notify me for your dates section
                    HeaderItem(
                            titleId = R.string.notification_settings_dates_section_header,
                            isLarge = false,
                            type = HeaderOptions.NORMAL,
                            isEnabled = view.pushNotificationsAreEnabled()
                    ),
                    SwitchItem(
                            titleId = R.string.notification_settings_promotions,
                            iconId = R.drawable.ic_dates_promotions,
                            isChecked = settings.datePromotions,
                            checkChangedCompletion = ::onDatesPromotionsSwitchChanged,
                            isEnabled = view.pushNotificationsAreEnabled()
                    ),
                    SwitchItem(
                            titleId = R.string.notification_settings_emails,
                            iconId = R.drawable.ic_email,
                            isChecked = settings.dateEmails,
                            checkChangedCompletion = ::onDatesEmailSwitchChanged,
                            isEnabled = view.pushNotificationsAreEnabled()
                    ),
                    SwitchItem(
                            titleId = R.string.notification_settings_reminders,
                            iconId = R.drawable.ic_date_reminders,
                            isChecked = settings.dateReminders,
                            checkChangedCompletion = ::onDatesRemindersSwitchChanged,
                            isEnabled = view.pushNotificationsAreEnabled()
                    ),
                    emptyComposeRowNormal
            ))
        }

        // Gives the view a read-only List copy that is separate from the working MutableList.
        return list.toList()
    }

    /**
     * A getter, so each access builds a new WarningItem rather than reusing one; warningEmptyRow
     * works the same way with EmptyItem.
     */
    val warning: ComposeCommonComponentListItem
        get() = WarningItem(
                titleId = R.string.notification_settings_notifications_disabled_disclaimer,
                onClick = view::openNotificationSettings
        )

    val warningEmptyRow: ComposeCommonComponentListItem
        get() = EmptyItem()

    /**
     * Every switch change saves immediately. Several quick changes start overlapping requests,
     * each sending the settings as they are when its change is made.
     */
    private fun onEmailsSwitchChanged(isChecked: Boolean) {
        // The new value goes into settings and the edited flag is set before updateSettings runs.
        // Without the flag the field would be left out of the request body, and without the copy
        // the old value would be sent.
        settings = settings.copy(email = isChecked)

        notifEmailWasEdited = true
        updateSettings()
    }

    private fun onInAppVibSwitchChanged(isChecked: Boolean) {
        // The vibration setting is stored only through the view. No edited flag is set and no save
        // request is sent, and toPresenter reads it back from view.inAppVibSetting on the next
        // successful load.
        settings = settings.copy(inAppVib = isChecked)
        view.updateInAppVibSetting(isChecked)
    }

    private fun onNewMatchesSwitchChanged(isChecked: Boolean) {
        settings = settings.copy(newMatches = isChecked)

        notifMatchWasEdited = true
        updateSettings()
    }

    private fun onNewMessagesSwitchChanged(isChecked: Boolean) {
        settings = settings.copy(newMessages = isChecked)

        notifMessageWasEdited = true
        updateSettings()
    }

    private fun onNewNotesSwitchChanged(isChecked: Boolean) {
        settings = settings.copy(newNotes = isChecked)

        notifNotesWasEdited = true
        updateSettings()
    }

    private fun onAnnouncementsSwitchChanged(isChecked: Boolean) {
        settings = settings.copy(announcements = isChecked)

        notifAnnouncementsWasEdited = true
        updateSettings()
    }

    private fun onMutualPromotionsSwitchChanged(isChecked: Boolean) {
        settings = settings.copy(mutualPromotions = isChecked)

        notifPromotionsWasEdited = true
        updateSettings()
    }

    private fun onDatesPromotionsSwitchChanged(isChecked: Boolean) {
        // The same pattern as the other saved switches; the value travels to the server under the
        // notif_dates_new key.
        settings = settings.copy(datePromotions = isChecked)

        notifDatesPromotionsWasEdited = true
        updateSettings()
    }

    private fun onDatesEmailSwitchChanged(isChecked: Boolean) {
        settings = settings.copy(dateEmails = isChecked)

        notifDatesEmailWasEdited = true
        updateSettings()
    }

    private fun onDatesRemindersSwitchChanged(isChecked: Boolean) {
        settings = settings.copy(dateReminders = isChecked)

        notifDatesRemindersWasEdited = true
        updateSettings()
    }

    fun updateSettings() {
        // Example: two quick changes make requests 1 and 2. If request 1 succeeds after request 2
        // was started, its result is dropped because 1 no longer equals latestUpdateRequest.
        val request = ++latestUpdateRequest
        // The body is built now, before the request runs, so it holds the values and flags of this
        // moment; later switch changes go only into later requests.
        val body = toJsonObject(settings)
        Single.fromCallable { settingsRepo.updateSettings(userId, body) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    // On success of the latest save the server's returned values replace the local
                    // ones, with null read as false. inAppVib is kept by copy. The list is not
                    // rebuilt here.
                    if (it is Response.Success) {
                        // The number check guards only the success branch, so a failing older
                        // request still reaches onSettingsFailedToSave and shows a dialog.
                        if (request != latestUpdateRequest) return@subscribe
                        // Set the new state after it was successfully updated
                        settings = settings.copy(
                                email = it.data.notifEmail ?: false,
                                newMatches = it.data.notifMatch ?: false,
                                newMessages = it.data.notifMessage ?: false,
                                newNotes = it.data.notifNotes ?: false,
                                announcements = it.data.notifAnnouncements ?: false,
                                mutualPromotions = it.data.notifPromotions ?: false,
                                dateReminders = it.data.notifDatesReminders ?: false,
                                dateEmails = it.data.notifDatesEmail ?: false,
                                datePromotions = it.data.notifDatesNew ?: false
                        )

                        // Set the new original value after new state was set
                        notifEmailOriginalValue = settings.email
                        // The originals are set only from server data, here and in toPresenter,
                        // and never directly from a switch.
                        notifMatchOriginalValue = settings.newMatches
                        notifMessageOriginalValue = settings.newMessages
                        notifNotesOriginalValue = settings.newNotes
                        notifAnnouncementsOriginalValue = settings.announcements
                        notifPromotionsOriginalValue = settings.mutualPromotions
                        notifDatesPromotionsOriginalValue = settings.datePromotions
                        notifDatesEmailOriginalValue = settings.dateEmails
                        notifDatesRemindersOriginalValue = settings.dateReminders
                    } else {
                        // On failure, settings keeps the switched value and the edited flag stays
                        // set, so the next save sends this field again.
                        onSettingsFailedToSave(null, null)
                    }
                }) {
                    Timber.e(it)
                    onSettingsFailedToSave(null, it.message)
                }
    }

    /**
     * Reads the WasEdited flags on the UI thread when the save is started.
     */
    private fun toJsonObject(userSettings: UserSettings): JsonObject {
        val jsonObject = JsonObject()

        // Only fields whose flag is set go into the body, so an empty object is sent when no
        // switch has been changed. Example: notifMatch loaded as true, switched off,
        // gives {"notif_match": false}; switched back on gives {"notif_match": true}.
        if (notifDatesEmailWasEdited) {
            // Keys are the server's field names. The three date settings map to notif_dates_email,
            // notif_dates_new and notif_dates_reminders.
            jsonObject.addBoolean("notif_dates_email", userSettings.dateEmails)
        }
        if (notifDatesPromotionsWasEdited) {
            jsonObject.addBoolean("notif_dates_new", userSettings.datePromotions)
        }
        if (notifDatesRemindersWasEdited) {
            jsonObject.addBoolean("notif_dates_reminders", userSettings.dateReminders)
        }
        if (notifEmailWasEdited) {
            jsonObject.addBoolean("notif_email", userSettings.email)
        }
        if (notifPromotionsWasEdited) {
            jsonObject.addBoolean("notif_promotions", userSettings.mutualPromotions)
        }
        if (notifAnnouncementsWasEdited) {
            jsonObject.addBoolean("notif_announcements", userSettings.announcements)
        }
        if (notifMatchWasEdited) {
            jsonObject.addBoolean("notif_match", userSettings.newMatches)
        }
        if (notifMessageWasEdited) {
            jsonObject.addBoolean("notif_message", userSettings.newMessages)
        }
        if (notifNotesWasEdited) {
            jsonObject.addBoolean("notif_notes", userSettings.newNotes)
        }

        return jsonObject
    }

    fun onStart() {
        // Set first so that the deliveries below, and any state change from now on, go straight to
        // the view.
        started = true

        // shouldUpdateStateOnStart is not cleared here. It is cleared only by the next state
        // assignment while started, so until then every onStart sends the state again.
        if (shouldUpdateStateOnStart) {
            view.updateState(state)
        }

        if (shouldLoadListOnStart) {
            // Cleared before the list is built, so the list from one successful load is sent only
            // once.
            shouldLoadListOnStart = false
            view.setListToViewModel(constructList())
        }
    }

    fun onStop() {
        // Work in flight is not cancelled. A load result or error dialog that arrives after this
        // is held until the next onStart.
        started = false
    }

    private fun onSettingsFailedToLoad(code: String?, message: String?) {
        onError(R.string.settings_failed_to_retreive, code, message)
    }

    /**
     * Replaces any open dialog with the view's support modal, whose dismiss callback clears the
     * dialog. If the view returns null, no dialog is shown.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(dialog = view.getSupportModal(messageId, {
            state = state.copy(dialog = null)
        }, errorCode, errorMessage))
    }

    private fun onSettingsFailedToSave(code: String?, message: String?) {
        onError(R.string.settings_failed_to_save, code, message)
    }

    fun onResetTutorials() {
        // Tutorials are reset only on the positive button, which then closes the dialog; cancel
        // and dismiss only close it. The strings are resolved when the dialog is built.
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.titles_are_you_sure),
                        message = res.getString(R.string.reset_tutorial_confirmation),
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = {
                            view.resetTutorials()
                            state = state.copy(dialog = null)
                        },
                        negativeText = res.getString(R.string.actions_cancel),
                        negativeCallback = {
                            state = state.copy(dialog = null)
                        },
                        dismissCallback = {
                            state = state.copy(dialog = null)
                        }
                )
        )
    }

    /**
     * Holds at most one dialog, so setting a new one, such as a save error, replaces a reset
     * confirmation that is still on screen.
     */
    data class State(
            val dialog: Dialog? = null
    )

    /**
     * Implemented by the screen. pushNotificationsAreEnabled is called once for the warning check
     * and once per gated row each time constructList runs, and inAppVibSetting is read only when a
     * load succeeds.
     */
    interface View {
        val inAppVibSetting: Boolean

        fun updateState(state: State)
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
        fun resetTutorials()
        fun setListToViewModel(list: List<ComposeCommonComponentListItem>)
        fun updateInAppVibSetting(isChecked: Boolean)
        fun openNotificationSettings()
        fun pushNotificationsAreEnabled(): Boolean
    }

    /**
     * Immutable snapshot of all ten switch values. The false defaults match how toPresenter and
     * updateSettings read null server values.
     */
    data class UserSettings(
            val email: Boolean = false,
            val inAppVib: Boolean = false,
            val newMatches: Boolean = false,
            val newMessages: Boolean = false,
            val newNotes: Boolean = false,
            val announcements: Boolean = false,
            val mutualPromotions: Boolean = false,
            val dateReminders: Boolean = false,
            val dateEmails: Boolean = false,
            val datePromotions: Boolean = false
    ) {
        /**
         * Prints every field together with its name.
         */
        override fun toString(): String {
            return "UserSettings{email='$email', inAppVib='$inAppVib', newMatches='$newMatches', newMessages='$newMessages', newNotes='$newNotes', announcements='$announcements', mutualPromotions='$mutualPromotions', dateReminders=$dateReminders, dateEmails=$dateEmails, datePromotions='$datePromotions'}"
        }
    }
}
