/*
 * Loads the user for userId in the background when constructed. When a location is chosen, it
 * writes the coordinates and location text onto that user, saves a LocationModal built from the
 * user as the current GPS location, then sends the user update. If the user has not loaded yet, a
 * click fetches it first and reruns itself. View callbacks run only between onStart and onStop, so
 * view must be set before onStart. getUSStateCode separately pulls a state code from an Address.
 */
package com.prilaren.ui

import android.location.Address
import com.prilaren.dataobjects.User
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.user.UserRepository
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Presenter for the modal shown when the user's location is 0, 0.
 * Lets the user pick a current location, saves it and updates the user.
 */

class ZeroLatLngPresenter @Inject constructor(
        @param:Named("user_id") private val userId: Long,
        private val experiencesRepo: ExperiencesRepository,
        private val userRepo: UserRepository) {

    interface View {
        fun handleChangeLocationSuccess(user: User)
        fun handleChangeLocationFail(message: String)
    }

    lateinit var user: User
    lateinit var view: View
    /**
     * Gates every view callback; background work still finishes while it is false.
     */
    var started: Boolean = false

    // Returns the two-letter code found before "USA" in the address lines, or null if there is no "USA"
    fun getUSStateCode(USAddress: Address) : String? {
        Timber.d("getUSStateCode: $USAddress")

        // Each non-null line gets a leading space, so a code in the first token can still match
        // the space-delimited pattern.
        var address = ""
        for (i in 0..USAddress.maxAddressLineIndex) {
            if (USAddress.getAddressLine(i) != null) {
                address += " " + USAddress.getAddressLine(i)
            }
        }

        var code : String? = null
        val rx = Pattern.compile(" [A-Z]{2} ")

        try {
            // indexOf gives -1 when "USA" is absent, and substring(0, -1) throws, which is how the
            // non-US case is detected. Example: " Austin, TX 78701, USA" becomes " AUSTIN, TX
            // 78701, ".
            address = address.uppercase(Locale.getDefault()).substring(0, address.uppercase(Locale.getDefault()).indexOf("USA"))
        } catch (e: StringIndexOutOfBoundsException) {
            // The address is outside of the US
            return null
        }

        val matcher = rx.matcher(address)
        // The last match wins, so the two-letter token nearest "USA" is returned. Because of the
        // uppercasing, lowercase two-letter words can match too.
        while (matcher.find()) {
            code = matcher.group().trim()
        }

        return code
    }

    fun onChangeCurrentLocationClicked(latitude: Double, longitude: Double, location: String) {
        Timber.d("onClick: lat: $latitude")
        Timber.d("onClick: lng: $longitude")

        // This fetch runs apart from the one in init. On an error, the click is dropped and only
        // reported if started.
        if (!::user.isInitialized) {
            GlobalScope.launch(Dispatchers.Main) {
                val getUserResponse = withContext(Dispatchers.Default) {
                    userRepo.getUser(userId)
                }

                if (getUserResponse is Response.Success<*>) {
                    // Throws if a success carries null data.
                    user = getUserResponse.data!!
                    onChangeCurrentLocationClicked(latitude, longitude, location)
                } else if (getUserResponse is Response.Error<*> && started) {
                    view.handleChangeLocationFail(getUserResponse.message)
                }
            }
            return
        }

        user.lat = latitude.toFloat()
        user.lng = longitude.toFloat()
        user.location = location

        // City, state and country are copied from the user's existing fields, not derived from the
        // new coordinates.
        val locationM = LocationModal()
        locationM.city = user.locality
        locationM.state = user.adminArea
        locationM.countryCode = user.countryCode
        locationM.countryFullName = user.country
        locationM.lat = user.lat ?: 0f
        locationM.lng = user.lng ?: 0f
        locationM.locality = user.locality
        locationM.adminArea = user.adminArea

        // Saved before the update result is known and not reverted if the update fails.
        userRepo.saveCurrentGPSLocation(locationM)

        updateUser()
    }

    internal fun resetDates() {
        com.prilaren.dates.datessdk.resetDates(experiencesRepo)
    }

    private fun updateUser() {
        GlobalScope.launch(Dispatchers.Main) {
            val updateUserResponse = withContext(Dispatchers.Default) {
                userRepo.updateUser(user)
            }

            when(updateUserResponse) {
                is Response.Success<*> -> {
                    // Runs even when stopped; only the view call depends on started.
                    resetDates()
                    if (started) {
                        view.handleChangeLocationSuccess(user)
                    }
                }
                is Response.Error<*> -> {
                    if (started) {
                        view.handleChangeLocationFail(updateUserResponse.message)
                    }
                }
                else -> {}
            }
        }
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    init {
        GlobalScope.launch(Dispatchers.Main) {
            val getUserResponse = withContext(Dispatchers.Default) {
                userRepo.getUser(userId)
            }

            if (getUserResponse is Response.Success<*>) {
                // user is only set on success. Until then, onChangeCurrentLocationClicked
                // fetches it again before using it.
                user = getUserResponse.data!!
            }
        }
    }
}
