/*
 * Drives an onboarding screen that edits a single user field, either first name, last name or
 * email, as picked by the screen's data type. getUser loads the user on the IO scheduler and
 * setUser puts that field into State. onValueChanged tracks edits and validity to enable or
 * disable the continue button. doSave writes the value back as JSON and then continues. State
 * changes reach the view only between onStart and onStop, and a save that succeeds while stopped
 * is replayed at the next onStart through continuePending.
 */
package com.prilaren.newOnboardingV2.editText

import com.prilaren.UserInfoValidation
import android.content.SharedPreferences
import android.view.View as AndroidView

import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.User as DataUser
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.isValidEmail
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class OnboardingEditTextPresenter @Inject constructor(
    private val view: View,
    @param:Named("user__id") val userId: String,
    val pref: SharedPreferences,
    private val userRepo: UserRepository,
    private val res: ResourceProvider
){
    /**********************************************************************************************
     *                                  inner
     *********************************************************************************************/

    interface View {
        /**
         * Receives the whole State snapshot on each change rather than individual fields.
         */
        fun updateState(state: State)
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?): AlertDialog?
        fun onContinue()
        fun enableContinueButton()
        fun disableContinueButton()
    }

    data class User(
        val value: String? = null
    )

    /**
     * The defaults show the loader with an empty value, so the screen reads as loading until
     * setUser or onStart hides it.
     */
    data class State(
        val loaderVisibility: Int = AndroidView.VISIBLE,
        val value: String = "",
        val progress:Int = 0,
        val dialog: Dialog? = null)


    /**********************************************************************************************
     *                                  variables
     *********************************************************************************************/



    var started: Boolean = false
    /**
     * Set when a save succeeds while the screen is stopped, and cleared and acted on in onStart.
     */
    private var continuePending = false
    private var user: User = User()
    var originalValue: String? = null

    /**
     * Every reassignment goes through this setter, so callers build a new State with copy instead
     * of mutating fields.
     */
    var state : State = State()
        set(value) {
            field = value
            if (started) {
                // While stopped, updates are only stored; onStart pushes the latest snapshot.
                view.updateState(state)
            }
        }

    /**
     * Reset to false after a successful save.
     */
    var valueWasEdited : Boolean = false
    var screen: ProfileScreen? = null

    /**********************************************************************************************
     *                                  functions
     *********************************************************************************************/

    fun setUser(userResponse: Response<DataUser>) {
        if (userResponse is Response.Success) {
            user = userResponse.data.toPresenterUser()
            // A null field shows as an empty string in the edit box.
            state = state.copy(loaderVisibility = AndroidView.GONE, value = user.value ?: "")
            originalValue = user.value
            handleContinueButtonEnabledStatus()
        }
    }

    private fun DataUser.toPresenterUser() : User =
        screen?.dataType.let {
            when(it){
                AdvancedFilteringDataTypes.FIRST_NAME -> firstName
                AdvancedFilteringDataTypes.LAST_NAME -> lastName
                AdvancedFilteringDataTypes.EMAIL -> email
                else -> null
            }
        }.let { User(it) }

    private fun User.toJsonObject() : JsonObject =
        JsonObject().apply {
            // A null value or a null screen leaves the JSON object empty.
            value?.let { newValue ->
                screen?.let { addString(this, it.dataType.filterablePath ?: "", newValue) }
            }
        }

    private fun hideLoader() {
        // The check skips a copy, and therefore a view update, when the loader is already hidden.
        if(state.loaderVisibility == AndroidView.VISIBLE) {
            state = state.copy(loaderVisibility = AndroidView.GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = AndroidView.VISIBLE)
    }

    fun onStart() {
        // started must be true before the next calls, because both the setter and
        // handleContinueButtonEnabledStatus do nothing while it is false.
        started = true
        view.updateState(state)
        handleContinueButtonEnabledStatus()
        // This hides a loader left visible by a save that succeeded while the screen was stopped,
        // before that save's continue is replayed.
        state = state.copy(loaderVisibility = AndroidView.GONE)
        if (continuePending) {
            continuePending = false
            view.onContinue()
            Timber.i("New User Flow: edit continued to next screen")
        }
    }

    fun onStop(){
        started = false
    }

    fun getUser() {
        Single.fromCallable {
            // The second argument is true for every data type except FIRST_NAME, including when
            // screen is null.
            userRepo.getUserV2(userId, screen?.dataType != AdvancedFilteringDataTypes.FIRST_NAME)
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe(
            { setUser(it) },
            { Timber.e(it) })
    }

    fun doSave() {
        showLoader()
        saveValue().subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe(
            { response ->
            when (response) {
                is Response.Success -> {
                    // data saved - continue with the flow
                    valueWasEdited=false;
                    // On success the loader is left visible. A screen stopped meanwhile
                    // continues at its next onStart.
                    if (started) {
                        view.onContinue() // continue only if still on this screen
                        Timber.i("New User Flow: edit continued to next screen")
                    } else {
                        continuePending = true
                    }
                }
                is Response.Error -> {
                    Timber.e(response.message)
                    hideLoader()
                    // The numeric error code is passed to the modal as text.
                    onError(R.string.error_data_not_saved, response.code.toString(), response.message)
                }
                else -> {}
            }
        },
            {
                Timber.e(it)
                hideLoader()
                onError(R.string.error_data_not_saved, null, it.message)
            })
    }

    private fun saveValue(): Single<Response<DataUser>> {
        Timber.e("updateUserV2 OnboardingEditTextPresenter saveValue")
        return Single.fromCallable {
            // save it
            user = user
                .copy(value = state.value)
            // user takes state.value as read on the IO thread when the callable runs, not as it
            // was when doSave was called.
            userRepo.updateUserV2(userId, user.toJsonObject())
        }
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dialog lives in State so it is redrawn with each update, and its dismiss callback
        // clears it through the setter.
        state = state.copy(dialog = view.getSupportModal(messageId, {
            // dismissCallback: clear the dialog state
            state = state.copy(dialog = null)
        }, errorCode, errorMessage))
    }

    private fun handleContinueButtonEnabledStatus() {
        if (started) {
            if (hasValidData()) {
                view.enableContinueButton()
            } else {
                view.disableContinueButton()
            }
        }
    }

    fun onValueChanged(value : String) {
        state = state.copy(value = value)
        // Example: with originalValue "Ann", typing "Anna" sets this to true, and deleting back to
        // "Ann" sets it to false.
        valueWasEdited = originalValue != state.value
        handleContinueButtonEnabledStatus()
    }

    private fun hasValidData() : Boolean = when(screen?.dataType) {
        AdvancedFilteringDataTypes.EMAIL -> UserInfoValidation.isValidEmail(state.value)
        else -> state.value.isNotEmpty()
    }
}
