/*
 * Contract for loading and updating a user through callbacks, with onStop to end work. It also
 * keeps a cached GPS location that can be saved, read and reset for a location change.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser

interface SimpleUserInteractor {
    fun getUserRX(id: String, successHandler: (SimpleUser) -> Unit)
    fun updateUser(user: SimpleUser, successHandler: () -> Unit, failHandler: (String) -> Unit)
    fun getUser(id: String, successHandler: (SimpleUser) -> Unit)
    fun onStop()

    fun saveCurrentGPSLocation(locationObj: LocationModal)
    fun getCurrentGPSLocationFromCache() : LocationModal
    fun resetForLocationChange()
}
