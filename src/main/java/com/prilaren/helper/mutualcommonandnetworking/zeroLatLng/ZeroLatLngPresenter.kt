/*
 * Loads a user by userId and rewrites that user's location when the screen picks a new place. The
 * constructor requests the user, and the callback fills user. onChangeCurrentLocationClicked then
 * copies the new coordinates into user, saves them as the current GPS location and sends the
 * updated user, reporting the outcome to the view. onStart and onStop toggle started, which gates
 * state pushes and result callbacks, so results that arrive while stopped are dropped.
 */
package com.prilaren.helper.mutualcommonandnetworking.zeroLatLng

import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class ZeroLatLngPresenter @Inject constructor(
    @param:Named("user__id")
    val userId: String,
    private val simpleUserInteractor: SimpleUserInteractor
)  {

    lateinit var user: SimpleUser
    /**
     * True only once the getUser callback has assigned user; reading user before then throws.
     */
    val userReady: Boolean
        get() = ::user.isInitialized

    /**
     * Must be assigned before onError or an update callback runs, because both dereference it.
     */
    lateinit var view: View

    interface View {
        fun updateState(state: State)
        fun resetForLocationChange()
        fun handleChangeLocationFail(message: String)
        fun handleChangeLocationSuccess(user: SimpleUser)
        fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog
    }

    data class State(val dialog: Dialog? = null)

    // Every state change is pushed to the view while the presenter is started.
    var state = State()
        set(value) {
            field = value
            if (started) {
                view.updateState(state)
            }
        }

    init {
        simpleUserInteractor.getUser(userId) { user = it }
    }

    var started = false

    fun onChangeCurrentLocationClicked(latitude: Double, longitude: Double, location: String) {
        Timber.d("onClick: lat: $latitude")
        Timber.d("onClick: lng: $longitude")

        // Throws if the user has not loaded yet, so check userReady first. The Double coordinates
        // are narrowed to Float.
        user = user.copy(
            lat = latitude.toFloat(),
            lng = longitude.toFloat(),
            locality = location
        )

        // city and locality both take the new location string, and state and adminArea both take
        // the user's existing adminArea.
        val locationModal = LocationModal().apply {
            city = user.locality
            state = user.adminArea
            countryCode = user.countryCode
            countryFullName = user.country
            lat = user.lat
            lng = user.lng
            locality = user.locality
            adminArea = user.adminArea
        }
        simpleUserInteractor.saveCurrentGPSLocation(locationModal)
        updateUser()
    }

    private fun updateUser() {
        simpleUserInteractor.updateUser(
            user,
            {
                view.apply {
                    // resetForLocationChange runs even while stopped; only the success handler is
                    // skipped.
                    resetForLocationChange()
                    if (started)
                        handleChangeLocationSuccess(user)
                }
            },
            { error ->
                if (started)
                    view.handleChangeLocationFail(error)
            }
        )
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun onError(messageId: Int, errorCode: String?, errorMessage: String?) {
        // The dismiss callback clears the dialog from state, which again pushes to the view if the
        // presenter is started.
        state = state.copy(
            dialog = view.getSupportModal(
                messageId,
                dismissCallback = {
                    state = state.copy(dialog = null)
                },
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    }
}
