/*
 * Backs a slider profile screen that edits one FilterableInt field of the user, together with a
 * prefer-not-to-say flag and a public-profile switch. getUser fetches the user on the IO
 * scheduler, and setUser maps the field picked by profileScreen's data type into Compose states
 * wrapped in LiveData. The slider, toggle and switch handlers update those states and recompute
 * valueWasEdited against the originals captured at load. onForward or doSave persist the field
 * through updateUserV2, then onContinue either advances the onboarding flow or hands the value
 * back to a data collector and closes it. profileScreen must be set, which getUser does, before
 * either mapping helper can pick a field.
 */
package com.prilaren.newOnboardingV2.slider

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.onLastScreenViewed
import com.prilaren.dataobjects.FilterableIntData
import com.prilaren.dataobjects.User as DataUser
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addUserField
import com.prilaren.di.Injection
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import timber.log.Timber

class SliderViewModel : ViewModel() {
    @Inject
    lateinit var pref: SharedPreferences
    @Inject
    lateinit var userRepo: UserRepository

    var profileScreen: ProfileScreen? = null
    var userId = ""

    init {
        // Must run before the next line, because reading a lateinit pref before injection throws.
        Injection.inject(this)
        // Falls back to an empty id when the key is absent.
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Each LiveData always carries the same MutableState instance. The add methods mutate that
     * state and then post it again, and postValue allows these calls from the IO thread that
     * setUser runs on.
     */
    private val valueItem = MutableLiveData<MutableState<Int>>()
    private val valueItemImpl = mutableStateOf(0)
    /**
     * Only ever raised to true: after a load, whether it succeeded or failed, and after a failed
     * save.
     */
    private val shouldSetValueItem = MutableLiveData<MutableState<Boolean>>()
    private val shouldSetValueItemImpl = mutableStateOf(false)
    private val publicProfileSwitchOnItem = MutableLiveData<MutableState<Boolean>>()
    private val publicProfileSwitchOnItemImpl = mutableStateOf(false)
    private val preferNotToSayOnItem = MutableLiveData<MutableState<Boolean>>()
    private val preferNotToSayItemImpl = mutableStateOf(false)

    /**
     * Set only through handleContinueButtonEnabledStatus.
     */
    private val continueButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val continueButtonEnabledItemImpl = mutableStateOf(false)

    // are there any unsaved changes
    var valueWasEdited = false
    // should the changed value be passed back to the data collector
    var shouldPropagateBack = false

    // values as loaded, used to detect edits
    private var originalValue: FilterableInt? = null
    /**
     * Captured in setUser. originalValue is only assigned when the mapped value is non-null, so it
     * can stay null.
     */
    private var originalPreferNotToSay: Boolean = false
    private var originalPublicProfileSwitchIsOn: Boolean = false

    /**
     * Holds the single field this screen edits. saveValue replaces it through copy.
     */
    data class User(
        val value: FilterableInt? = null
    )

    /**
     * Called inside getUser's callable, so it runs on the IO thread.
     */
    fun setUser(userResponse: Response<DataUser>, onboardingViewModel: OnboardingFlow?) {
        if (userResponse is Response.Success) {
            user = userResponse.data.toViewModelUser()
            user.value?.let { originalValue = it }

            val preferNotToSay = user.value?.preferNotToSay ?: false
            val isVisible = user.value?.isVisible ?: false
            // A missing value starts the slider at 50.
            val value = user.value?.value ?: 50
            onSliderChanged(value, onboardingViewModel)

            addPublicProfileSwitchOn(isVisible)

            addPreferNotToSay(preferNotToSay)
            originalPreferNotToSay = preferNotToSay
            originalPublicProfileSwitchIsOn = isVisible

            handleContinueButtonEnabledStatus()
            // During onboarding a loaded value counts as edited so that forward saves it.
            // Elsewhere the freshly loaded state counts as unchanged.
            valueWasEdited = onboardingViewModel != null
            shouldPropagateBack = valueWasEdited
            addShouldSetValue(true)
            onboardingViewModel?.hideLoader()
        } else if (userResponse is Response.Error) {
            Timber.e(userResponse.message)
            addShouldSetValue(true)
            onboardingViewModel?.hideLoader()
        }
    }

    /**
     * The second argument to getUserV2 is true for every data type except FIRST_NAME. The
     * subscription's result is Unit, because all work happens inside setUser.
     */
    fun getUser(screen: ProfileScreen, onboardingViewModel: OnboardingFlow?) {
        Single.fromCallable {
            // set profile screen
            profileScreen = screen
            val response = userRepo.getUserV2(
                userId,
                profileScreen?.dataType != AdvancedFilteringDataTypes.FIRST_NAME
            )
            setUser(response, onboardingViewModel)
        }
        .subscribeOn(AppSchedulers.IO)
        .observeOn(AppSchedulers.UI)
        .subscribe()
    }

    private fun hasValidData(): Boolean {
        return true
    }

    /**
     * setUser and every edit handler call this after changing values.
     */
    private fun handleContinueButtonEnabledStatus() {
        if (hasValidData()) {
            addContinueButtonEnabled(true)
        } else {
            addContinueButtonEnabled(false)
        }
    }

    private var user = User()

    /**
     * Only POLITICAL_ALIGNMENT maps to a field. Any other type yields a null value, so
     * originalValue stays null and the slider starts at 50.
     */
    private fun DataUser.toViewModelUser(): User {
        val value = when (profileScreen?.dataType) {
            AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> politicalAlignment
            else -> null
        }
        return User(
            value = value
        )
    }

    /**
     * The same OnboardingFlow is passed as both flow and helper. Without edits the save is skipped
     * and navigation happens directly.
     */
    fun onForward(onboardingViewModel: OnboardingFlow) {
        if (valueWasEdited) {
            doSave(onboardingViewModel, onboardingViewModel, null)
        } else {
            onContinue(onboardingViewModel, null)
        }
    }

    /**
     * The onboarding branch wins when both arguments are given. When both are null nothing
     * happens.
     */
    fun onContinue(
        onboardingViewModel: OnboardingFlow?,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        if (onboardingViewModel != null) {
            when {
                // On the last screen, pref records the viewed state before the new-user flow is
                // finished.
                profileScreen?.isLastScreen == true -> {
                    onLastScreenViewed(pref)
                    onboardingViewModel.onNewUserFlowFinish()
                }
                else -> onboardingViewModel.onContinue()
            }
        } else if (dataCollector != null) {
            val screen = profileScreen
            // Sends data back only when the latest edit check found a change and a value exists.
            // After a successful save, user holds the value just written.
            if (screen != null && shouldPropagateBack) {
                user.value?.let {
                    dataCollector.onDataChanged(
                        FilterableIntData(
                            screen.dataType,
                            it,
                            null
                        )
                    )
                }
            }
            // An empty completion is registered before closing.
            dataCollector.setOnBackCompletion {
                // nothing to do after closing
            }
            dataCollector.closePersonalInfoDataCollector()
        }
    }

    /**
     * Shows the loader first. Success clears valueWasEdited and continues. A Response.Error or a
     * thrown error hides the loader, reports R.string.error_data_not_saved and raises
     * shouldSetValue.
     */
    fun doSave(
        onboardingViewModel: OnboardingFlow?,
        helper: DataCollectionHelper,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        helper.showLoader()

        saveValue()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {
                    if (it is Response.Success) {
                        valueWasEdited = false
                        onContinue(onboardingViewModel, dataCollector)
                    } else if (it is Response.Error) {
                        Timber.e(it.message)

                        helper.hideLoader()
                        helper.onError(null, R.string.error_data_not_saved, "${it.code}", it.message)
                        addShouldSetValue(true)
                    }
                },
                {
                    Timber.e(it)

                    helper.hideLoader()
                    helper.onError(null, R.string.error_data_not_saved, null, it.message)
                    addShouldSetValue(true)
                }
            )
    }

    /**
     * The copy runs inside the callable, so it runs on the thread doSave subscribes on. It passes
     * the switch state, the prefer-not-to-say state and the slider value in that order. For
     * example, prefer-not-to-say true with the slider at 70 sends a null value.
     */
    private fun saveValue(): Single<Response<DataUser>> {
        Timber.e("updateUserV2 SliderViewModel save")
        return Single.fromCallable {
            user = user.copy(
                value = FilterableInt(
                    publicProfileSwitchOn.value?.value,
                    preferNotToSay.value?.value,
                    if (preferNotToSay.value?.value == true) {
                        null
                    } else {
                        value.value?.value
                    }
                )
            )

            userRepo.updateUserV2(userId, user.toJsonObject())
        }
    }

    /**
     * Writes the field under dataType.filterablePath, or under an empty path when that is null.
     * With no screen or a null value the JSON stays empty.
     */
    private fun User.toJsonObject(): JsonObject {
        val json = JsonObject()
        val dataType = profileScreen?.dataType
        when {
            dataType != null -> {
                this.value?.let {
                    json.addUserField(
                        dataType.filterablePath ?: "",
                        it
                    )
                }
            }
        }
        return json
    }

    /**
     * The state is updated first, so the edit check reads the new switch value.
     */
    fun onPublicProfileSwitchChanged(isOn: Boolean, onboardingViewModel: OnboardingFlow?) {
        addPublicProfileSwitchOn(isOn)
        setValueEdited(onboardingViewModel)
        handleContinueButtonEnabledStatus()
    }

    // during onboarding a value always counts as edited
    private fun setValueEdited(onboardingViewModel: OnboardingFlow?) {
        // Outside onboarding this is an edit only if any of the three differ from the originals.
        // For example, originals of 40, false and true with the slider moved back to 40 and
        // nothing else changed gives false. A null originalValue against a slider at 50 gives
        // true.
        valueWasEdited = onboardingViewModel != null ||
            !(originalValue?.value == value.value?.value &&
                    preferNotToSay.value?.value == originalPreferNotToSay &&
                    publicProfileSwitchOn.value?.value == originalPublicProfileSwitchIsOn)
        shouldPropagateBack = valueWasEdited
    }

    fun onSliderChanged(progress: Int, onboardingViewModel: OnboardingFlow?) {
        // Progress is used unchanged.
        val adjustedValue = progress
        Timber.d("adjusted progress: $adjustedValue")
        addValue(adjustedValue)

        handleContinueButtonEnabledStatus()
        setValueEdited(onboardingViewModel)
    }

    fun onPreferNotToSayChanged(isOn: Boolean, onboardingViewModel: OnboardingFlow?) {
        addPreferNotToSay(isOn)
        // Resets the slider to 50 whether the flag is turned on or off.
        addValue(50)
        setValueEdited(onboardingViewModel)
        handleContinueButtonEnabledStatus()
    }

    /**
     * Exposed read-only. Writes go through addValue.
     */
    val value: LiveData<MutableState<Int>>
        get() {
            return valueItem
        }

    /**
     * The same pattern applies to every add method: mutate the shared state, then post it.
     */
    fun addValue(item: Int) {
        valueItemImpl.value = item
        valueItem.postValue(valueItemImpl)
    }

    val shouldSetValue: LiveData<MutableState<Boolean>>
        get() {
            return shouldSetValueItem
        }

    fun addShouldSetValue(item: Boolean) {
        shouldSetValueItemImpl.value = item
        shouldSetValueItem.postValue(shouldSetValueItemImpl)
    }

    val publicProfileSwitchOn: LiveData<MutableState<Boolean>>
        get() {
            return publicProfileSwitchOnItem
        }

    fun addPublicProfileSwitchOn(item: Boolean) {
        publicProfileSwitchOnItemImpl.value = item
        publicProfileSwitchOnItem.postValue(publicProfileSwitchOnItemImpl)
    }

    val preferNotToSay: LiveData<MutableState<Boolean>>
        get() {
            return preferNotToSayOnItem
        }

    fun addPreferNotToSay(item: Boolean) {
        preferNotToSayItemImpl.value = item
        preferNotToSayOnItem.postValue(preferNotToSayItemImpl)
    }

    val continueButtonEnabled: LiveData<MutableState<Boolean>>
        get() {
            return continueButtonEnabledItem
        }

    fun addContinueButtonEnabled(item: Boolean) {
        continueButtonEnabledItemImpl.value = item
        continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }
}
