/*
 * Backs an onboarding step that edits one text field of the user profile: first name, last name or
 * email, chosen by the ProfileScreen's dataType. getUser loads the user and setUser copies the
 * chosen field into a Compose state wrapped in LiveData. After that, onValueChanged tracks edits
 * and the continue button's enabled flag, and onForward either saves through updateUserV2 before
 * moving on or just moves on. getUser must run first, because it sets profileScreen, which decides
 * the field read, the validation rule and the JSON key written. Each LiveData always posts the
 * same MutableState instance, whose value is replaced in place.
 */
package com.prilaren.newOnboardingV2.editText

import android.content.SharedPreferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.onLastScreenViewed
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.EMAIL
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.FIRST_NAME
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes.LAST_NAME
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addString
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.isValidEmail
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import timber.log.Timber

class EditTextViewModel : ViewModel() {
    /**
     * Both injected fields are filled by Injection.inject in init, so they can be used once
     * construction finishes.
     */
    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    /**
     * Holds only the one field this step edits, in the shape saveValue sends; it is replaced on
     * load and again on each save.
     */
    private var user = User()
    data class User(
        val value: String? = null
        )

    /**
     * Read from the "user__id" preference at construction and passed as-is to both the load and
     * the update.
     */
    var userId: String = ""
    var profileScreen: ProfileScreen? = null
    /**
     * Set when the current text differs from originalValue. onForward uses it to choose between
     * saving and just continuing, and a successful save clears it.
     */
    var valueWasEdited = false
    /**
     * Stays null until a load succeeds, and stays null after one if the chosen field was null.
     */
    var originalValue: String? = null

    // LiveData
    private val valueItem: MutableLiveData<MutableState<String>> = MutableLiveData()
    /**
     * The same instance is posted on every change, so observers see new text through this Compose
     * state rather than through a new LiveData value.
     */
    private val valueItemImpl: MutableState<String> = mutableStateOf("")

    private val shouldSetValueItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    /**
     * Within this class it is only ever set to true: after each load, whether it succeeded or
     * failed, and after each failed save.
     */
    private val shouldSetValueItemImpl: MutableState<Boolean> = mutableStateOf(false)

    private val continueButtonEnabledItem: MutableLiveData<MutableState<Boolean>> = MutableLiveData()
    private val continueButtonEnabledItemImpl: MutableState<Boolean> = mutableStateOf(false)

    init {
        // Must run before the preference read below, because pref is uninitialised until injection
        // fills it.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
        user = User()
    }

    fun getUser(screen: ProfileScreen, onboardingViewModel: OnboardingFlow?) {
        // setUser is called from inside the callable, so it runs on the IO scheduler too; this is
        // why the setters use postValue rather than setting values directly.
        Single.fromCallable { 
            profileScreen = screen
            setUser(
                userRepo.getUserV2(userId,
                    profileScreen?.dataType != FIRST_NAME),
                    onboardingViewModel
                )
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    fun setUser(userResponse: Response<com.prilaren.dataobjects.User>, onboardingViewModel: OnboardingFlow?) {
        // An error response leaves every field unchanged; the step still shows, without the loader.
        if (userResponse is Response.Success) {
            user = toViewModelUser(userResponse.data)
            // A null field shows as empty text while originalValue stays null.
            addValue(item = user.value ?: "")
            originalValue = user.value
            handleContinueButtonEnabledStatus()
        }
        addShouldSetValue(true)
        onboardingViewModel?.hideLoader()
    }

    private fun toViewModelUser(dataUser: com.prilaren.dataobjects.User?): User {
        return User(
            when (profileScreen?.dataType) {
                FIRST_NAME -> dataUser?.firstName
                LAST_NAME -> dataUser?.lastName
                EMAIL -> dataUser?.email
                else -> null
            }
        )
    }

    private fun handleContinueButtonEnabledStatus() {
        if (hasValidData()) {
            addContinueButtonEnabled(true)
        } else {
            addContinueButtonEnabled(false)
        }
    }

    /**
     * Reads the posted state rather than the user object. Email screens must pass isValidEmail,
     * while every other screen only needs non-empty text.
     */
    private fun hasValidData(): Boolean {
        return if (
            profileScreen?.dataType == EMAIL) {
            isValidEmail(getValue().value?.value)
        } else {
            getValue().value?.value.isNotNullOrEmpty()
        }
    }

    fun onForward(onboardingViewModel: OnboardingFlow) {
        if (valueWasEdited) {
            onSave(onboardingViewModel)
        } else {
            onContinue(onboardingViewModel)
        }
    }

    private fun onContinue(onboardingViewModel: OnboardingFlow) {
        // On the last screen, the flow finishes after onLastScreenViewed records that in pref; on
        // any other screen it advances one step.
        if (profileScreen?.isLastScreen == true) {
            onLastScreenViewed(pref)
            onboardingViewModel.onNewUserFlowFinish()
        }else {
            onboardingViewModel.onContinue()
        }
    }

    private fun onSave(onboardingViewModel: OnboardingFlow) {
        // The loader stays up on success and is hidden only on the two error paths below.
        onboardingViewModel.showLoader()
        saveValue().subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI).subscribe(
            {
                when (it) {
                    is Response.Success -> {
                        // Cleared before moving on, so a later forward without new edits skips the
                        // save.
                        valueWasEdited = false
                        onContinue(onboardingViewModel)
                        Timber.i("New User Flow: edit continued to next screen")
                    }
                    is Response.Error -> {
                        Timber.e(it.message)
                        onboardingViewModel.hideLoader()
                        onboardingViewModel.onError(null, R.string.error_data_not_saved, it.code.toString(), it.message)
                        // Posts true again, the same as after a load, so observers are notified on
                        // failure too.
                        addShouldSetValue(true)
                    }
                    else -> {}
                }
            },
            {
                Timber.e(it)
                onboardingViewModel.hideLoader()
                onboardingViewModel.onError(null, R.string.error_data_not_saved, null, it.message)
                addShouldSetValue(true)
            }
        )
    }

    private fun saveValue(): Single<Response<com.prilaren.dataobjects.User>> {
        Timber.e("updateUserV2 EditTextViewModel saveValue")
        return Single.fromCallable {
            // The current text is copied into user inside the callable, so it is read when the
            // Single runs on IO, not when saveValue is called.
            user = user.copy(value = getValue().value?.value)
            userRepo.updateUserV2(
                userId,
                toJsonObject(user)
            )
        }
    }

    private fun toJsonObject(viewModelUser: User): JsonObject {
        val jsonObject = JsonObject()
        viewModelUser.value?.let { value ->
            profileScreen?.let {
                // Adds a single string property keyed by the dataType's filterablePath. If either
                // value or profileScreen is null, an empty object is sent.
                jsonObject.addString(it.dataType.filterablePath ?: "", value)
            }
        }
        return jsonObject
    }

    // Actions
    fun onValueChanged(value: String) {
        addValue(value)
        // For example, with "Ann" loaded, typing "Anna" sets this to true, and typing back to
        // "Ann" sets it to false again, so reverting an edit avoids a save.
        valueWasEdited = (originalValue != getValue().value?.value)
        handleContinueButtonEnabledStatus()
    }


    // LiveData Getters
    // region value
    // Observer
    fun getValue(): LiveData<MutableState<String>> {
        return valueItem
    }
    // Setter
    fun addValue(item: String) {
        // The state changes at once; postValue only delivers the same instance to observers later
        // on the main thread.
        this.valueItemImpl.value = item
        valueItem.postValue(valueItemImpl)
    }
    // endregion


    // region shouldSetValue
    // Observer
    fun getShouldSetValue(): LiveData<MutableState<Boolean>> {
        return shouldSetValueItem
    }
    // Setter
    fun addShouldSetValue(item: Boolean) {
        this.shouldSetValueItemImpl.value = item
        shouldSetValueItem.postValue(shouldSetValueItemImpl)
    }
    // endregion


    // region continueButtonEnabled
    // Observer
    fun getContinueButtonEnabled(): LiveData<MutableState<Boolean>> {
        return continueButtonEnabledItem
    }
    // Setter
    fun addContinueButtonEnabled(item: Boolean) {
        this.continueButtonEnabledItemImpl.value = item
        continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }
    // endregion
}
