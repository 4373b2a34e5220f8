/*
 * Runs a birthdate step that serves both onboarding and personal-info editing: it loads the user,
 * records the age and date the user picks, checks the age range, asks for confirmation and saves
 * only the fields that changed. getUser fetches on the IO scheduler and hands the response to
 * setUser, which builds the local User, stores the originals and pushes values to the UI holders.
 * onAgeChanged updates that User and the edit flags, finish validates and confirms, and doSave
 * sends the update, writes preferences and then continues, through updateFilters first for new
 * users. Each UI value is a LiveData that re-posts one Compose MutableState, so the add* methods
 * can be called from any thread.
 */
package com.prilaren.newOnboardingV2.birthdate

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.melvinia.common.extensions.isNotNullOrEmpty
import com.prilaren.R
import com.prilaren.getAgePrefMaxDefault
import com.prilaren.getAgePrefMinDefault
import com.prilaren.getDate
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.Birthday
import com.prilaren.dataobjects.User as DataUser
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.di.Injection
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addDate
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addInt
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.newOnboardingV2.OnboardingFlow
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class BirthdateViewModel : ViewModel() {

    /**
     * Filled by Injection.inject in init; pref must be set before init reads userId from it.
     */
    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var filtersRepo: FiltersRepository

    var profileScreen: ProfileScreen? = null
    /**
     * Read once from the "user__id" preference, falling back to an empty string; every repository
     * call in this class uses it.
     */
    var userId: String
    /**
     * Set from outside; when true, a successful save sets the age filters through updateFilters
     * before moving on instead of calling onContinue directly.
     */
    var isNewUser = false
    /**
     * onAgeChanged sets this equal to birthdayWasEdited, and onContinue reads it to decide whether
     * dataCollector receives the new Birthday.
     */
    var shouldPropagateBack = false

    /**
     * Working copy that finish, save and is30OrOver read; replaced by setUser on load and by copy
     * in onAgeChanged.
     */
    private var user: User = User()
    /**
     * The original date and age are captured in setUser and compared in onAgeChanged to set the
     * two edit flags.
     */
    var originalBirthdate: Date? = null
    var originalAge = 0
    /**
     * The flags choose which keys toJsonObject sends; doSave clears both after a successful save.
     */
    var birthdayWasEdited = false
    var ageWasEdited = false

    /**
     * Only onAgeChanged sets this field; setUser posts the loaded date to the UI but leaves it
     * empty, so the continue button stays disabled after loading until a date is picked.
     */
    var birthdayString = ""

    init {
        // Injection has to happen first because the next line reads pref.
        Injection.inject(this)
        userId = pref.getString("user__id", "") ?: ""
    }

    data class User(
        val age: Int = 0,
        val birthdate: Date? = null
    )

    fun getUser(screen: ProfileScreen, onboardingViewModel: OnboardingFlow?) {
        Single.fromCallable {
            this.profileScreen = screen

            val user = userRepo.getUserV2(userId)
            // This runs on the IO scheduler. The add* helpers use postValue, so they can be called
            // from this thread. A Response.Error hides the loader and shows an alert.
            setUser(user, onboardingViewModel)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { throwable ->
                    Timber.e(throwable)
                })
    }

    // Set user attributes from response
    fun setUser(userResponse: Response<DataUser>, onboardingViewModel: OnboardingFlow?) {
        // Any other Response subtype is ignored, so neither the loader nor a dialog changes.
        when (userResponse) {
            is Response.Success -> {
                // toViewModelUser fills in a default date when the server has none, so
                // user.birthdate is non-null from here on.
                user = toViewModelUser(userResponse.data)
                originalBirthdate = user.birthdate
                originalAge = user.age
                val formattedDate = user.birthdate?.let { getFormattedDate(it) } ?: ""
                if (formattedDate.isNotNullOrEmpty()) {
                    addBirthdateString(formattedDate)
                }
                onboardingViewModel?.hideLoader()
                handleContinueButtonEnabledStatus()
                // Publishes the possibly defaulted date, so the picker starts from it even when
                // the server returned no birthdate.
                addBirthdate(originalBirthdate)
            }
            is Response.Error -> {
                Timber.e(userResponse.message)
                onboardingViewModel?.hideLoader()
                addDialog(
                    AlertDialog(
                        message = userResponse.message ?: "",
                        positiveText = res.getString(R.string.ok),
                        positiveCallback = {}
                    ) {}
                )
            }
            else -> {}
        }
    }

    // Convert data model to view model
    // default birthdate is set to 25 years ago (currentYear-25)
    private fun toViewModelUser(dataUser: DataUser): User {
        val calendar = Calendar.getInstance()
        // The default uses the current year minus 25, the Calendar month index as is, and the
        // current day plus one; for a current year of Y it passes (Y-25, MONTH, DAY_OF_MONTH+1).
        val defaultBirthday = getDate(
            calendar[Calendar.YEAR] - 25,
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH] + 1
        )
        val birthdate: Date = dataUser.birthdate ?: defaultBirthday

        // The age fallback is independent of the birthdate, so a user with a stored birthdate but
        // no stored age gets 25.
        val age = dataUser.age ?: 25

        return User(age, birthdate)
    }

    private fun handleContinueButtonEnabledStatus() {
        if (hasValidData()) {
            addContinueButtonEnabled(true)
        } else {
            addContinueButtonEnabled(false)
        }
    }

    /**
     * The only check is for a picked date string; the age limits are enforced later in finish.
     */
    private fun hasValidData(): Boolean {
        return birthdayString.isNotNullOrEmpty()
    }

    fun finish(
        onboardingViewModel: OnboardingFlow?,
        helper: DataCollectionHelper,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        // age below 18 is not allowed
        if (user.age < 18) {
            showBelow18Alert()
        }
        // age above 100 is not allowed
        else if (user.age > 100) {
            showAbove100Alert()
        }
        // ask the user to confirm the birthday before saving
        else {
            // With a null birthdate nothing happens. Otherwise the confirm dialog is posted on the
            // main looper after 200 ms, and only its OK button leads to doSave.
            user.birthdate?.let {
                Handler(Looper.getMainLooper()).postDelayed({
                    onConfirmAgeChange(it) {
                        doSave(onboardingViewModel, helper, dataCollector)
                    }
                }, 200)
            }
        }
    }

    fun doSave(
        onboardingViewModel: OnboardingFlow?,
        helper: DataCollectionHelper,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        // On success this loader is not hidden here; only the two failure paths call hideLoader.
        helper.showLoader()
        save()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                when (it) {
                    is Response.Success -> {
                        val editor = pref.edit()
                        // age_updated is written in onboarding or after a birthday edit.
                        // is_30_or_over is always rewritten, and original_birthdate, in
                        // Date.toString form, only in onboarding.
                        if (onboardingViewModel != null || birthdayWasEdited) {
                            editor.putBoolean("age_updated", true)
                        }
                        editor.putBoolean("is_30_or_over", is30OrOver())
                        if (onboardingViewModel != null)editor.putString("original_birthdate", user.birthdate.toString())
                        editor.apply()

                        // Clearing the flags means an immediate second save would send an empty
                        // JSON object.
                        birthdayWasEdited = false
                        ageWasEdited = false

                        // A new user with no onboardingViewModel gets no continuation here.
                        if (isNewUser) {
                            onboardingViewModel?.let { updateFilters(it) }
                        } else {
                            onContinue(onboardingViewModel, dataCollector)
                        }
                    }
                    is Response.Error -> {
                        Timber.e(it.message)
                        helper.hideLoader()
                        helper.onError(
                            null,
                            R.string.age_birthday_not_saved,
                            it.code.toString(),
                            "birthday not saved"
                        )
                    }
                    else -> {}
                }
            }, {
                // Stream failures report a null code and the throwable message, while a
                // Response.Error reports its code and a fixed text.
                Timber.e(it)
                helper.hideLoader()
                helper.onError(
                    null,
                    R.string.age_birthday_not_saved,
                    null,
                    it.message
                )
            })
    }

    private fun save(): Single<Response<DataUser>> {
        Timber.e("updateUserV2 BirthdateViewModel save")
        // The JSON is built inside the callable, so it reflects user and the edit flags at the
        // time of subscription on the IO thread.
        return Single.fromCallable {
            userRepo.updateUserV2(userId, toJsonObject(user))
        }
    }

    fun onContinue(
        onboardingViewModel: OnboardingFlow?,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        // Onboarding takes precedence, and the dataCollector branch runs only when no onboarding
        // flow is given.
        if (onboardingViewModel != null) {
            onboardingViewModel.onContinue()
        } else if (dataCollector != null) {
            if (shouldPropagateBack) dataCollector.onDataChanged(
                Birthday(
                    user.age,
                    user.birthdate
                )
            )
            // An empty back-completion is set before the collector is closed.
            dataCollector.setOnBackCompletion { }
            dataCollector.closePersonalInfoDataCollector()
        }
    }

    fun updateFilters(onboardingViewModel: OnboardingFlow) {
        // Success and failure both call onContinueNewUser, so a failed filter update never blocks
        // the flow; the repository result is ignored.
        Single.fromCallable {
            filtersRepo.updateFilters(userId, toJsonObjectFilters())
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                onContinueNewUser(onboardingViewModel)
            }, {
                onContinueNewUser(onboardingViewModel)
                Timber.e(it)
            })
    }

    // Build the age filter preferences as a json object
    private fun toJsonObjectFilters(): JsonObject {
        val json = JsonObject()

        // Default age range is derived from the user's age
        json.addPref("pref_age_low", FilterInt(false, getAgePrefMinDefault(user.age)))
        // Low and high bounds both come from the helper defaults for the current user.age, so they
        // follow any age picked on this screen.
        json.addPref("pref_age_high", FilterInt(false, getAgePrefMaxDefault(user.age)))

        return json
    }

    private fun onContinueNewUser(onboardingViewModel: OnboardingFlow) {
        onContinue(onboardingViewModel, null)
        Timber.i("New User Flow: Birthdate continued to next screen")
    }

    // Convert view model to json object
    private fun toJsonObject(viewModelUser: User): JsonObject {
        // When neither flag is set the object is empty, and updateUserV2 is still called with it.
        val json = JsonObject()

        if (birthdayWasEdited) {
            viewModelUser.birthdate?.let { json.addDate("birthdate", it) }
        }
        if (ageWasEdited) {
            json.addInt("age", viewModelUser.age)
        }
        return json
    }

    // check when age is equal to or over 30
    fun is30OrOver() = user.age >= 30

    /**
     * The caller supplies the age, and it is stored unchanged next to the date.
     */
    fun onAgeChanged(age: Int, date: Date) {
        // A birthday falling on today already counts as reached in getAge.
        val correctAge = age

        user = user.copy(
            age = correctAge,
            birthdate = date
        )

        val formattedDate = getFormattedDate(date)

        addBirthdateString(formattedDate)
        // This field is what enables the continue button, so it must be set before
        // handleContinueButtonEnabledStatus runs.
        birthdayString = formattedDate

        addAgeString(res.getString(R.string.birthdate_years_old, user.age.toString()))
        addAgeIsVisible(true)

        handleContinueButtonEnabledStatus()

        // Dates are compared with Date.equals, which compares milliseconds, so the same day at a
        // different time of day counts as an edit. shouldPropagateBack follows only the birthday
        // flag, not the age flag.
        birthdayWasEdited = originalBirthdate != date
        ageWasEdited = originalAge != correctAge
        shouldPropagateBack = birthdayWasEdited
    }

    private fun onConfirmAgeChange(date: Date, completion: () -> Unit) {
        // Cancel does nothing, so no save happens; OK runs the completion passed in by finish.
        val dialog = AlertDialog(
            title = res.getString(R.string.alert_birthday_confirm_change_title),
            message = res.getString(R.string.alert_birthday_confirm_change, getFormattedDate(date)),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                completion()
            },
            negativeText = res.getString(R.string.cancel),
            negativeCallback = {}
        ) {}
        addDialog(dialog)
    }

    private fun showAbove100Alert() {
        val dialog = AlertDialog(
            message = res.getString(R.string.age_limit_under_100),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {}
        ) {}
        addDialog(dialog)
    }

    private fun showBelow18Alert() {
        val dialog = AlertDialog(
            message = res.getString(R.string.age_limit_over_18),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {}
        ) {}
        addDialog(dialog)
    }

    /**
     * Each add* method writes the same MutableState instance and posts it again, so a holder of
     * that state sees the latest value even when postValue merges several posts into one emission.
     */
    private val birthdateItem = MutableLiveData<MutableState<Date?>>()
    private val birthdateItemImpl = mutableStateOf<Date?>(null)
    val birthdate: LiveData<MutableState<Date?>> get() = birthdateItem
    fun addBirthdate(item: Date?) {
        birthdateItemImpl.value = item
        birthdateItem.postValue(birthdateItemImpl)
    }

    private val birthdateStringItem = MutableLiveData<MutableState<String>>()
    private val birthdateStringItemImpl = mutableStateOf("")
    val birthdateString: LiveData<MutableState<String>> get() = birthdateStringItem
    private fun addBirthdateString(item: String) {
        birthdateStringItemImpl.value = item
        birthdateStringItem.postValue(birthdateStringItemImpl)
    }

    private val ageItem = MutableLiveData<MutableState<String>>()
    private val ageItemImpl = mutableStateOf("")
    val age: LiveData<MutableState<String>> get() = ageItem
    fun addAgeString(item: String) {
        ageItemImpl.value = item
        ageItem.postValue(ageItemImpl)
    }

    private val ageIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val ageIsVisibleItemImpl = mutableStateOf(false)
    val ageIsVisible: LiveData<MutableState<Boolean>> get() = ageIsVisibleItem
    fun addAgeIsVisible(item: Boolean) {
        ageIsVisibleItemImpl.value = item
        ageIsVisibleItem.postValue(ageIsVisibleItemImpl)
    }

    private val continueButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val continueButtonEnabledItemImpl = mutableStateOf(false)
    val continueButtonEnabled: LiveData<MutableState<Boolean>> get() = continueButtonEnabledItem
    fun addContinueButtonEnabled(item: Boolean) {
        continueButtonEnabledItemImpl.value = item
        continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog: LiveData<MutableState<AlertDialog?>> get() = dialogItem
    /**
     * Accepts null, which posts an empty dialog state.
     */
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }
}
