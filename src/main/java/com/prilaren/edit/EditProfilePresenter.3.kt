package com.prilaren.edit

import android.content.SharedPreferences
import com.prilaren.R
import com.prilaren.helper.AgePickerDelegate
import com.prilaren.helper.cmToFtIn
import com.prilaren.helper.ftInToCm
import com.prilaren.helper.heightToString
import com.prilaren.helper.useMetric
import com.prilaren.library.instagram.InstagramApp
import com.prilaren.models.LocationModal
import com.prilaren.rx.AppSchedulers
import com.prilaren.user.UserRepository
import com.prilaren.util.ResourceProvider
import io.reactivex.Single
import timber.log.Timber

/**
 * Presenter for profile editing. It keeps a working copy of the user and a view state, and shows
 * dialogs by setting state.stateDialog.
 */
internal class EditProfilePresenter : InstagramApp.OAuthAuthenticationListener,
    AgePickerDelegate {

    interface Dialog

    private lateinit var user: User
    private lateinit var state: State
    private var profileEdited : Boolean = false
    private var started: Boolean = false
    private val view: View
    private val heightPref: SharedPreferences
    internal val res: ResourceProvider
    internal val userRepo: UserRepository

    /**
     * Copies the cached GPS location into the state, then closes any open dialog and hides the
     * celebration.
     */
    private fun setNewLocation() {
        val location: LocationModal = userRepo.currentGPSLocationFromCache

        // Start from the current values
        var newLocation = state.location
        var newLat = state.lat
        var newLng = state.lng
        var newLocality = state.locality
        var newAdminArea = state.admin_area
        var newCountry = state.country
        var newCountryCode = state.country_code

        // Build a new location text only when city, state and country code are known, otherwise keep the old one
        if (location.countryCode != null && location.city != null && location.state != null) {
            // city, state
            if (location.countryCode.equals("US", true)) {
                newLocation = location.city + ", " + location.state
            } else {
                // city, countryCode
                newLocation = location.city + ", " + location.countryCode
            }
        }

        // Latitude and longitude always come from the cache, even when the location text was kept.
        newLat = location.lat
        newLng = location.lng

        // Missing address parts become empty strings rather than keeping their previous values.
        newLocality = location.locality ?: ""
        newAdminArea = location.adminArea ?: ""
        newCountry = location.countryFullName ?: ""
        newCountryCode = location.countryCode ?: ""

        setState(state.copy(locationChanged = 8,
            location = newLocation,
            lat = newLat,
            lng = newLng,
            locality = newLocality,
            admin_area = newAdminArea,
            country = newCountry,
            country_code = newCountryCode,
            celebrationVisible = false,
            stateDialog = null))

        // The search radius is compared against a different constant for each unit system.
        // location_changed is set only on an exact match.
        val metric = useMetric
        if (metric) { // Metric
            if (user.prefSearchRadius == 621) {
                user = user.copy(location_changed = true)
            }
        } else { // Imperial
            if (user.prefSearchRadius == 700) {
                user = user.copy(location_changed = true)
            }
        }
    }

    private fun onGenderChanged(newGender: String) {
        setState(state.copy(gender = newGender, stateDialog = null))
    }


    fun onAboutMeReload() {
        showLoader()
        // The request runs on IO and completes on UI. Its result is discarded.
        Single
            .fromCallable { makeAboutMeRequest() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    fun onTagsReload() {
        showLoader()
        Single
            .fromCallable { makeTagsRequest() }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe()
    }

    fun onGenderClicked() {
        // With no gender set, the user picks one directly. Both choices store the lowercase label.
        if (state.gender.isEmpty()) {
                setState(state.copy(
                    stateDialog = AlertDialog(
                        title = res.getString(R.string.alert_missing_gender_title),
                        message = res.getString(R.string.alert_missing_gender_message),
                        positiveLabel = res.getString(R.string.male),
                        positiveCallback = { onGenderChanged(res.getString(R.string.male).toLowerCase()) },
                        negativeLabel = res.getString(R.string.female),
                        negativeCallback = { onGenderChanged(res.getString(R.string.female).toLowerCase()) },
                        cancelCallback = {
                            setState(getState().copy(
                                stateDialog = null
                            ))
                        }))
            )

        } else {
            // Changing an existing gender needs confirmation. Confirming switches it and saves at
            // once, rather than waiting for the rest of the edit.
            setState(state.copy(
                stateDialog = AlertDialog(
                    title = res.getString(R.string.are_you_sure),
                    message = res.getString(R.string.gender_change_description),
                    positiveLabel = res.getString(R.string.change_gender),
                    positiveCallback = {
                        switchGender()
                        updateGender() // Save the profile right away.
                    },
                    negativeLabel = res.getString(R.string.cancel),
                    negativeCallback = {
                        setState(getState().copy(
                            stateDialog = null
                        ))
                    },
                    cancelCallback = {
                        setState(getState().copy(
                            stateDialog = null
                        ))
                    }))
            )
        }
    }

    /**
     * The save runs on IO. On failure the error is logged and a dialog is requested. On success
     * the result goes to UpdateGenderConsumer.
     */
    private fun updateGender() {
        saveUserProfile()
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe(
                UpdateGenderConsumer(this),
                { error ->
                    Timber.e(error)
                    onGenderNotSavedDialogNeeded() // the profile could not be saved, tell the user
                })
    }

    private fun switchGender() {
        // Case-insensitive compare. Male becomes female, and any other value, including an
        // unrecognized one, becomes male.
        if (state.gender.toLowerCase() == res.getString(R.string.male).toLowerCase()) {
            onGenderChanged(res.getString(R.string.female).toLowerCase())
        } else {
            onGenderChanged(res.getString(R.string.male).toLowerCase())
        }
    }

    fun onHeightClicked() {
        var result: Dialog
        val metric = useMetric
        if (metric) { // metric - cm's
            result = MetricHeightDialog(
                initialCm = if (user.cm == 0) ftInToCm(user.feet, user.inches) else user.cm,
                positiveLabel = res.getString(R.string.ok),
                positiveCallback = {
                    val tempHeight: Int = it
                    val ftin = cmToFtIn(it)

                    user = user.copy(feet = ftin[0], inches = ftin[1], cm = tempHeight)

                    setState(getState().copy(height = heightToString(user.feet, user.inches, user.cm, res), stateDialog = null))

                    val editPrefs = heightPref.edit()
                    editPrefs.putInt("height_cm", user.cm)
                    editPrefs.apply()
                    setProfileEdited(true)
                },
                negativeLabel = res.getString(R.string.cancel),
                negativeCallback = { setState(getState().copy(stateDialog = null)) }
            )
        } else { // imperial - feet inches
            result = ImperialHeightDialog(
                initialFeet = user.feet,
                initialInches = user.inches,
                positiveLabel = res.getString(R.string.ok),
                positiveCallback = { feet: Int, inches: Int ->
                    val cm = ftInToCm(feet, inches)

                    user = user.copy(feet = feet, inches = inches, cm = cm)

                    val editPrefs = heightPref.edit()
                    editPrefs.putInt("height_cm", user.cm)
                    editPrefs.apply()

                    setState(getState().copy(height = heightToString(feet, inches, cm, res), stateDialog = null))
                    setProfileEdited(true)},
                negativeLabel = res.getString(R.string.cancel),
                negativeCallback = { setState(getState().copy(stateDialog = null)) }
            )
        }
        // The dialog appears through state. Every positive and negative callback clears
        // stateDialog.
        setState(state.copy(stateDialog = result))
    }



    fun onTagRemoveClicked() {
        // Ignored until the presenter has started, so the tag picker cannot open early.
        if (started)
            view.startTagPick()
    }

    fun onFirstNameChanged(firstName: String) {
        setState(state.copy(firstName = firstName))
    }

    fun onLastNameChanged(lastName: String) {
        setState(state.copy(lastName = lastName))
    }

    fun onWorkChanged(work: String) {
        setState(state.copy(work = work))
        profileEdited = true
    }

    fun onSchoolChanged(school: String) {
        setState(state.copy(school = school))
        profileEdited = true
    }

    fun onMissionChanged(mission: String) {
        setState(state.copy(missions = mission))
        profileEdited = true
    }

    fun onFromChanged(from: String) {
        setState(state.copy(from = from))
        profileEdited = true
    }

}
