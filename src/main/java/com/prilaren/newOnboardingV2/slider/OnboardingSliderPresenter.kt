/*
 * Drives a slider screen that edits one integer profile field, together with its visibility and
 * prefer-not-to-say flags. getUser_2 loads the user on the IO scheduler and hands the result to
 * setUser, which fills an immutable State. Each later State assignment is pushed to the View, but
 * only while started. The slider and switch handlers replace State and recompute whether anything
 * differs from the loaded baseline. doSave sends the field back through saveValue as a JSON
 * object, then either continues or shows an error dialog. screen should be set before loading,
 * because both reading and writing the field depend on its dataType.
 */
package com.prilaren.newOnboardingV2.slider

import android.content.SharedPreferences
import androidx.annotation.StringRes
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.dataobjects.User as DataUser
import com.prilaren.dataobjects.advancedFiltering.AdvancedFilteringDataTypes
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addUserField
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response as AppResponse
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class OnboardingSliderPresenter @Inject constructor(
    private val view: View,
    @Named("user__id") val userId: String,
    val pref: SharedPreferences,
    private val userRepo: UserRepository,
    private val res: ResourceProvider
) {

    /* --- state --- */

    data class State(
        val loaderVisibility: Int = android.view.View.VISIBLE,
        val value: Int = 0,
        val publicProfileSwitchOn: Boolean = false,
        val shouldSetPublicProfileSwitchInitialValue: Boolean = false,
        val moreInfoValue: String = "",
        val preferNotToSay: Boolean = false,
        val shouldSetPreferNotToSayInitialValue: Boolean = false,
        val dialog: Dialog? = null,
    )

    /**
     * Each assignment replaces the whole State. While stopped, a new State is stored but not sent
     * to the view; onStart's own assignment later pushes the latest one.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    /* --- data --- */

    var user: User = User()
    /**
     * When null, or its dataType is not POLITICAL_ALIGNMENT, the loaded value is null and
     * toJsonObject writes no field.
     */
    var screen: ProfileScreen? = null

    /* --- flags --- */
    var started: Boolean = false
    /**
     * Set only when a save succeeds while stopped; onStart consumes it once.
     */
    private var continuePending = false
    var valueWasEdited: Boolean = false
    var shouldPropagateBack: Boolean = false

    /**
     * Baseline captured by setUser and compared in setValueEdited.
     */
    private var originalValue: FilterableInt? = null
    private var originalPreferNotToSay: Boolean = false
    private var originalPublicProfileSwitchIsOn: Boolean = false

    fun setUser(userResponse: AppResponse<DataUser>) {
        if (userResponse is AppResponse.Success) {
            user = userResponse.data.toPresenterUser()
            // A null loaded value leaves originalValue unchanged, so a first load without data
            // keeps it null and any slider position then counts as edited.
            user.value?.let { originalValue = it }
            // With no stored value this gives slider 50, switch off and prefer-not-to-say off.
            state = state.copy(
                loaderVisibility = android.view.View.GONE,
                value = user.value?.value ?: 50,
                publicProfileSwitchOn = user.value?.isVisible ?: false,
                preferNotToSay = user.value?.preferNotToSay ?: false
            )
            // The originals are read after the copy, so they include the defaults applied there.
            originalPreferNotToSay = state.preferNotToSay
            originalPublicProfileSwitchIsOn = state.publicProfileSwitchOn
            handleContinueButtonEnabledStatus()
            // These flags ask the view to apply the initial switch values; the view clears them
            // through the turnOff methods.
            state = state.copy(
                shouldSetPublicProfileSwitchInitialValue = true,
                shouldSetPreferNotToSayInitialValue = true
            )
        }
    }

    private fun DataUser.toPresenterUser(): User {
        return User(
            value = when (screen?.dataType) {
                AdvancedFilteringDataTypes.POLITICAL_ALIGNMENT -> this.politicalAlignment
                else -> null
            },
        )
    }

    private fun hideLoader() {
        // Skips the assignment when the loader is already gone, so no duplicate State is pushed.
        if (state.loaderVisibility == android.view.View.VISIBLE) {
            state = state.copy(loaderVisibility = android.view.View.GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = android.view.View.VISIBLE)
    }

    /* --- lifecycle --- */

    fun onStart() {
        started = true
        // started is set first, so this assignment reaches the view and also delivers any State
        // changed while stopped.
        state = state.copy(loaderVisibility = android.view.View.GONE)
        if (continuePending) {
            continuePending = false
            view.onContinue()
        }
    }

    fun onStop() {
        started = false
    }

    fun getUser_2() {
        // The repository call runs when subscribed, on IO; the result is handled on the UI
        // scheduler.
        Single.fromCallable {
            userRepo.getUserV2(userId)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { userResponse ->
                setUser(userResponse)
                // During onboarding the loaded value counts as edited even if the user never
                // touches it.
                if (view.isOnboarding) {
                    valueWasEdited = true
                }
            }
    }

    fun doSave() {
        showLoader()
        saveValue()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                // Response kinds other than Success and Error fall through with no action.
                when (it) {
                    is AppResponse.Success -> {
                        valueWasEdited = false
                        // While stopped, a successful save navigates at the next onStart.
                        if (started) {
                            view.onContinue()
                            Timber.i("New User Flow: First Name continued to next screen")
                        } else {
                            continuePending = true
                        }
                    }
                    is AppResponse.Error -> {
                        Timber.e(it.message)
                        hideLoader()
                        onError(
                            R.string.error_data_not_saved,
                            it.code.toString(),
                            it.message
                        )
                    }
                    else -> {}
                }
            }, {
                // Handles exceptions thrown inside saveValue's callable; no error code exists
                // there, so null is passed.
                Timber.e(it)
                hideLoader()
                onError(
                    R.string.error_data_not_saved,
                    null,
                    it.message
                )
            })
    }

    private fun saveValue(): Single<AppResponse<DataUser>> {
        Timber.e("updateUserV2 onboardingSliderPresenter save")
        // The copy runs inside the callable, so it reads State when the save executes. For
        // example, with preferNotToSay true and slider 70, the stored value becomes null and 70 is
        // not sent.
        return Single.fromCallable {
            user = user.copy(
                value = FilterableInt(
                    isVisible = state.publicProfileSwitchOn,
                    preferNotToSay = state.preferNotToSay,
                    value = if (state.preferNotToSay) null else state.value
                )
            )
            userRepo.updateUserV2(userId, user.toJsonObject())
        }
    }

    private fun User.toJsonObject(): JsonObject {
        val result = JsonObject()
        // A field is added only when both screen and value are present, under the path given by
        // the screen's data type.
        screen?.let {
            value?.let { filterableInt ->
                result.addUserField(it.dataType.filterablePath ?: "", filterableInt)
            }
        }
        return result
    }

    private fun handleContinueButtonEnabledStatus() {
        if (hasValidData()) view.enableContinueButton() else view.disableContinueButton()
    }

    fun onSliderChanged(value: Int) {
        Timber.d("adjusted progress: $value")
        // State is updated before the checks so they see the new slider value.
        state = state.copy(value = value)
        handleContinueButtonEnabledStatus()
        setValueEdited()
    }

    fun onPublicProfileSwitchChanged(isOn: Boolean) {
        state = state.copy(publicProfileSwitchOn = isOn)
        setValueEdited()
        handleContinueButtonEnabledStatus()
    }

    fun onPreferNotToSayChanged(isOn: Boolean) {
        state = state.copy(preferNotToSay = isOn)
        // Any toggle of prefer-not-to-say, on or off, moves the slider back to 50.
        state = state.copy(value = 50)
        setValueEdited()
        handleContinueButtonEnabledStatus()
    }

    // During onboarding the value always counts as edited.
    private fun setValueEdited() {
        // Example: loaded value 40, switches unchanged, slider moved to 55, not onboarding: 40 !=
        // 55, so edited is true. Moving the slider back to 40 makes it false again.
        valueWasEdited = view.isOnboarding ||
                originalValue?.value != state.value ||
                originalPreferNotToSay != state.preferNotToSay ||
                originalPublicProfileSwitchIsOn != state.publicProfileSwitchOn
        shouldPropagateBack = valueWasEdited
    }

    fun turnOffSetInitialValuePreferNotToSay() {
        state = state.copy(shouldSetPreferNotToSayInitialValue = false)
    }

    fun turnOffSetInitialValuePublicProfileSwitch() {
        state = state.copy(shouldSetPublicProfileSwitchInitialValue = false)
    }

    /**
     * Handles the event of view errors.
     *
     * The state (modal) is de-referenced once done.
     *
     * @param messageId the message resource string
     */
    fun onError(@StringRes messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dialog is kept in State so the view can show it; dismissing it clears dialog back to
        // null through another State update.
        state = state.copy(
            dialog = view.getSupportModal(
                messageId,
                dismissCallback = { state = state.copy(dialog = null) },
                errorCode, errorMessage
            )
        )
    }

    private fun hasValidData(): Boolean {
        // Always true, so handleContinueButtonEnabledStatus always enables the continue button.
        return true
    }

    /* --- user data --- */

    data class User(
        val value: FilterableInt? = null
    )

    /**
     * Callbacks the presenter makes into its screen; isOnboarding is read on each load and each
     * edit check.
     */
    interface View {
        fun onContinue()
        fun getSupportModal(
            @StringRes messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog?

        val isOnboarding: Boolean
        /**
         * Receives every State assigned while the presenter is started.
         */
        fun updateState(state: State)
        fun enableContinueButton()
        fun disableContinueButton()
    }
}
