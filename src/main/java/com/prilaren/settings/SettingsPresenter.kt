/*
 * Backs a settings screen. It loads premium, user and settings data through repositories, keeps
 * the toggles in an immutable State, builds the row list the view renders, and sends each toggle
 * back to the backend. onStart subscribes to the premium balance, and each of its first two
 * emissions starts a combined user-and-settings fetch. That fetch updates state and then either
 * pushes the list to the view or, if the screen is stopped, defers it to the next onStart. Every
 * state change goes through the state setter, which forwards the new value to the view only while
 * started. Pause, refresh and delete run as coroutines that report back through View.
 */
package com.prilaren.settings

import android.content.SharedPreferences
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.ActionItem
import com.prilaren.dataobjects.AdditionInfoItem
import com.prilaren.dataobjects.ComposeCommonComponentListItem
import com.prilaren.dataobjects.SwitchItem
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.dividerComposeRowNormal
import com.prilaren.dataobjects.emptyComposeRowSmall
import com.prilaren.helper.mutualcommonandnetworking.dataModels.GetSettingsResponse
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.settings.SettingsRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addBoolean
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.LogoutManager
import com.prilaren.models.FeedbackModel
import com.prilaren.models.PauseAccountModel
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.user.UserRepository
import dagger.Lazy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Dependencies arrive by constructor injection; userId is passed to every repository call here and
 * is also shown in the user-id info row.
 */
class SettingsPresenter @Inject constructor(private val view: View,
                                            private val userRepo: UserRepository,
                                            private val premiumRepo: PremiumRepository,
                                            private val settingsRepo: SettingsRepository,
                                            private val res: ResourceProvider,
                                            val pref: SharedPreferences,
                                            @Named("user__id") val userId: String,
                                            @Named("is_firebase_auth") val isFirebaseAuth: Boolean) {

    /**
     * A new one is created in each onStart and disposed in onStop, because a disposed
     * CompositeDisposable disposes anything added to it later, so one instance cannot be reused
     * across restarts.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Every change is made by assigning a copy(), so this setter runs each time. While stopped the
     * value is stored but the view is not told; the view only sees it when a later assignment
     * happens while started.
     */
    var state = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    /**
     * Gates view callbacks that may run after the screen has stopped; set in onStart and cleared
     * in onStop.
     */
    var started = false
    /**
     * Set when a user-and-settings fetch finishes while stopped, so the next onStart builds the
     * list instead.
     */
    var shouldLoadListOnStart = false
    /**
     * Last premium balance received in onStart, kept in step with the ninja switch. It stays null
     * until the first success, and until then onPremiumFeatureClicked and the delete dialog treat
     * the user as not premium.
     */
    var premiumModel: PremiumBalanceModel? = null
    /**
     * The online-status value the backend last returned or accepted; each toggle is compared with
     * it.
     */
    var onlineStatusOriginalValue = false
    /**
     * True when the current online-status toggle differs from onlineStatusOriginalValue; decides
     * whether toJsonObject(State) includes the field.
     */
    var onlineStatusWasEdited = false

    /**
     * Assigned in every branch of getUserAndSettings, and reading it earlier throws.
     * constructList, whose sharing switch calls updateUser, is only called from this code after
     * user has been assigned.
     */
    lateinit var user: User
        private set

    /**
     * Field-injected after construction; Dagger's Lazy defers creating the LogoutManager until
     * get() is first called.
     */
    @Inject
    lateinit var logoutManagerLazy: Lazy<LogoutManager>

    fun onStart() {
        started = true
        disposables = CompositeDisposable()
        // take(2) handles only the first two emissions. Each of them, success or not, starts a
        // getUserAndSettings fetch, so one start can load user and settings twice.
        disposables?.add(
                premiumRepo.getForUser(userId)
                       .take(2)
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread())
                       .subscribe {
                           // A failed premium response leaves premiumModel and the ninja flag as
                           // they were.
                           if (it is Response.Success) {
                               premiumModel = it.data
                               toPresenterState(it.data)
                           }
                           getUserAndSettings()
                       }
        )
        if (shouldLoadListOnStart) {

            // The list was loaded while stopped, so it is shown now

            shouldLoadListOnStart = false
            view.setListToViewModel(constructList())
        }
    }

    fun onStop() {
        started = false
        disposables?.dispose()
    }

    /**
     * Both repository calls block inside fromCallable, and zip emits once when both have a
     * response. The four branches cover which of the two succeeded. For example, a failed user and
     * successful settings give a blank User(), isShowOnlineStatus taken from the settings, and
     * isOnCanShare left at its earlier value.
     */
    fun getUserAndSettings() {
        // zip waits for both fetches, which run on separate IO threads. Each result is delivered
        // on the main thread, so the combiner runs there too.
        Observable.zip(
                Observable.fromCallable { userRepo.getUserV2(userId) }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI),
                Observable.fromCallable { settingsRepo.getSettings(userId) }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI),
        { getUserResponse: Response<User>, getSettingsResponse: Response<GetSettingsResponse> ->

            // The user is set in every branch, so later updates can read it

            if (getUserResponse is Response.Success && getSettingsResponse is Response.Success) {
                user = getUserResponse.data
                toPresenterState(user)
                toPresenterState(getSettingsResponse.data)

                // The list is built from the state that was just updated, so this must come after
                // the toPresenterState calls.
                if (started) {
                    view.setListToViewModel(constructList())
                } else {
                    shouldLoadListOnStart = true
                }
            } else if (getUserResponse is Response.Success) {
                user = getUserResponse.data
                toPresenterState(user)

                if (started) {
                    view.setListToViewModel(constructList())
                } else {
                    shouldLoadListOnStart = true
                }
            } else if (getSettingsResponse is Response.Success) {
                // A blank User still lets updateUser build a body; isOnCanShare is not reset in
                // this branch.
                user = User()
                toPresenterState(getSettingsResponse.data)

                if (started) {
                    view.setListToViewModel(constructList())
                } else {
                    shouldLoadListOnStart = true
                }
            } else {
                user = User()

                if (started) {
                    view.setListToViewModel(constructList())
                } else {
                    shouldLoadListOnStart = true
                }
            }

        }).observeOn(AppSchedulers.UI)
                .subscribe { }
    }

    /**
     * A null ninjaMode counts as off.
     */
    private fun toPresenterState(model: PremiumBalanceModel) {
        Timber.i("TealOtter toPresenterState isOnNinjaMode " + model.ninjaMode)
        state = state.copy(
                isOnNinjaMode = model.ninjaMode ?: false
        )
    }

    /**
     * Also resets the comparison base, so after a fresh fetch, edits are measured against the
     * fetched value.
     */
    private fun toPresenterState(model: GetSettingsResponse) {
        Timber.i("TealOtter toPresenterState isShowOnlineStatus " + model.showOnlineStatus)
        state = state.copy(
                isShowOnlineStatus = model.showOnlineStatus ?: false
        )
        onlineStatusOriginalValue = state.isShowOnlineStatus
    }

    /**
     * A null canShareProfile counts as not sharing.
     */
    private fun toPresenterState(model: User) {
        Timber.i("TealOtter toPresenterState isOnCanShare " + model.canShareProfile)
        state = state.copy(
                isOnCanShare = model.canShareProfile ?: false
        )
    }

    /**
     * Writes the switch value into the cached user before it is serialized; user must already be
     * assigned.
     */
    private fun toUser(value: State) {
        user.canShareProfile = value.isOnCanShare
    }

    /**
     * Builds the body from the presenter's state field and the edit flag. When nothing was edited,
     * the object is empty.
     */
    fun toJsonObject(value: State) = JsonObject().apply {
        // show_online_status is sent only when it differs from the value the backend last gave or
        // took. For example, fetched true and toggled to false gives {"show_online_status": false};
        // once that is saved, toggling back to true gives {"show_online_status": true}.
        if (onlineStatusWasEdited) {
            addBoolean(this, "show_online_status", state.isShowOnlineStatus)
        }
    }

    /**
     * Rebuilt from scratch on each call, so every item reflects the state at that moment, and the
     * view receives a whole new list rather than changes to single rows.
     */
    fun constructList() : List<ComposeCommonComponentListItem> {
        Timber.i("TealOtter constructList isOnNinjaMode " + state.isOnNinjaMode)
        Timber.i("TealOtter constructList isOnCanShare " + state.isOnCanShare)
        Timber.i("TealOtter constructList isShowOnlineStatus " + state.isShowOnlineStatus)

        // Non-premium users get a paywall hook and premium users get null; the result is passed
        // only to the ninja switch as onFreeClick.
        val featureAccessible = if (!view.isPremium) {
            { view.openPaywall() }
        } else {
            null
        }

        // The order sets the screen layout: the ninja switch, the sharing and online-status
        // switches, a divider and a spacer, five action rows, then the user-id and version rows.
        return listOf(
            /* Premium block */
            SwitchItem(
                titleId = R.string.premium_settings_ninja,
                null,
                null,
                iconId = R.drawable.ic_mutualup_ninja_50,
                isChecked = state.isOnNinjaMode,
                isPremium = true,
                helpOnClick = {
                    view.openNinjaModeHelp()
                },
                onFreeClick = featureAccessible,
                checkChangedCompletion = {
                    onNinjaModeSwitchChanged(it)
                }
            ),
            /* User block */
            SwitchItem(
                titleId = R.string.account_settings_allow_sharing,
                null,
                null,
                iconId = R.drawable.ic_share_profile,
                isChecked = state.isOnCanShare,
                isPremium = false,
                helpOnClick = {
                    view.openShareProfileHelp()
                },
                checkChangedCompletion = {
                    onCanShareSwitchChanged(it)
                }
            ),
            SwitchItem(
                titleId = R.string.settings_show_online_status,
                null,
                null,
                iconId = if (state.isShowOnlineStatus) R.drawable.ic_online_indicator else R.drawable.ic_offline_indicator,
                isChecked = state.isShowOnlineStatus,
                isPremium = false,
                helpOnClick = {
                    view.openOnlineStatusHelp()
                },
                checkChangedCompletion = {
                    onShowOnlineStatusChanged(it)
                }
            ),
            dividerComposeRowNormal,
            emptyComposeRowSmall,
            ActionItem(
                titleId = R.string.push_notifications_nav_title,
                null,
                null,
                iconId = R.drawable.ic_notifications,
                margin = 9.dp,
                actionIcon1Id = null,
                action2Onclick = {
                    view.openNotifications()
                }
            ),
            ActionItem(
                titleId = R.string.actions_give_feedback,
                null,
                null,
                iconId = R.drawable.ic_give_feedback,
                margin = 9.dp,
                actionIcon1Id = null,
                action2Onclick = {
                    view.onGiveFeedback()
                }
            ),
            ActionItem(
                titleId = R.string.account_settings_log_out,
                null,
                null,
                iconId = R.drawable.ic_logout,
                margin = 9.dp,
                actionIcon1Id = null,
                action2Onclick = {
                    view.onLogout()
                }
            ),
            ActionItem(
                titleId = R.string.account_settings_pause_account,
                null,
                null,
                iconId = R.drawable.ic_pause_account,
                margin = 9.dp,
                actionIcon1Id = R.drawable.ic_question_circle,
                action1Onclick = {
                    view.openPauseHelp()
                },
                action2Onclick = {
                    view.pauseAccount()
                }
            ),
            ActionItem(
                titleId = R.string.delete_delete_account,
                null,
                null,
                iconId = R.drawable.ic_delete_account,
                margin = 9.dp,
                actionIcon1Id = null,
                action2Onclick = {
                    view.onDeleteAccount()
                }
            ),
            /* Info block */
            AdditionInfoItem(
                null,
                null,
                subtitle = res.getString(R.string.account_settings_user_id, userId),
                null,
                onClick = {view.onCopyUserId()}
            ),
            AdditionInfoItem(
                null,
                null,
                subtitle = "Version: 1.70.4.8",
                null
            )
        )
    }

    /**
     * Copies the switch into user first, so the JSON built from it carries the new value. Because
     * toUser sets a non-null Boolean, can_share is always sent. The returned Job runs on
     * GlobalScope's default dispatcher, independent of the screen.
     */
    fun updateUser(): Job {
        toUser(state)
        Timber.e("updateUserV2 SettingsPresenter updateUser")
        return GlobalScope.launch {
            userRepo.updateUserV2(userId, toJsonObject(user))
        }
    }

    /**
     * The response is ignored and only errors are logged; state and premiumModel were already
     * updated by the caller.
     */
    fun updateNinjaMode(ninjaMode : Boolean) {
        Timber.e("UpdatePremium SettingsPresenter")
        val jsonObject = JsonObject()
        addBoolean(jsonObject, "p_ninja_mode", ninjaMode)
        Single.fromCallable { premiumRepo.updatePremium(userId, jsonObject) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({}) { e -> Timber.e(e) }
    }

    /**
     * A null canShareProfile leaves the body empty.
     */
    private fun toJsonObject(value: User) = JsonObject().apply {
        value.canShareProfile?.let {
            addBoolean(this, "can_share", it)
        }
    }

    /**
     * sentOnlineStatus is captured at call time, before the IO work, so a later toggle cannot
     * change what is recorded as the backend value on success. The coroutine only subscribes the
     * Single; the request itself runs on AppSchedulers.IO.
     */
    fun updateSettings(): Job {
        val sentOnlineStatus = state.isShowOnlineStatus
        return GlobalScope.launch {
            Single.fromCallable {
                settingsRepo.updateSettings(userId, toJsonObject(state))
            }
                    .subscribeOn(AppSchedulers.IO)
                    .observeOn(AppSchedulers.UI)
                    .subscribe({
                        when (it) {
                            is Response.Success -> {
                                // The backend now holds the sent value: the next toggle is compared with it.
                                onlineStatusOriginalValue = sentOnlineStatus
                            }
                            else -> {}
                        }
                    }, {
                        // Errors are only logged, and onlineStatusOriginalValue stays at the last
                        // accepted value.
                        Timber.e(it)
                    })
        }
    }

    /**
     * Starts on the main thread, runs the repository calls on Dispatchers.Default, and resumes on
     * main for the view. The local paused flag is stored only after the server accepts the pause,
     * and the view callbacks are skipped if the screen has stopped.
     */
    fun onPauseAccountClicked(pause: PauseAccountModel) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.Default) {
                userRepo.pauseAccount(userId.toString(), pause)
            }
            when (response) {
                is Response.Success -> {
                    withContext(Dispatchers.Default) {
                        userRepo.setUserPaused(userId, response.data.paused)
                    }
                    if (started) view.handlePauseSuccess()
                }
                else -> {
                    if (started) view.handlePauseFail()
                }
            }
        }
    }

    /**
     * A null premiumModel, before any successful load, counts as not enabled and leads to the
     * paywall.
     */
    fun onPremiumFeatureClicked() {
        if (premiumModel?.enabled == true) {
            if (started) view.navigateToMutualUpSettings()
        } else {
            if (started) view.navigateToPaywall()
        }
    }

    /**
     * refresh100 picks resurrect100 over refreshAccount; both report through the same success and
     * fail callbacks.
     */
    fun onRefreshAccountClicked(refresh100: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val response = if (!refresh100) {
                withContext(Dispatchers.Default) { userRepo.refreshAccount(userId.toString()) }
            } else {
                withContext(Dispatchers.Default) { userRepo.resurrect100(userId.toString()) }
            }
            when (response) {
                is Response.Success -> {
                    if (started) view.handleRefreshSuccess()
                }
                else -> {
                    if (started) view.handleRefreshFail()
                }
            }
        }
    }

    /**
     * For example, with premium enabled the message is the final description, then a blank line,
     * then the still-have-premium notice.
     */
    private fun compileFinalDeleteAlertDialogMessage(): String {
        return if (premiumModel?.enabled == true) {
            res.getString(R.string.delete_account_final_desc) + "\n\n" + res.getString(R.string.delete_still_have_premium)
        } else {
            res.getString(R.string.delete_account_final_desc)
        }
    }

    /**
     * Feedback from the view is submitted only after the deletion succeeds, and before
     * handleDeleteSuccess is called.
     */
    private fun onDeleteAccountClicked() {
        GlobalScope.launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.Default) { userRepo.deleteAccount(userId.toString()) }
            when (response) {
                is Response.Success -> {
                    withContext(Dispatchers.Default) { userRepo.submitFeedback(view.compileFeedback()) }
                    view.handleDeleteSuccess()
                }
                else -> {
                    view.handleDeleteFail()
                }
            }
        }
    }

    /**
     * Loader visibility lives in state, so it reaches the view only while started.
     */
    fun showLoader() {
        state = state.copy(loaderIsVisible = true)
    }

    fun hideLoader() {
        state = state.copy(loaderIsVisible = false)
    }

    /**
     * State changes first, so the following updateUser copies the new value into user.
     */
    private fun onCanShareSwitchChanged(isOn: Boolean) {
        Timber.i("TealOtter onCanShareSwitchChanged " + isOn)
        state = state.copy(isOnCanShare = isOn)
        updateUser()
    }

    /**
     * premiumModel is copied too, so the cached premium data matches the switch; if it is null, it
     * stays null.
     */
    private fun onNinjaModeSwitchChanged(isOn: Boolean) {
        Timber.i("TealOtter onNinjaModeSwitchChanged isOnNinjaMode " + isOn)
        state = state.copy(isOnNinjaMode = isOn)
        premiumModel = premiumModel?.copy(ninjaMode = isOn)
        updateNinjaMode(isOn)
    }

    /**
     * Example: fetched false, then toggled on, gives edited true and sends true. If that request
     * fails, toggling off again gives edited false, because false equals the unchanged original,
     * so an empty body is sent.
     */
    private fun onShowOnlineStatusChanged(isOn: Boolean) {
        Timber.i("TealOtter onShowOnlineStatusChanged " + isOn)
        state = state.copy(isShowOnlineStatus = isOn)
        onlineStatusWasEdited = state.isShowOnlineStatus != onlineStatusOriginalValue
        updateSettings()
    }

    /**
     * The dialog's dismiss callback clears it from state; if getSupportModal returns null, no
     * dialog is set.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(dialog = view.getSupportModal(messageId, { state = state.copy(dialog = null) }, errorCode, errorMessage))
    }

    /**
     * Each of the three callbacks clears the dialog. The positive one first starts the deletion,
     * which runs on its own coroutine, so the dialog closes without waiting for the result.
     */
    fun onConfirmDeleteAccount() {
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.are_you_sure),
                        message = compileFinalDeleteAlertDialogMessage(),
                        positiveText = res.getString(R.string.delete_account),
                        positiveCallback = {
                            onDeleteAccountClicked()
                            state = state.copy(dialog = null)
                        },
                        negativeText = res.getString(R.string.keep_account),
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
     * Immutable snapshot the view renders; by default every flag is off and there is no dialog.
     */
    data class State(
            val dialog: Dialog? = null,
            val loaderIsVisible: Boolean = false,
            val isOnNewMatchNotification: Boolean = false,
            val isOnNewMessageNotification: Boolean = false,
            val isOnNewNoteNotification: Boolean = false,
            val isOnCanShare: Boolean = false,
            val isShowOnlineStatus: Boolean = false,
            val isOnNinjaMode: Boolean = false,
            val isOnNewDates: Boolean = false,
            val isOnDateReminders: Boolean = false,
            val isOnDateEmails: Boolean = false,
            val isOnAnnouncements: Boolean = false,
            val isOnMutualPromotions: Boolean = false,
            val isOnEmails: Boolean = false
    )

    /**
     * Contract the screen implements. isPremium is read on each constructList call to decide the
     * ninja switch's paywall hook.
     */
    interface View {
        fun openNinjaModeHelp()
        fun openShareProfileHelp()
        fun openOnlineStatusHelp()
        fun openPauseHelp()
        fun navigateToPaywall()
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog?
        fun finish()
        fun onLogout()
        fun onCopyUserId()
        fun onGiveFeedback()
        fun onDeleteAccount()
        fun compileFeedback(): FeedbackModel
        fun handleDeleteSuccess()
        fun handleDeleteFail()
        /**
         * Called by the state setter on each change while started.
         */
        fun updateState(state: State)
        fun openNotifications()
        fun navigateToMutualUpSettings()
        fun openPaywall()
        val isPremium : Boolean
        /**
         * Receives a freshly built list whenever user and settings load while started, or on the
         * next onStart if they loaded while stopped.
         */
        fun setListToViewModel(list: List<ComposeCommonComponentListItem>)
        fun pauseAccount()
        fun handlePauseSuccess()
        fun handlePauseFail()
        fun handleRefreshSuccess()
        fun handleRefreshFail()
    }
}
