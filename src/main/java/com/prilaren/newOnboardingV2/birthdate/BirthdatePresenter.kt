/*
 * Drives a birthdate screen: it loads the user when constructed, keeps an immutable State that
 * reaches the view only while the screen is started, and records age and birthdate picks from the
 * age picker. doSave sends only the fields that differ from the loaded values, then writes
 * preferences and, for new users, posts default age filters before moving on. onStart and onStop
 * bracket all view updates, and continuePending holds back navigation that finishes while the
 * screen is stopped so that the next onStart performs it once.
 */
package com.prilaren.newOnboardingV2.birthdate

import android.content.SharedPreferences
import android.view.View as AndroidView
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.getAgePrefMaxDefault
import com.prilaren.getAgePrefMinDefault
import com.prilaren.api.FiltersRepository
import com.prilaren.dataobjects.User as DataUser
import com.prilaren.dataobjects.advancedFiltering.FilterInt
import com.prilaren.dataobjects.advancedFiltering.addPref
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addDate
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addInt
import com.prilaren.util.ResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getFormattedDate
import com.prilaren.user.UserRepository
import io.reactivex.rxjava3.core.Single
import java.util.Date
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Gets the view, the user id and repositories by injection, and implements AgePickerDelegate so
 * the picker reports chosen dates and limit alerts here.
 */
class BirthdatePresenter @Inject constructor(
    private val view: View,
    @Named("user__id")
    val userId: String,
    private val userRepo: UserRepository,
    private val filtersRepo: FiltersRepository,
    private val res: ResourceProvider,
    val pref: SharedPreferences
) : AgePickerDelegate {

    interface View {
        fun updateState(state: State)
        fun enableContinueButton()
        fun disableContinueButton()
        fun setBirthdateToDatePicker(birthdate: Date?)
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String? = null, errorMessage: String? = null): AlertDialog?
        fun isInOnboarding(): Boolean
        fun onContinue()
    }

    /**
     * Set to the same value as birthdayWasEdited on every picker change.
     */
    var shouldPropagateBack = false
    var isNewUser = false
    /**
     * Snapshot of the loaded user; onAgeChanged compares picks against it to decide which fields
     * the save sends.
     */
    var originalAge: Int = 0
    var originalBirthdate: Date? = null
    var user = User()
    /**
     * These edit flags select the fields in toJsonObject, and both are reset after a successful
     * save.
     */
    var ageWasEdited = false
    var birthdayWasEdited = false

    /**
     * Each change replaces the whole State, and the setter forwards it only while started, so
     * onStart must re-send the latest value.
     */
    var state: State = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(value)
            }
        }

    var started = false
    /**
     * Set when a save or filter update completes while stopped; onStart consumes it once.
     */
    private var continuePending = false

    /**
     * Loads on the IO scheduler and delivers on the UI scheduler; only a Success response changes
     * anything, so otherwise the loader stays visible from the State default.
     */
    init {
        Single.fromCallable { userRepo.getUserV2(userId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe { userResponse -> setUser(userResponse) }
    }

    /**
     * A null birthdate becomes an empty string, which keeps the continue button disabled through
     * hasValidData.
     */
    fun setUser(userResponse: Response<DataUser>) {
        if (userResponse is Response.Success) {
            this.user = toPresenterUser(userResponse.data)
            originalBirthdate = this.user.birthdate
            originalAge = this.user.age
            state = state.copy(
                loaderVisibility = AndroidView.GONE,
                birthdate = this.user.birthdate?.run { getFormattedDate(this) } ?: ""
            )
            handleContinueButtonEnabledStatus()
            view.setBirthdateToDatePicker(this.user.birthdate)
        }
    }

    private fun toPresenterUser(dataUser: DataUser): User {
        // A missing age is stored as 0.
        return User(dataUser.age ?: 0, dataUser.birthdate)
    }

    /**
     * Emits only when the loader is actually shown, avoiding a redundant state push.
     */
    fun hideLoader() {
        if (state.loaderVisibility == AndroidView.VISIBLE) {
            state = state.copy(loaderVisibility = AndroidView.GONE)
        }
    }

    private fun showLoader() {
        state = state.copy(loaderVisibility = AndroidView.VISIBLE)
    }

    /**
     * The setter and the button handler both skip the view while stopped, so both are replayed
     * here.
     */
    fun onStart() {
        started = true
        view.updateState(state)
        handleContinueButtonEnabledStatus()
        if (continuePending) {
            continuePending = false
            view.onContinue()
        }
    }

    fun onStop() {
        started = false
    }


    /**
     * The loader stays visible on success, because the screen continues; only the error paths hide
     * it.
     */
    fun doSave() {
        showLoader()
        save()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                { result ->
                    when(result) {
                        is Response.Success -> {
                            with(pref.edit()) {
                                // "age_updated" is written during onboarding or after a birthdate
                                // change, while "is_30_or_over" is rewritten on every success from
                                // the current age.
                                if (view.isInOnboarding() || birthdayWasEdited) {
                                    putBoolean("age_updated", true)
                                }
                                putBoolean("is_30_or_over", is30OrOver())
                                if (view.isInOnboarding()) {
                                    // Stored in Date.toString form.
                                    putString("original_birthdate", user.birthdate.toString())
                                }
                                apply()
                            }
                            // Clearing the flags means a second save with no new pick sends an
                            // empty JSON object.
                            birthdayWasEdited = false
                            ageWasEdited = false
                            // New users get default age filters before continuing. Existing users
                            // continue at once, or at the next onStart if the screen has stopped.
                            if(isNewUser){
                                updateFilters()
                            } else {
                                if (started) {
                                    view.onContinue()
                                } else {
                                    continuePending = true
                                }
                            }
                        }
                        is Response.Error -> {
                            Timber.e(result.message)
                            hideLoader()
                            onError(R.string.age_birthday_not_saved, result.code.toString(), "birthday not saved")
                        }
                        else -> {}
                    }
                },
                {
                    // Reached when the callable itself throws, as opposed to a Response.Error
                    // result.
                    Timber.e(it)
                    hideLoader()
                    onError(R.string.age_birthday_not_saved, null,it.message)
                }
            )
    }

    /**
     * Success and failure both continue the flow; a failed filter update is only logged.
     */
    fun updateFilters(){
        Single.fromCallable {filtersRepo.updateFilters(userId, toJsonObjectFilters())}
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                {onContinueNewUser()},
                {
                    onContinueNewUser()
                    Timber.e(it)
                }
            )

    }

    private fun onContinueNewUser(){
        // If the screen stopped before the request finished, it advances at its next onStart.
        if (started) {
            view.onContinue()
            Timber.i("New User Flow: Birthdate continued to next screen")
        } else {
            continuePending = true
        }
    }

    /**
     * fromCallable defers the request until subscription, so toJsonObject reads the edit flags on
     * the IO thread at that moment.
     */
    private fun save(): Single<Response<DataUser>> {
        Timber.e("updateUserV2 BirthdayPresenter save")
        return Single.fromCallable { userRepo.updateUserV2(userId, toJsonObject(user)) }
    }

    /**
     * Both preferences are derived from the current age, with dealBreaker off.
     */
    private fun toJsonObjectFilters(): JsonObject {
        return JsonObject().also { json ->
            json.addPref(
                "pref_age_low",
                FilterInt(dealBreaker = false, value = getAgePrefMinDefault(this.user.age))
            )
            json.addPref(
                "pref_age_high",
                FilterInt(dealBreaker = false, value = getAgePrefMaxDefault(this.user.age))
            )
        }
    }

    /**
     * Example: loaded age 29 with birthdate X; picking date Y that still gives 29 sets only
     * birthdayWasEdited, so the object holds just "birthdate". A null birthdate is skipped even
     * when flagged.
     */
    private fun toJsonObject(user: User): JsonObject {
        return JsonObject().also { json ->
            if (birthdayWasEdited) {
                user.birthdate?.also { date ->
                    json.addDate("birthdate", date)
                }
            }
            if (ageWasEdited) {
                json.addInt("age", user.age)
            }
        }
    }

    /**
     * The modal lives in state so it is re-sent after onStart, and its dismiss callback clears it.
     */
    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        state = state.copy(dialog = view.getSupportModal(
            messageId = messageId,
            dismissCallback = {
                state = state.copy(dialog = null)
            },
            errorCode = errorCode,
            errorMessage = errorMessage
        ))
    }


    /**
     * No-op while stopped; onStart re-runs it.
     */
    private fun handleContinueButtonEnabledStatus() {
        if (!started) return
        if (hasValidData()) {
            view.enableContinueButton()
        } else {
            view.disableContinueButton()
        }
    }


    fun is30OrOver(): Boolean {
       // Example: age 30 gives true and 29 gives false; an unknown age, stored as 0, gives false.
       return user.age >= 30
    }


    /**
     * Validity rests only on a formatted birthdate being present, whether loaded or picked.
     */
    private fun hasValidData(): Boolean {
        return state.birthdate.isNotEmpty()
    }

    fun turnOffShowBirthdateDialog() {
        state = state.copy(showBirthdateDialog = false, dialog = null)
    }


    /**
     * Uses the stored user age, so before any load or pick an existing birthdate string would show
     * age 0.
     */
    fun showAge() {
        state = if (state.birthdate.isEmpty()) {
            state.copy(ageVisibility = AndroidView.GONE)
        } else {
            state.copy(
                ageString = res.getString(R.string.birthdate_years_old, this.user.age.toString()),
                ageVisibility = AndroidView.VISIBLE
            )
        }
    }

    /**
     * Formats the date and shows the age label at once, then re-derives the edit flags from the
     * loaded snapshot.
     */
    override fun onAgeChanged(age: Int, date: Date) {
        // A birthday falling on today already counts as reached in getAge.
        user = user.copy(age = age, birthdate = date)
        state = state.copy(birthdate = getFormattedDate(date))

        state = state.copy(
            ageString = res.getString(R.string.birthdate_years_old, this.user.age.toString()),
            ageVisibility = AndroidView.VISIBLE
        )
        handleContinueButtonEnabledStatus()
        // Date equality compares exact milliseconds; picking the original date again clears the
        // flag.
        birthdayWasEdited = originalBirthdate != date
        ageWasEdited = originalAge != age
        shouldPropagateBack = birthdayWasEdited
    }

    /**
     * completion runs only on the positive button; cancel and dismiss just clear the dialog.
     */
    override fun onConfirmAgeChange(date: Date, completion: () -> Unit) {
        val dateFormat = getFormattedDate(date)
        state = state.copy(dialog = AlertDialog(
            message = res.getString(R.string.alert_birthday_confirm_change, dateFormat),
            title = res.getString(R.string.alert_birthday_confirm_change_title),
            positiveText = res.getString(R.string.ok),
            positiveCallback = {
                completion()
                state = state.copy(dialog = null)
            },
            negativeText = res.getString(R.string.cancel),
            negativeCallback = {
                state = state.copy(dialog = null)
            },
            dismissCallback = {
                state = state.copy(dialog = null)
            }
        ))

        state = state.copy(dialog = null)
    }

    /**
     * A single OK button, and both it and dismiss clear the dialog.
     */
    override fun showAbove100Alert() {
        state = state.copy(dialog = AlertDialog(
            message = res.getString(R.string.age_limit_under_100), positiveText = res.getString(
                R.string.ok), positiveCallback = {
                state = state.copy(dialog = null)
            }, dismissCallback = {
                state = state.copy(dialog = null)
            }
        ))

        state = state.copy(dialog = null)

    }

    /**
     * Same single-button form as the upper limit alert, with the minimum age message.
     */
    override fun showBelow18Alert() {
        state = state.copy(dialog = AlertDialog(
            message = res.getString(R.string.age_limit_over_18), positiveText = res.getString(
                R.string.ok), positiveCallback = {
                state = state.copy(dialog = null)
            }, dismissCallback = {
                state = state.copy(dialog = null)
            }
        ))

        state = state.copy(dialog = null)
    }


    /**
     * The loader starts visible until setUser or an error hides it.
     */
    data class State(
        val loaderVisibility: Int = AndroidView.VISIBLE,
        val birthdate: String = "",
        val ageString: String = "",
        val ageVisibility: Int = AndroidView.GONE,
        val progress: Int = 0,
        val showBirthdateDialog: Boolean = false,
        val dialog: Dialog? = null
    )

    /**
     * A presenter-side model of only age and birthdate, separate from the data layer User.
     */
    data class User(
        val age: Int = 0,
        val birthdate: Date? = null
    )
}
