/*
 * Runs one onboarding step where the user picks a gender. At construction it loads the user on the
 * IO scheduler and turns the result into an immutable State, which is pushed to the View on every
 * assignment while started. A tap sets the gender straight away when none is set, or asks for
 * confirmation and saves it at once when switching. doSave writes the gender through
 * UserRepository, then continues or shows a retry dialog. onStart and onStop control whether View
 * calls happen, and a continue that arrives while stopped waits until the next onStart.
 */
package com.prilaren.newOnboardingV2.gender

import android.content.SharedPreferences
import com.prilaren.AlertDialog
import com.prilaren.Dialog
import com.prilaren.R
import com.prilaren.dataobjects.ReportUserModel
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class GenderPresenter @Inject constructor(
        private val view: View,
        @param:Named("user_id") val userId: Long,
        val userRepo: UserRepository,
        private val res: ResourceProvider,
        private val pref: SharedPreferences) {

    data class User(val gender: String? = null)

    /**
     * The defaults show the loader with an empty gender, so hasValidData is false and the continue
     * button stays disabled until a gender loads or is picked.
     */
    data class State(val loaderVisibility: Int = android.view.View.VISIBLE,
                     val gender: String = "",
                     val isMale: Boolean = false,
                     val hasGender: Boolean = false,
                     val progress: Int = 0,
                     val dialog: Dialog? = null)

    /**
     * While this is false, state changes are stored but not pushed to the View, and onStart then
     * sends the latest state in one call.
     */
    var started = false
    /**
     * Set when a save succeeds while stopped, and cleared by onStart once it has called
     * onContinue.
     */
    private var continuePending = false
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(state)
            }
        }

    private var user: User = User()
    private var repoUser: com.prilaren.dataobjects.User? = null

    /**
     * Errors are only logged, so if the load throws or returns a non-Success response the loader
     * stays visible and repoUser stays null.
     */
    init {
        Single
                .fromCallable {
                    userRepo.getUser(userId)
                }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response -> setUser(response) }, { throwable -> Timber.e(throwable) })
    }

    /**
     * Only Success changes anything. For example, loaded gender "Male" gives gender "Male",
     * hasGender true, and isMale true when the male resource lowercases to "male".
     */
    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        when (userResponse) {
            is Response.Success -> {
                val userModel = userResponse.data
                this.user = userModel.toPresenterUser()
                this.repoUser = userModel
                state = state.copy(loaderVisibility = android.view.View.GONE,
                        gender = user.gender ?: "",
                        isMale = isMale(user.gender),
                        hasGender = alreadyHasGender(user.gender))
                handleContinueButtonEnabledStatus()
            }
            else -> {}
        }
    }

    private fun com.prilaren.dataobjects.User.toPresenterUser() = User(gender = this.gender)

    /**
     * Copies a non-null gender onto the given repo object and returns that same object. A null
     * gender leaves the repo value as it was.
     */
    private fun User.toRepoUser(user: com.prilaren.dataobjects.User): com.prilaren.dataobjects.User {
        this.gender?.let { user.gender = it }
        return user
    }

    fun hideLoader() {
        // This guard skips a redundant state push when the loader is already hidden.
        if (state.loaderVisibility == android.view.View.VISIBLE) {
            state = state.copy(loaderVisibility = android.view.View.GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    /**
     * Calls to the View were skipped while stopped, so the full state and the button status are
     * sent again here before any deferred continue.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        handleContinueButtonEnabledStatus()
        if (continuePending) {
            continuePending = false
            hasContinued = true
            view.onContinue()
            Timber.i("First User Flow: Gender continued to next screen")
        }
    }

    fun onStop() {
        started = false
    }

    /**
     * On Success the loader is not hidden, because the screen moves on. Error responses show a
     * dialog that includes the code, and thrown exceptions show one without a code.
     */
    fun doSave() {
        showLoader()
        saveGender()
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success -> if (started) {
                            hasContinued = true
                            view.onContinue()
                            Timber.i("First User Flow: Gender continued to next screen")
                        } else {
                            continuePending = true
                        }
                        is Response.Error -> {
                            Timber.e(response.message)
                            hideLoader()
                            onGenderNotSavedErrorCode(response.code)
                        }
                        else -> {}
                    }
                }, { throwable ->
                    Timber.e(throwable)
                    hideLoader()
                    onGenderNotSavedDialogNeeded()
                })
    }

    /**
     * The callable runs on the subscribing scheduler, which is IO here. If repoUser is still null
     * because loading failed or has not finished, it returns OtherError without calling
     * updateUser.
     */
    private fun saveGender() = Single.fromCallable<Response<Any>> {
        user = user.copy(gender = state.gender)
        repoUser
                ?.let { userRepo.updateUser(user.toRepoUser(it))}
                ?: Response.Error.OtherError("Unable to update user because repo user is null")
    }

    /**
     * Retry clears the dialog first and then runs doSave again, which shows the loader anew.
     * Continue and dismiss only clear the dialog.
     */
    private fun onGenderNotSavedErrorCode(errorCode: Int) {
        state = state.copy(dialog = AlertDialog(
                title = res.getString(R.string.gender_not_saved_title),
                message = res.getString(R.string.gender_not_saved_message_2)
                        + "\n\n" + res.getString(R.string.error_message, errorCode, res.getString(R.string.enable_internet_text)),
                neutralText = res.getString(R.string.retry_save),
                neutralCallback = {
                    state = state.copy(dialog = null)
                    doSave()
                },
                positiveText = res.getString(R.string.continue_changes),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
        ))
    }

     /**
      * Shared by doSave's exception path and by every failure in updateGender.
      */
     internal fun onGenderNotSavedDialogNeeded() {
        state = state.copy(dialog = AlertDialog(
                title = res.getString(R.string.gender_not_saved_title),
                message = res.getString(R.string.gender_not_saved_message_2),
                neutralText = res.getString(R.string.retry_save),
                neutralCallback = {
                    state = state.copy(dialog = null)
                    doSave()
                },
                positiveText =  res.getString(R.string.continue_changes),
                positiveCallback = {
                    state = state.copy(dialog = null)
                },
                dismissCallback = {
                    state = state.copy(dialog = null)
                }
        ))
    }

    /**
     * Does nothing while stopped. onStart calls it again so the button catches up.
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

    private fun alreadyHasGender(genderStr: String?): Boolean {
        return genderStr != null && !genderStr.isEmpty()
    }

    /**
     * The male label is read in Locale.US, so the match holds whatever the display language is.
     * Both sides are lowercased with the default locale.
     */
    private fun isMale(genderStr: String?): Boolean {
        if (genderStr != null) {
            return genderStr.lowercase(Locale.getDefault()) == res.getString(R.string.male, Locale.US).lowercase(Locale.getDefault())
        }
        return false
    }

    /**
     * Becomes true only right before view.onContinue is called.
     */
    var hasContinued = false

    private fun onGenderChanged(gender: String, isMale: Boolean) {
        // Clearing dialog here also closes the change-gender confirmation once the switch is made.
        state = state.copy(gender = gender, isMale = isMale, dialog = null)
        handleContinueButtonEnabledStatus()
        if (started) {
            view.activateGenderButton(isMale)
        }

    }

    /**
     * There are three cases. With no gender yet, the US-locale label is stored lowercased and
     * nothing is saved until doSave. Tapping the current gender does nothing. Tapping the other
     * gender opens a confirmation.
     */
    fun onGenderClicked(isMale: Boolean) {
        if (state.gender.isEmpty()) {
            if (isMale) {
                onGenderChanged(res.getString(R.string.male, Locale.US).lowercase(Locale.getDefault()), isMale)
            } else {
                onGenderChanged(res.getString(R.string.female, Locale.US).lowercase(Locale.getDefault()), isMale)
            }
        } else if (isMale == state.isMale) {
            return // Don't do anything when user clicked the already selected gender
        } else {
            state = state.copy(dialog = AlertDialog(
                    message = res.getString(R.string.gender_change_description),
                    title = res.getString(R.string.are_you_sure),
                    // No positive button: an empty label hides it.
                    positiveText = "",
                    neutralText = res.getString(R.string.change_gender),
                    neutralCallback = {
                        switchGender()
                        updateGender()
                    },
                    negativeText = res.getString(R.string.cancel),
                    negativeCallback = {
                        state = state.copy(dialog = null)
                    },
                    dismissCallback = {
                        state = state.copy(dialog = null)
                    }
            ))
        }
    }

    /**
     * Any stored value other than the male label, including female or an unexpected string,
     * switches to male.
     */
    private fun switchGender() {
        if (state.gender.lowercase(Locale.getDefault()) == res.getString(R.string.male, Locale.US).lowercase(Locale.getDefault())) {
            onGenderChanged(res.getString(R.string.female, Locale.US).lowercase(Locale.getDefault()), false)
        } else {
            onGenderChanged(res.getString(R.string.male, Locale.US).lowercase(Locale.getDefault()), true)
        }

    }

    /**
     * A failed save opens the retry dialog, and that retry goes through doSave, which continues to
     * the next screen on success.
     */
    private fun updateGender() {
        saveGender()
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({ response ->
                    when (response) {
                        is Response.Success -> {
                            // Report the manual gender change for the user
                            val description = "Manual Gender Change to gender: ${state.gender} for user $userId"
                            // The report takes "0" as its first field, followed by the user's id
                            // as a string, the category "other" and the description.
                            val report = ReportUserModel(0.toString(), userId.toString(), "other", description)
                            Single.fromCallable { userRepo.reportUser(report) }
                                    .subscribeOn(AppSchedulers.IO)
                                    .observeOn(AppSchedulers.UI)
                                    .subscribe({ reportNetworkState ->
                                        if (reportNetworkState is Response.Error.OtherError<*>) {
                                            Timber.e("${description}has FAILED")
                                        }
                                    }, { throwable -> Timber.e(throwable) })
                        }
                        is Response.Error -> {
                            Timber.e(response.message)
                            onGenderNotSavedDialogNeeded()
                        }
                        else -> {}
                    }
                }, { throwable ->
                    Timber.e(throwable)
                    onGenderNotSavedDialogNeeded()
                })
    }


    /**
     * Any non-empty gender counts, whether it was loaded or picked.
     */
    private fun hasValidData(): Boolean {
        return state.gender.isNotEmpty()
    }

    /**
     * In the asynchronous paths the presenter calls these from callbacks observed on
     * AppSchedulers.UI, and only while started.
     */
    interface View {
        fun updateState(state: State)
        fun enableContinueButton()
        fun disableContinueButton()
        fun activateGenderButton(isMale: Boolean)
        fun onContinue()
    }
}
