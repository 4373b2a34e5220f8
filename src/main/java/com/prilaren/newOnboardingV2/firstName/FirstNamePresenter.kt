/*
 * Drives a first-name onboarding screen: it loads the stored user, mirrors it into an immutable
 * State, and pushes each new State to the View only while the screen is started. User edits update
 * State.firstName, and doSave writes the name back through UserRepository and then advances the
 * flow. Repository calls run on AppSchedulers.IO and their results come back on AppSchedulers.UI.
 * If a save succeeds while the screen is stopped, the advance waits for the next onStart. Whether
 * the name field is clickable, disabled or editable depends on isPhoneAuth, the account status and
 * whether a name already exists.
 */
package com.prilaren.newOnboardingV2.firstName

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
import android.view.View as AndroidView
import com.prilaren.dataobjects.User as DataUser

class FirstNamePresenter @Inject constructor(private val view: View,
                                             @Named("user_id") private val userId: Long,
                                             @Named("is_phone_auth") val isPhoneAuth: Boolean,
                                             private val userRepo: UserRepository,
                                             private val res: ResourceProvider) {

    interface View {
        fun updateState(state: State)
        fun onContinue()
        fun enableContinueButton()
        fun disableContinueButton()
    }

    /**
     * The loader starts visible and stays visible until a user loads. The three make* flags are
     * switched on by setUser and switched off only by the turnOff* methods or by the Facebook
     * refresh in onNameClicked.
     */
    data class State(
            val loaderVisibility: Int = AndroidView.VISIBLE,
            val firstName: String = "",
            val progress: Int = 0,
            val makeFirstNameClickable: Boolean = false,
            val makeFirstNameDisabled: Boolean = false,
            val makeFirstNameEditable: Boolean = false,
            val dialog: Dialog? = null
    )

    /**
     * Holds only the two fields this screen uses. A null field means toRepoUser leaves the
     * matching repository field unchanged.
     */
    data class User(val firstName: String? = null, val acctStatus: String? = null)

    private var state = State()
    fun getState(): State = state
    /**
     * The state is always stored, but the View hears about it only while started. Changes made
     * while stopped reach the View as one full update in onStart.
     */
    fun setState(value: State) {
        state = value
        if (started) view.updateState(value)
    }

    var started = false
    /**
     * Set when a save succeeds while stopped. onStart reads it and clears it before it calls
     * onContinue, so the advance happens once.
     */
    private var continuePending = false
    private var user : User = User()
    /**
     * Stays null until a load succeeds. Until then saveFirstName returns OtherError, and the
     * Facebook dialog's positive button only closes the dialog.
     */
    private var repoUser : DataUser? = null

    /**
     * Runs once at construction. A non-Success response is ignored by setUser, so the loader stays
     * visible and repoUser stays null.
     */
    init {
        Single.fromCallable{
            userRepo.getUser(userId)
        }
        .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe { response -> setUser(response) }

    }

    fun setUser(userResponse: Response<DataUser>) {
        when(userResponse) {
            is Response.Success<DataUser> -> {
                user = userResponse.data.toPresenterUser()
                repoUser = userResponse.data
                // The name has to be in state before the checks below, because firstNameEditable
                // reads state.firstName. For example, with phone auth, status "active" and name
                // "Ann", editable is false and disabled is true. With status "NEW", editable is
                // true and disabled is false. Without phone auth, only clickable is set.
                setState(state.copy(loaderVisibility = AndroidView.GONE, firstName = user.firstName ?: ""))
                if (firstNameClickable()) {
                    setState(state.copy(makeFirstNameClickable = true))
                } // end if
                if (firstNameDisabled()) {
                    setState(state.copy(makeFirstNameDisabled = true))
                } // end if
                if (firstNameEditable()) {
                    setState(state.copy(makeFirstNameEditable = true))
                } // end if
                handleContinueButtonEnabledStatus()
            }
            else -> {}
        }
    }

    private fun DataUser.toPresenterUser(): User {
        return User(firstName = firstName, acctStatus = acctStatus)
    }

    /**
     * Writes the non-null fields into the given DataUser in place and returns that same object.
     */
    private fun User.toRepoUser(user: DataUser): DataUser {
        this.firstName?.let{ user.firstName = it }
        this.acctStatus?.let{ user.acctStatus = it }
        return user
    }

    private fun hideLoader() {
        // Skips the update when the loader is already gone, which saves a needless View refresh.
        if (state.loaderVisibility == AndroidView.VISIBLE)
            setState(state.copy(loaderVisibility = AndroidView.GONE))
    }

    private fun showLoader() {
        setState(state.copy(loaderVisibility = AndroidView.VISIBLE))
    }

    /**
     * started must be true before the View is updated, because setState and
     * handleContinueButtonEnabledStatus check it.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        handleContinueButtonEnabledStatus()
        if (continuePending) {
            continuePending = false
            view.onContinue()
            Timber.i("New User Flow: First Name continued to next screen")
        }
    }

    fun onStop() {
        started = false
    }

    fun doSave() {
        showLoader()
        saveFirstName()
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    // Response.Error values arrive here as normal results. The second handler
                    // receives only thrown exceptions, and its dialog shows no error code.
                    when(it) {
                        is Response.Success<Any> -> {
                            // On success the loader is left visible. The next screen is opened
                            // now if the view is started, else at its next onStart.
                            if (started) {
                                view.onContinue()
                                Timber.i("New User Flow: First Name continued to next screen")
                            } else {
                                continuePending = true
                            } // end if
                        }
                        is Response.Error -> {
                            Timber.e(it.message)
                            hideLoader()
                            onFirstNameNotSavedErrorCode(it.code)
                        }

                        else -> {}
                    }
                }, {
                    Timber.e(it)
                    hideLoader()
                    onFirstNameNotSavedDialogNeeded()
                })
    }


    private fun saveFirstName() : Single<Response<Any>> {
        return Single.fromCallable {
            // Runs on the IO scheduler and reads the firstName held in state when the callable
            // runs. It updates user before repoUser is checked for null.
            user = user.copy(firstName = state.firstName)
            return@fromCallable repoUser?.let{
                 userRepo.updateUser(user.toRepoUser(it))
            } ?: Response.Error.OtherError("Unable to update user because repo user is null")
        }
    }

    /**
     * Retry clears the dialog first and then calls doSave again, which shows the loader again. The
     * message puts errorCode into the error_message template.
     */
    private fun onFirstNameNotSavedErrorCode(errorCode: Int) {
        setState(state.copy(dialog = AlertDialog(
                title = res.getString(R.string.first_name_not_saved_title),
                message = "${res.getString(R.string.first_name_not_saved_message)}\n\n${res.getString(R.string.error_message, errorCode, res.getString(R.string.enable_internet_text))}",
                positiveText = res.getString(R.string.retry_save),
                positiveCallback = {
                    setState(state.copy(dialog = null))
                    doSave()
                },
                negativeText = res.getString(R.string.continue_changes),
                negativeCallback = {
                    setState(state.copy(dialog = null))
                },
                dismissCallback = {
                    setState(state.copy(dialog = null))
                }
        )))
    }

    /**
     * Used when the save stream itself fails, so there is no code to show. The buttons work the
     * same way as in the coded variant.
     */
    private fun onFirstNameNotSavedDialogNeeded() {
        setState(state.copy(dialog = AlertDialog(
                title = res.getString(R.string.first_name_not_saved_title),
                message = res.getString(R.string.first_name_not_saved_message),
                negativeText = res.getString(R.string.continue_changes),
                negativeCallback = {
                    setState(state.copy(dialog = null))
                },
                positiveText = res.getString(R.string.retry_save),
                positiveCallback = {
                    setState(state.copy(dialog = null))
                    doSave()
                },
                dismissCallback = {
                    setState(state.copy(dialog = null))
                }
        )))
    }

    /**
     * Does nothing while stopped. onStart calls it again, so the button state catches up.
     */
    private fun handleContinueButtonEnabledStatus() {
        if (started) {
            if (hasValidData()) {
                view.enableContinueButton()
            } else {
                view.disableContinueButton()
            }
        }
    }

    fun onFirstNameChanged(firstName: String) {
        setState(state.copy(firstName = firstName))
        handleContinueButtonEnabledStatus()
    }

    fun onNameClicked() {
        // The positive button refreshes the user from Facebook data. On Success it takes the
        // returned name and enables Continue without checking that the name is non-empty. On an
        // error response or a thrown exception it switches the field to editable and turns off the
        // clickable and disabled flags.
        setState(state.copy(dialog = AlertDialog(
                title = res.getString(R.string.alert_fbedit_name_title),
                message = res.getString(R.string.alert_fbedit_name_message),
                positiveText = res.getString(R.string.alert_buttonText_facebookInfo),
                positiveCallback = {
                    repoUser?.let{
                        Single.fromCallable {
                            return@fromCallable userRepo.updateFacebookData(user.toRepoUser(it))
                        }.subscribeOn(AppSchedulers.IO)
                                .observeOn(AppSchedulers.UI)
                                .subscribe({ model ->
                                    if (model is Response.Success<DataUser>) {
                                        setState(state.copy(firstName = model.data.firstName ?: ""))
                                        if (started) view.enableContinueButton()
                                    }
                                    else {
                                        setState(state.copy(makeFirstNameClickable = false,
                                                makeFirstNameDisabled = false,
                                                makeFirstNameEditable = true))
                                    }
                                }, {
                                    setState(state.copy(makeFirstNameClickable = false,
                                            makeFirstNameDisabled = false,
                                            makeFirstNameEditable = true))
                                    Timber.e(it)
                                })
                    } ?: run{
                                setState(state.copy(dialog = null))
                            }
                },
                neutralText = res.getString(R.string.alert_buttonText_dismiss),
                neutralCallback = null,
                dismissCallback = {
                    setState(state.copy(dialog = null))
                }
        )))
    }

    private fun hasValidData(): Boolean {
        return state.firstName.isNotEmpty()
    }

    private fun isNew(): Boolean {
        // The comparison ignores case, so "NEW" and "New" both count. A null status counts as not
        // new.
        return user.acctStatus?.let{ it.equals("new", true) }
                ?: false
    }

    private fun firstNameClickable(): Boolean {
        return !isPhoneAuth
    }

    private fun firstNameDisabled(): Boolean {
        // True only for a phone-auth user who is not new and already has a name, because
        // firstNameEditable covers the other phone-auth cases.
        return !isNew() && isPhoneAuth && !firstNameEditable()
    }

    private fun firstNameEditable(): Boolean {
        return isPhoneAuth && (isNew() || state.firstName.isEmpty())
    }

    /**
     * Each turnOff method clears one flag and leaves the other two unchanged.
     */
    fun turnOffMakeFirstNameClickable() {
        setState(state.copy(makeFirstNameClickable = false))
    }

    fun turnOffMakeFirstNameDisabled() {
        setState(state.copy(makeFirstNameDisabled = false))
    }

    fun turnOffMakeFirstNameEditable() {
        setState(state.copy(makeFirstNameEditable = false))
    }
}
