/*
 * Loads the user's stored height off the UI thread, keeps a small local User copy that the height
 * wheel updates, and saves only the height_in field back through the user repository. It serves
 * both an onboarding flow and a personal-info data collector, and onContinue decides which one to
 * advance. The display text and the continue button's enabled flag each live in one Compose
 * MutableState that is re-posted through LiveData, so observers always receive the same state
 * object. Injection in init must run before any repository or preference use. getUser must
 * succeed, or onHeightChanged be called, before doSave, otherwise the update body carries no
 * height.
 */
package com.prilaren.newOnboardingV2.height

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.Height
import com.prilaren.dataobjects.advancedFiltering.FilterableInt
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addUserField
import com.prilaren.di.Injection
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.ftInToCm
import com.prilaren.helper.mutualcommonandnetworking.utils.inToFtIn
import com.prilaren.heightToImperialAndMetricString
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import javax.inject.Inject

class HeightViewModel : ViewModel() {
    var heightWasEdited = false

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var filtersRepo: FiltersRepository

    @Inject
    lateinit var userRepo: UserRepository
    var userId = ""
    var currentIndex = 0
    var profileScreen: ProfileScreen? = null
    var user = User()
    var heightString = ""

    init {
        Injection.inject(this)
        // The id is read once when the view model is built, so later changes to this preference
        // are not picked up.
        userId = pref.getString("user__id", "") ?: ""
    }

    fun getUser(screen: ProfileScreen) {
        Single.fromCallable {
            // The screen is stored inside the callable, so it is set on the IO thread only once
            // the Single is subscribed.
            this.profileScreen = screen
            userRepo.getUserV2(userId)
        }.subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { response -> setUser(response) }
    }

    private fun setUser(userResponse: Response<com.prilaren.dataobjects.User>) {
        // Any non-success response leaves user, the height text and the button state unchanged.
        if (userResponse is Response.Success<com.prilaren.dataobjects.User>) {
            user = userResponse.data.toViewModelUser()
            // A missing height is treated as 0 inches before inToFtIn splits it into feet and
            // inches for display.
            val (ft, inches) = (user.inches?.value ?: 0).inToFtIn()
            this.addHeightString(heightToImperialAndMetricString(ft, inches, user.cm, res))
            handleContinueButtonEnabledStatus()
        }
    }

    private fun com.prilaren.dataobjects.User.toViewModelUser(): User {
        // The server's cm falls back to 0, while the inches FilterableInt is kept as it is,
        // possibly null.
        return User(heightIn, heightCm ?: 0)
    }

    data class User(
        val inches: FilterableInt? = null,
        val cm: Int = 0
    )

    private fun handleContinueButtonEnabledStatus() {
        /**
         * After addHeightString has run, this is true exactly when the formatted height text is
         * non-empty.
         */
        if (hasValidData()) {
            this.addContinueButtonEnabled(true)
        } else {
            this.addContinueButtonEnabled(false)
        }
    }

    private fun hasValidData(): Boolean {
        // Reads the shared MutableState directly, whose value is set synchronously in
        // addHeightString. The LiveData itself is only non-null after its first posted value is
        // delivered.
        return heightItemImpl.value.isNotNullOrEmpty()
    }

    // SAVE
    fun doSave(
        onboardingViewModel: OnboardingFlow?,
        helper: DataCollectionHelper,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        helper.showLoader()
        // Height as it was when saving started
        val inchesFilterable = user.inches
        saveHeight().subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ response ->
                if (response is Response.Success<com.prilaren.dataobjects.User>) {
                    this.onContinue(onboardingViewModel, dataCollector, inchesFilterable?.value ?: 0)
                    if (onboardingViewModel != null) {
                        Timber.i("New User Flow: Height continued to next screen")
                    }
                } else if (response is Response.Error) {
                    Timber.e(response.message)
                    helper.hideLoader()
                    // The numeric error code is passed as text, and no throwable message is given
                    // in this branch.
                    helper.onError(null, R.string.onboarding_height_save_failed, response.code.toString(), null)
                }
            }, {
                Timber.e(it)
                helper.hideLoader()
                helper.onError(null, R.string.onboarding_height_save_failed, null, it.message)
            })
    }

    private fun saveHeight(): Single<Response<com.prilaren.dataobjects.User>> {
        Timber.e("updateUserV2 HeightViewModel save")
        return Single.fromCallable {
            userRepo.updateUserV2(userId, this.user.toJsonObject())
        }
    }

    private fun User.toJsonObject(): JsonObject {
        val json = JsonObject()
        // Only height_in is written and cm is never sent, so a null inches value produces an empty
        // JSON object.
        this.inches?.let { json.addUserField("height_in", it) }
        return json
    }

    fun onContinue(
        onboardingViewModel: OnboardingFlow?,
        dataCollector: PersonalInfoDataCollectingViewModel?,
        inches: Int
    ) {
        // The onboarding flow takes precedence, and the data collector is used only when no flow
        // is given.
        if (onboardingViewModel != null) {
            onboardingViewModel.onContinue()
        } else if (dataCollector != null) {
            // The height is reported only if the wheel changed it since the last continue, and it
            // is always passed with 0 as the second argument.
            if (heightWasEdited) dataCollector.onDataChanged(Height(inches, 0))
            dataCollector.setOnBackCompletion { }
            dataCollector.closePersonalInfoDataCollector()
        }
        // Cleared so that a later continue without a new edit does not report the height again.
        heightWasEdited = false
    }

    fun getWheelList(): List<String> {
        return res.getStringArray(R.array.height_values).toList()
    }

    fun onHeightChanged(feet: Int, inches: Int) {
        val cm = ftInToCm(feet, inches)
        // Inches are total inches, for example 5 ft 10 in gives 5 * 12 + 10 = 70, and cm comes
        // from ftInToCm for the same input.
        this.user = this.user.copy(FilterableInt(true, false, feet*12 + inches), cm = cm)
        val edit = pref.edit()
        // The cm value is also stored locally in preferences at once, independent of whether
        // doSave later succeeds.
        edit.putInt("height_cm", this.user.cm)
        edit.apply()
        addHeightString(heightToImperialAndMetricString(feet, inches, cm, res))
        handleContinueButtonEnabledStatus()
        // Set last, so doSave's onContinue reports the height only after a wheel change has gone
        // through this method.
        heightWasEdited = true
    }

    //LiveData and feeds
    private val heightItem = MutableLiveData<MutableState<String>>()

    /**
     * This single state object is what hasValidData reads, so its value is current even before the
     * posted LiveData update is delivered.
     */
    private val heightItemImpl = mutableStateOf("")

    val height: LiveData<MutableState<String>>
        get() = heightItem

    fun addHeightString(item: String) {
        heightItemImpl.value = item
        // The same MutableState instance is posted every time. postValue is used so this can be
        // called from any thread.
        heightItem.postValue(heightItemImpl)
    }

    private val continueButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()

    private val continueButtonEnabledItemImpl = mutableStateOf(false)

    val continueButtonEnabled: LiveData<MutableState<Boolean>>
        get() = continueButtonEnabledItem

    /**
     * Works the same way as addHeightString: the shared state is set synchronously, then the same
     * instance is posted.
     */
    fun addContinueButtonEnabled(item: Boolean) {
        continueButtonEnabledItemImpl.value = item
        continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }
}
