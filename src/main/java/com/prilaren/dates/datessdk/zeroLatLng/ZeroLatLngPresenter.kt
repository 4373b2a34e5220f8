/*
 * Loads the user once at construction, then on a location click writes the new coordinates and
 * place name into that user, saves them as the current GPS location and sends the updated user
 * through the interactor. Dates are reset only after that update succeeds. The view gets callbacks
 * and state pushes only between onStart and onStop. State holds at most one dialog, which onError
 * sets and its dismiss callback clears.
 */
package com.prilaren.dates.datessdk.zeroLatLng

import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.Dialog

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class ZeroLatLngPresenter @Inject constructor(

    @Named("user__id") val userId: String,
    private val experiencesRepo: ExperiencesRepository,
    private val simpleUserInteractor: SimpleUserInteractor

) {

    /**
     * Every view callback checks this flag, so results that arrive after onStop are dropped rather
     * than sent to the view.
     */
    var started = false

    /**
     * Must be assigned before onError runs, because onError reads view without checking started.
     */
    lateinit var view: View

    /**
     * Filled later by the getUser callback in init, so a click before that callback runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: SimpleUser
    var state: State = State()
        set(value) {
            field = value
            if (started) view.updateState(value)
        }

    interface View {
        fun updateState(state: State)
        fun handleChangeLocationSuccess(user: SimpleUser)
        fun handleChangeLocationFail(message: String)
        fun getSupportModal(
            messageId: Int,
            dismissCallback: () -> Unit,
            errorCode: String?,
            errorMessage: String?
        ): AlertDialog
    }

    data class State(
        val dialog: Dialog? = null

    )

    init {

        simpleUserInteractor.getUser(
            userId,
            {
                user = it
            }
        )

    }


    fun onChangeCurrentLocationClicked(latitude: Double, longitude: Double, location: String) {


        Timber.d("onClick: lat: " + latitude)
        Timber.d("onClick: lng: " + longitude)


        // The Doubles are narrowed to Float, so 12.3456789 becomes about 12.345679; adminArea and
        // the country fields keep their earlier values.
        user = user.copy(
            lat = latitude.toFloat(),
            lng = longitude.toFloat(),
            locality = location

        )

        val modal = LocationModal()

        // city and locality both receive the location string passed to this method.
        modal.city = user.locality
        modal.state = user.adminArea
        modal.countryCode = user.countryCode
        modal.countryFullName = user.country
        modal.lat = user.lat
        modal.lng = user.lng
        modal.locality = user.locality
        modal.adminArea = user.adminArea

        simpleUserInteractor.saveCurrentGPSLocation(modal)

        updateUser()

    }


    private fun resetDates() {
        com.prilaren.dates.datessdk.resetDates(experiencesRepo)
    }

    private fun updateUser() {
        simpleUserInteractor.updateUser(
            user,
            {
                // The success path resets dates first and then gives the view the user copy built
                // in the click handler.
                resetDates()
                if (started) view.handleChangeLocationSuccess(user)
            },
            { error ->
                if (started) view.handleChangeLocationFail(error)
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
        state = state.copy(
            dialog = view.getSupportModal(messageId, {
                // Dismissing clears the dialog through the state setter, which refreshes the view
                // only if it is still started.
                state = state.copy(dialog = null)
            }, errorCode, errorMessage)
        )
    }

}
