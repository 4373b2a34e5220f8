/*
 * Drives a birthdate entry screen: it loads the user's age and birthdate off the main thread,
 * records the picker's edits, and saves them after a confirmation dialog. State reaches the UI as
 * LiveData that wraps Compose MutableState holders. The flow is getUser, then setUser, which seeds
 * the original values and the shown text. Each pick goes through onAgeChanged, which updates the
 * working user and the edit flags. finish checks the 18 to 100 range and shows a confirmation, and
 * doSave then sends only the changed fields, writes preferences, and moves on through the
 * onboarding or data-collection flow.
 */
package com.prilaren.onboarding.birthdate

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
import com.prilaren.api.repos.FiltersRepository
import com.prilaren.user.UserRepository
import com.prilaren.dataobjects.Birthday
import com.prilaren.dataobjects.User as DataUser
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.ProfileScreen
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.di.Injection
import com.prilaren.editVersion3.personalInformation.dataCollection.DataCollectionHelper
import com.prilaren.editVersion3.personalInformation.dataCollection.PersonalInfoDataCollectingViewModel
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addDate
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addInt
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedUTCDate
import com.prilaren.helper.mutualcommonandnetworking.utils.isTodayWithoutYear
import com.prilaren.onboarding.OnboardingViewModel
import io.reactivex.rxjava3.core.Single
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class BirthdateViewModel : ViewModel() {

    /**
     * Working copy of the values being edited; it is replaced through copy() in onAgeChanged and
     * read by finish, save and the filter defaults.
     */
    data class User(
        val age: Int = 0,
        val birthdate: Date? = null
    )

    @Inject lateinit var userRepo: UserRepository
    @Inject lateinit var filtersRepo: FiltersRepository
    @Inject lateinit var res: ResourceProvider
    @Inject lateinit var pref: SharedPreferences

    var profileScreen: ProfileScreen? = null
    /**
     * Starts as age 0 with no birthdate until setUser succeeds, so finish called before loading
     * shows the under-18 alert.
     */
    private var user = User()
    /**
     * Baseline values taken at load time. onAgeChanged compares against them to decide which
     * fields save() sends.
     */
    var originalBirthdate: Date? = null
    var originalAge = 0
    var userId: String = ""
    /**
     * Both flags gate toJsonObject and are reset after a successful save, so a second save with no
     * new edit sends an empty object.
     */
    var birthdayWasEdited = false
    var ageWasEdited = false
    /**
     * Only onAgeChanged sets this, and it is the sole input to hasValidData. Continue therefore
     * stays disabled after loading until the user picks a date, because addBirthdateString does
     * not touch this field.
     */
    var birthdayString = ""
    var isNewUser: Boolean = false
    /**
     * Follows birthdayWasEdited only; an age-only change is not passed back to the data collector.
     */
    var shouldPropagateBack = false

    init {
        // Must run before reading pref, because the lateinit fields throw if they are read before
        // injection.
        Injection.inject(this)

        // Falls back to an empty id when the key is missing or stored as null.
        userId = pref.getString("user__id", "") ?: ""
    }

    /**
     * Runs the fetch and setUser on the IO scheduler. The add* methods use postValue for this
     * reason, since it is valid off the main thread.
     */
    fun getUser(screen: ProfileScreen, onboardingViewModel: OnboardingViewModel?) {
        Single.fromCallable {
            profileScreen = screen
            setUser(userRepo.getUserV2(userId), onboardingViewModel)
        }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { },
                { throwable ->
                    Timber.e(throwable)
                })
    }

    /**
     * Error responses are ignored, which leaves the loader and state untouched.
     */
    fun setUser(userResponse: Response<DataUser>, onboardingViewModel: OnboardingViewModel?) {
        if (userResponse is Response.Success) {
            user = userResponse.data.toViewModelUser()
            originalBirthdate = user.birthdate
            originalAge = user.age
            // Onboarding shows the birthdate formatted by getFormattedDate, while the edit-profile
            // path uses getFormattedUTCDate.
            val birthdateString: String = if (onboardingViewModel != null) {
                user.birthdate?.let { getFormattedDate(it) } ?: ""
            } else {
                user.birthdate?.let { it.getFormattedUTCDate() } ?: ""
            }
            if (birthdateString.isNotNullOrEmpty()) {
                addBirthdateString(birthdateString)
            }
            onboardingViewModel?.hideLoader()
            handleContinueButtonEnabledStatus()
            // Publishes the date that was loaded, or the default from toViewModelUser when the
            // server has none.
            addBirthdate(originalBirthdate)
        }
    }

    /**
     * Missing values become age 25 and a default date. Because that default is stored as
     * originalBirthdate, picking exactly that date later does not count as an edit.
     */
    private fun DataUser.toViewModelUser(): User {
        val now = Calendar.getInstance()
        // Year minus 25, Calendar's 0-based month index as is, and day of month plus 1. For
        // example, day 14 of month index 5 in year Y gives (Y-25, 5, 15).
        val default = getDate((now.get(Calendar.YEAR) - 25), now.get(Calendar.MONTH), (now.get(Calendar.DAY_OF_MONTH) + 1)) // Calendar month is 0 indexed
        return User(
            age = age ?: 25,
            birthdate = birthdate ?: default
        )
    }

    //region Model Updates

    private val birthdateItem = MutableLiveData<MutableState<Date?>>()
    /**
     * Each add* method sets one long-lived Compose state and posts that same holder. LiveData
     * observers receive the holder once, and later value changes reach Compose through the state
     * itself.
     */
    private val birthdateItemImpl = mutableStateOf<Date?>(null)
    fun getBirthdate(): LiveData<MutableState<Date?>> = birthdateItem
    fun addBirthdate(item: Date?) {
        birthdateItemImpl.value = item
        birthdateItem.postValue(birthdateItemImpl)
    }

    private val birthdateStringItem = MutableLiveData<MutableState<String>>()
    private val birthdateStringItemImpl = mutableStateOf("")
    fun getBirthdateString(): LiveData<MutableState<String>> = birthdateStringItem
    private fun addBirthdateString(item: String) {
        birthdateStringItemImpl.value = item
        birthdateStringItem.postValue(birthdateStringItemImpl)
    }

    private val ageItem = MutableLiveData<MutableState<String>>()
    private val ageItemImpl = mutableStateOf("")
    fun getAge(): LiveData<MutableState<String>> = ageItem
    fun addAgeString(item: String) {
        ageItemImpl.value = item
        ageItem.postValue(ageItemImpl)
    }

    private val ageIsVisibleItem = MutableLiveData<MutableState<Boolean>>()
    private val ageIsVisibleItemImpl = mutableStateOf(false)
    fun getAgeIsVisible(): LiveData<MutableState<Boolean>> = ageIsVisibleItem
    fun addAgeIsVisible(item: Boolean) {
        ageIsVisibleItemImpl.value = item
        ageIsVisibleItem.postValue(ageIsVisibleItemImpl)
    }

    private val continueButtonEnabledItem = MutableLiveData<MutableState<Boolean>>()
    private val continueButtonEnabledItemImpl = mutableStateOf(false)
    fun getContinueButtonEnabled(): LiveData<MutableState<Boolean>> = continueButtonEnabledItem
    fun addContinueButtonEnabled(item: Boolean) {
        continueButtonEnabledItemImpl.value = item
        continueButtonEnabledItem.postValue(continueButtonEnabledItemImpl)
    }

    /**
     * Enabled exactly when hasValidData holds, which means birthdayString is not empty.
     */
    private fun handleContinueButtonEnabledStatus() {
        if (hasValidData()) {
            addContinueButtonEnabled(true)
        } else {
            addContinueButtonEnabled(false)
        }
    }

    private fun hasValidData(): Boolean {
        return birthdayString.isNotNullOrEmpty()
    }

    private val dialogItem = MutableLiveData<MutableState<AlertDialog?>>()
    private val dialogItemImpl = mutableStateOf<AlertDialog?>(null)
    val dialog: LiveData<MutableState<AlertDialog?>> = dialogItem
    fun addDialog(item: AlertDialog?) {
        dialogItemImpl.value = item
        dialogItem.postValue(dialogItemImpl)
    }

    //endregion

    //region Business Logic

    /**
     * Function to handle action against continue button
     */
    fun finish(
        onboardingViewModel: OnboardingViewModel?,
        helper: DataCollectionHelper,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        // Bounds are inclusive on both ends: ages 18 and 100 pass, while 17 and 101 show an alert
        // and nothing is saved.
        if (user.age < 18) {
            showBelow18Alert()
        } else if (user.age > 100) {
            showAbove100Alert()
        }
        else {
            // A local val lets the compiler smart-cast birthdate to non-null; a mutable property
            // could not be smart-cast. A null birthdate silently does nothing.
            val user = this.user
            if (user.birthdate != null) {
                // Waits 200 ms on the main looper before posting the confirmation dialog. Save
                // only runs from the dialog's OK action, and cancel does nothing.
                Handler(Looper.getMainLooper()).postDelayed({
                    onConfirmAgeChange(user.birthdate) {
                        doSave(
                            onboardingViewModel = onboardingViewModel,
                            helper,
                            dataCollector
                        )
                    }
                }, 200)
            }
        }
    }

    /**
     * Shows the loader, then saves on IO and handles the result on the UI scheduler. Both error
     * paths hide the loader and report R.string.age_birthday_not_saved, with the response code
     * when there is one.
     */
    fun doSave(
        onboardingViewModel: OnboardingViewModel?,
        helper: DataCollectionHelper,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        helper.showLoader()

        save()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { response ->
                    if (response is Response.Success) {
                        // Stores the 30-or-over flag on every successful save. The original
                        // birthdate string is stored only when an onboarding view model is
                        // present.
                        pref.edit().apply {
                            putBoolean("is_30_or_over", is30OrOver())
                            if (onboardingViewModel != null) {
                                putString("original_birthdate", user.birthdate.toString())
                            }
                        }.apply()

                        birthdayWasEdited = false
                        ageWasEdited = false

                        // A new user continues only through updateFilters, and only when
                        // onboardingViewModel is non-null; otherwise nothing advances here.
                        if (isNewUser) {
                            if (onboardingViewModel != null) {
                                updateFilters(onboardingViewModel)
                            }
                        } else {
                            onContinue(onboardingViewModel, dataCollector)
                        }
                    } else if (response is Response.Error) {
                        Timber.e(response.message)
                        helper.hideLoader()
                        helper.onError(null, R.string.age_birthday_not_saved, response.code.toString(), "birthday not saved")
                    }
                },
                { throwable ->
                    Timber.e(throwable)
                    helper.hideLoader()
                    helper.onError(null, R.string.age_birthday_not_saved, null, throwable.message)
                })
    }

    /**
     * Built lazily; the network call happens only when doSave subscribes.
     */
    private fun save(): Single<Response<DataUser>> {
        Timber.e("updateUserV2 BirthdateViewModel save")
        return Single.fromCallable {
            userRepo.updateUserV2(userId, user.toJsonObject())
        }
    }

    /**
     * The onboarding flow takes precedence. In the data-collection flow, the edited Birthday is
     * reported only when the birthdate changed, then the back completion is cleared before the
     * collector is closed.
     */
    fun onContinue(
        onboardingViewModel: OnboardingViewModel?,
        dataCollector: PersonalInfoDataCollectingViewModel?
    ) {
        if (onboardingViewModel != null) {
            onboardingViewModel.onContinue()
        } else if (dataCollector != null) {
            if (shouldPropagateBack) {
                dataCollector.onDataChanged(Birthday(user.age, user.birthdate))
            }
            dataCollector.setOnBackCompletion { }
            dataCollector.closePersonalInfoDataCollector()
        }
    }



    /**
     * Success and failure both continue to the next screen. A filter update error is only logged
     * and never blocks onboarding.
     */
    fun updateFilters(onboardingViewModel: OnboardingViewModel) {
        Single.fromCallable {
            filtersRepo.updateFilters(
                userId, toJsonObjectFilters(), "birthdateViewModel.2390340834"
            )
        }.subscribeOn(AppSchedulers.IO).observeOn(AppSchedulers.UI)
            .subscribe(
                { onContinueNewUser(onboardingViewModel) },
                { throwable ->
                    onContinueNewUser(onboardingViewModel)
                    Timber.e(throwable)
                })
    }

    private fun toJsonObjectFilters(): JsonObject {
        val filtersObject = JsonObject()
        // Both age-preference bounds are derived from the current user.age, so they reflect the
        // age just saved.
        filtersObject.addPref("pref_age_low", FilterInt(false, getAgePrefMinDefault(user.age)))
        filtersObject.addPref("pref_age_high", FilterInt(false, getAgePrefMaxDefault(user.age)))
        return filtersObject
    }

    private fun onContinueNewUser(onboardingViewModel: OnboardingViewModel) {
        onContinue(onboardingViewModel, null)
        Timber.i("New User Flow: Birthdate continued to next screen")
    }

    /**
     * Adds birthdate only when it was edited and is non-null, and adds age only when it was
     * edited. If neither changed, the result is an empty JsonObject.
     */
    private fun User.toJsonObject(): JsonObject {
        val userObject = JsonObject()

        if (birthdayWasEdited && birthdate != null) {
            apply { userObject.addDate("birthdate", birthdate!!) }
        }

        if (ageWasEdited) {
            apply { userObject.addInt("age", age) }
        }

        return userObject
    }

    /**
     * Inclusive: age 30 gives true, 29 gives false.
     */
    fun is30OrOver(): Boolean {
        return user.age >= 30
    }

    /**
     * The age passed in is raised by one when the date's month and day match today. For example,
     * 29 becomes 30, which flips is30OrOver.
     */
    fun onAgeChanged(age: Int, date: Date) {
        // Counts one more year when the birthday falls on today
        val _age: Int = if (date.isTodayWithoutYear()) {
            age + (1)
        } else {
            age
        }
        // Replaces both fields at once, so finish and toJsonObject always see a matching age and
        // birthdate.
        user = user.copy(age = _age, birthdate = date)

        val formattedString = getFormattedDate(date)
        addBirthdateString(formattedString)
        birthdayString = formattedString

        // Shows the adjusted age, not the age the caller passed in.
        addAgeString(res.getString(R.string.birthdate_years_old, "" + user.age))
        addAgeIsVisible(true)

        handleContinueButtonEnabledStatus()

        // Compared with the originals loaded in setUser, so picking the original date again clears
        // the edit flags.
        birthdayWasEdited = originalBirthdate != date
        ageWasEdited = originalAge != _age
        shouldPropagateBack = birthdayWasEdited
    }

    fun onCantChangeAge(
        helper: DataCollectionHelper
    ) {
        // Routes a fixed support message through the helper's error display with no error code.
        helper.onError(
            res.getString(R.string.support_contact_support),
            R.string.age_change_alert_message,
            null,
            "Trying to change gender"
        )
    }
    //endregion

    //region Alerts

    private fun onConfirmAgeChange(date: Date, completion: () -> Unit) {
        // The dialog message shows the date through getFormattedDate. The completion runs only
        // from the confirm button, and cancel and dismiss are no-ops.
        addDialog(
            AlertDialog(
                title = res.getString(R.string.alert_birthday_confirm_change_title),
                message = res.getString(
                    R.string.alert_birthday_confirm_change,
                    getFormattedDate(date)
                ),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { completion() },
                negativeText = res.getString(R.string.cancel),
                negativeCallback = { },
                dismissCallback = { }
            )
        )
    }

    /**
     * Informational only: the OK action does nothing, and the user stays on the screen to pick
     * another date.
     */
    private fun showAbove100Alert() {
        addDialog(
            AlertDialog(
                message = res.getString(R.string.age_limit_under_100),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { },
                dismissCallback = { }
            )
        )
    }

    /**
     * Like the upper-limit alert, this only informs the user and leaves all state unchanged.
     */
    private fun showBelow18Alert() {
        addDialog(
            AlertDialog(
                message = res.getString(R.string.age_limit_over_18),
                positiveText = res.getString(R.string.ok),
                positiveCallback = { },
                dismissCallback = { }
            )
        )
    }

    //endregion
}
