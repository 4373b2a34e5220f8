/*
 * Loads the speed-dating notification settings from a repository, shows them to a Compose screen
 * as three switches, and saves changes back. getSettings fetches on the IO scheduler, maps the
 * response into SDSettings and rebuilds the list. Each switch callback copies settings with the
 * new value. The two invitation switches then call updateSettings to send the whole object, while
 * the vibration switch is kept only in SharedPreferences. Errors, dialogs and the list each live
 * in a Compose MutableState, and a LiveData re-posts that same state object on every change.
 */
package com.prilaren.speedDating.settings.notifications

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilaren.R
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.SpeedDatingSettingsPost
import com.prilaren.dataobjects.SpeedDatingSettingsValues
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Error
import com.prilaren.inAppVibrationsIsOn
import com.prilaren.speedDating.network.SpeedDatingRepository
import com.prilaren.updateInAppVib
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class SpeedDatingNotificationsViewModel : ViewModel() {

    /**
     * Set true when the switch value differs from the value last loaded by toViewModel; switching
     * back to the loaded value resets it to false.
     */
    private var newInvitesWasEdited = false
    private var acceptedInvitesWasEdited = false
    private var newInvitesOriginalValue = false
    private var acceptedInvitesOriginalValue = false

    @Inject
    lateinit var speedDatingRepo: SpeedDatingRepository
    @Inject
    lateinit var pref: SharedPreferences
    /**
     * Read once in init from the prefs key; it becomes an empty string when the key is missing.
     */
    var userId: String = ""

    data class SDSettings(
        val inAppVib: Boolean = false, val newInvitations: Boolean = false,
        val acceptedInvitations: Boolean = false
    ) {
        override fun toString(): String {
            return "SpeedDatingSettings{" +
                    ", inAppVib='" + inAppVib + '\''.toString() +
                    ", newInvitations='" + newInvitations + '\''.toString() +
                    ", acceptedInvitations='" + acceptedInvitations + '\''.toString() +
                    '}'.toString()
        }
    }

    var settings: SDSettings = SDSettings()

    /**
     * Paired with errorItemImpl: the LiveData always carries the same MutableState instance, and
     * addError changes its value before posting it.
     */
    private val errorItem: MutableLiveData<MutableState<Error?>> = MutableLiveData()
    private val errorItemImpl: MutableState<Error?> = mutableStateOf(null)

    private val dialogItem: MutableLiveData<MutableState<AlertDialog?>> = MutableLiveData()
    private val dialogItemImpl: MutableState<AlertDialog?> = mutableStateOf(null)

    private val listItem: MutableLiveData<MutableState<List<ComposeCommonComponentListItem>>?> =
        MutableLiveData()
    private val listImpl: MutableState<List<ComposeCommonComponentListItem>> = mutableStateOf(
        emptyList()
    )
    /**
     * Reads the state directly, so it reflects addList at once without waiting for the LiveData
     * post.
     */
    val listItems: List<ComposeCommonComponentListItem> get() = listImpl.value

    init {
        // Must run before the next line, because pref is lateinit and reading it uninjected
        // throws.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    fun getSettings() {
        // The repository call and constructList both run on the IO thread. A non-success response
        // is ignored silently, leaving settings and the list unchanged.
        Single.fromCallable{
            val state: Response<SpeedDatingSettingsValues> = speedDatingRepo.getSettings()

            if(state is Response.Success){
                this.settings = toViewModel(state.data)
                constructList()
            }

        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)
            .subscribe({ }, { throwable -> Timber.e(throwable) })
    }

    fun updateSettings() {
        Single.fromCallable{
            // Sends a snapshot of all settings on every toggle, not only the changed field; the
            // returned response reaches the success handler on the UI scheduler.
            speedDatingRepo.updateSettings(toModel(this.settings))
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response !is Response.Success ){
                    // A completed call that isn't a success carries no code or message, so only
                    // the generic save-failed text is shown.
                    onSettingsFailedToSave(null, null)
                }
            },
                { throwable ->
                    Timber.e(throwable)
                    onSettingsFailedToSave(null, throwable.message)
                })

    }

    private fun toModel(sdSettings: SDSettings): SpeedDatingSettingsPost{
        // Only the two invitation flags are sent, passed in accepted-then-new order; inAppVib
        // never leaves the device.
        val settings = SpeedDatingSettingsValues(sdSettings.acceptedInvitations, sdSettings.newInvitations)
        return SpeedDatingSettingsPost(settings)
    }

    private fun toViewModel(settings: SpeedDatingSettingsValues): SDSettings {
        // Stores the server values as baselines for the edited flags, while inAppVib comes from
        // preferences rather than the response.
        acceptedInvitesOriginalValue = settings.acceptNotifications
        newInvitesOriginalValue = settings.requestNotifications
        return SDSettings(
            inAppVibrationsIsOn(pref),
            newInvitesOriginalValue,
            acceptedInvitesOriginalValue
        )
    }

    private fun onInAppVibSwitchChanged(isChecked: Boolean) {
        // Persisted only through updateInAppVib into preferences; no network request is made.
        this.settings = settings.copy(inAppVib = isChecked)
        updateInAppVib(pref = pref, isChecked = isChecked)
    }

    private fun onNewInvitationsChanged(isChecked: Boolean) {
        this.settings = settings.copy(newInvitations = isChecked)
        // Example: loaded false, switched on gives true; switched off again gives false.
        newInvitesWasEdited = this.settings.newInvitations != newInvitesOriginalValue
        updateSettings()
    }

    private fun onAcceptedInvitationsChanged(isChecked: Boolean) {
        this.settings = settings.copy(acceptedInvitations = isChecked)
        acceptedInvitesWasEdited = this.settings.acceptedInvitations != acceptedInvitesOriginalValue
        updateSettings()
    }

    /**
     * Builds the switches in a fixed order: vibration, new invitations, accepted invitations.
     * isChecked is read from settings at build time, and toggles update settings without
     * rebuilding this list.
     */
    fun constructList() {

        val items: List<ComposeCommonComponentListItem> = listOf(
            SwitchItem(
                titleId = R.string.notification_settings_vibrations,
                null,
                null,
                iconId = R.drawable.ic_in_app_vib_black,
                isChecked = this.settings.inAppVib,
                false,
                checkChangedCompletion = { isChecked ->
                    onInAppVibSwitchChanged(isChecked)
                }),
            SwitchItem(
                titleId = R.string.speed_dating_new_invitations,
                null,
                null,
                iconId = R.drawable.ic_email,
                isChecked = this.settings.newInvitations,
                false,
                checkChangedCompletion = { newIsOn ->
                    onNewInvitationsChanged(newIsOn)
                }),
            SwitchItem(
                titleId = R.string.speed_dating_accepted_invitations,
                null,
                null,
                iconId = R.drawable.ic_new_matches,
                isChecked = this.settings.acceptedInvitations,
                false,
                checkChangedCompletion = { newIsOn ->
                    onAcceptedInvitationsChanged(newIsOn)
                }))

        addList(items)
    }

    private fun onSettingsFailedToSave(code: String?, message: String?) {
        // Every save failure maps to the same string resource with no title.
        onError(title = null, messageId = R.string.settings_failed_to_save, errorCode = code, errorMessage = message)
    }

    fun onError(title: String? = null, messageId: Int, errorCode: String? = null, errorMessage: String? = null) {
        addError(Error(title = title, messageId = messageId, errorCode = errorCode, errorMessage = errorMessage))
    }

    fun getError(): LiveData<MutableState<Error?>> {
        return errorItem
    }

    fun addError(item: Error?) {
        errorItemImpl.value = item
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery can merge into one.
        errorItem.postValue(errorItemImpl)
    }

    fun getDialog(): LiveData<MutableState<AlertDialog?>> {
        return dialogItem
    }

    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        // Same pattern as addError, applied to dialogs.
        dialogItem.postValue(dialogItemImpl)
    }

    fun getList(): LiveData<MutableState<List<ComposeCommonComponentListItem>>?> {
        return listItem
    }

    fun addList(item: List<ComposeCommonComponentListItem>) {
        listImpl.value = item
        // Same pattern again; called from getSettings on the IO thread, so the state value changes
        // off the main thread.
        listItem.postValue(listImpl)
    }

}
