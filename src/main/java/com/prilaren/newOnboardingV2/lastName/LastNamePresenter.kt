/*
 * Loads a user's last name, lets the screen edit it and saves it back before moving on in
 * onboarding. Construction starts a background load whose result reaches setUser on the UI
 * scheduler, filling the field and hiding the loader. Each state assignment reaches the view only
 * between onStart and onStop, and onStart replays the latest state and the button status. doSave
 * writes the edited name on the IO scheduler and continues at once if started, otherwise waits for
 * the next onStart. Failed saves hide the loader and put a retry dialog into state.
 */
package com.prilaren.newOnboardingV2.lastName

import android.content.SharedPreferences
import android.view.View.GONE
import android.view.View.VISIBLE
import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class LastNamePresenter
@Inject
constructor(
        private val view: View,
        @param:Named("user_id")
        private val userId: Long,
        private val userRepo: UserRepository,
        private val res: ResourceProvider,
        private val pref: SharedPreferences
) {

    var started = false
    // Set when a save succeeds while stopped, so navigation happens on the next onStart instead of
    // against a stopped view.
    private var continuePending = false
    // Values assigned while stopped are still stored, so nothing is lost and onStart sends the
    // newest one.
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }
    private var user = User()
    // Stays null when loading fails; saveLastName then returns an error instead of updating.
    private var repoUser: com.prilaren.dataobjects.User? = null

    interface View {
        fun updateState(state: State)
        fun enableContinueButton()
        fun disableContinueButton()
        fun onContinue()
    }

    // The loader starts VISIBLE, so it shows until the initial load succeeds or fails.
    data class State(
            val loaderVisibility: Int = VISIBLE,
            val lastName: String = "",
            val progress: Int = 0,
            val dialog: Dialog? = null
    )

    data class User(
            val lastName: String? = null
    )

    init {
        /**
         * The user is fetched on the IO scheduler and setUser runs in the subscriber.
         */
        Single.fromCallable { userRepo.getUser(userId) }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ setUser(it) }, {
                    // A thrown load error only hides the loader and shows no dialog, so the field
                    // stays empty.
                    Timber.e(it)
                    hideLoader()
                })
    }

    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        // Any non-success response hides the loader and leaves the field empty.
        if (userResponse is Response.Success) {
            user = toPresenterUser(userResponse.data)
            repoUser = userResponse.data
            // Hiding the loader and filling the field in one copy means the view gets one update
            // with both changes.
            state = state.copy(loaderVisibility = GONE, lastName = user.lastName.orEmpty())
            handleContinueButtonEnabledStatus()
        } else {
            Timber.e("Unable to load user")
            hideLoader()
        }
    }

    private fun toPresenterUser(source: com.prilaren.dataobjects.User): User {
        return User(lastName = source.lastName)
    }

    private fun toRepoUser(presenterUser: User,
                           user: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
        // A null presenter last name leaves the existing value as it is; the passed object itself
        // is changed and returned, so repoUser carries the edit.
        presenterUser.lastName?.let { user.lastName = it }
        return user
    }

    fun hideLoader() {
        // Skips the assignment when already GONE, avoiding an extra view update.
        if (state.loaderVisibility == VISIBLE) {
            state = state.copy(loaderVisibility = GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = VISIBLE)
    }

    fun onStart() {
        started = true
        // Pushed even if unchanged, because the setter skipped updates made while stopped.
        view.updateState(state)
        handleContinueButtonEnabledStatus()
        if (continuePending) {
            continuePending = false
            view.onContinue()
            Timber.i("New User Flow: Last Name continued to next screen")
        }
    }

    fun onStop() {
        started = false
    }

    fun doSave() {
        // The loader shows during the save; only the failure paths hide it again.
        showLoader()
        saveLastName()
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success<*> ->
                            if (started) {
                                view.onContinue()
                                Timber.i("New User Flow: Last Name continued to next screen")
                            } else {
                                continuePending = true
                            }

                        is Response.Error<*> -> {
                            Timber.e(response.message)
                            hideLoader()
                            onLastNameNotSavedErrorCode(response.code)
                        }
                        else -> {}
                    }
                }, {
                    Timber.e(it)
                    hideLoader()
                    onLastNameNotSavedDialogNeeded()
                })
    }

    private fun saveLastName(): Single<Response<Any>> {
        return Single.fromCallable {
            // Runs on the IO scheduler at subscription, taking the name as it is in state when the
            // save starts.
            user = user.copy(lastName = state.lastName)

            repoUser?.let {
                return@fromCallable userRepo.updateUser(toRepoUser(user, it))
            }

            // Returned in place of the update call, so this case follows the Error path of doSave.
            return@fromCallable Response.Error.OtherError<Any>(message = "Unable to update user " +
                    "because repo user is null")
        }
    }

    private fun onLastNameNotSavedErrorCode(errorCode: Int) {
        // The code-bearing dialog appends the error code and an internet hint; retry clears the
        // dialog before calling doSave again, while cancel and dismiss only clear it.
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.last_name_not_saved_title),
                        message = res.getString(R.string.last_name_not_saved_message) + "\n\n" +
                                res.getString(R.string.error_message, errorCode,
                                        res.getString(R.string.enable_internet_text)),
                        positiveText = res.getString(R.string.retry_save),
                        positiveCallback = {
                            state = state.copy(dialog = null)
                            doSave()
                        },
                        negativeText = res.getString(R.string.continue_changes),
                        negativeCallback = { state = state.copy(dialog = null) },
                        dismissCallback = { state = state.copy(dialog = null) }
                )
        )
    }

    private fun onLastNameNotSavedDialogNeeded() {
        // Used for thrown exceptions, which carry no response code, so the message omits one.
        state = state.copy(
                dialog = AlertDialog(
                        title = res.getString(R.string.last_name_not_saved_title),
                        message = res.getString(R.string.last_name_not_saved_message),
                        negativeText = res.getString(R.string.continue_changes),
                        negativeCallback = { state = state.copy(dialog = null) },
                        positiveText = res.getString(R.string.retry_save),
                        positiveCallback = {
                            state = state.copy(dialog = null)
                            doSave()
                        },
                        dismissCallback = { state = state.copy(dialog = null) }
                )
        )
    }

    private fun handleContinueButtonEnabledStatus() {
        // While stopped nothing is sent; onStart runs this again so the button catches up.
        if (started) {
            if (hasValidData()) {
                view.enableContinueButton()
            } else {
                view.disableContinueButton()
            }
        }
    }

    fun onLastNameChanged(lastName: String) {
        state = state.copy(lastName = lastName)
        handleContinueButtonEnabledStatus()
    }

    private fun hasValidData(): Boolean {
        // Only emptiness is checked, so a name of a single space enables continue.
        return state.lastName.isNotEmpty()
    }
}
