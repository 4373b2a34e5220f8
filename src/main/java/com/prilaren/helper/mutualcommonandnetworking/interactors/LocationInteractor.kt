/*
 * Contract that gives the location as a string, says whether one exists, and fetches it through
 * success and failure callbacks.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

interface LocationInteractor {
    fun getLatLng(): String
    fun hasLatLng(): Boolean

    fun getLocation(successHandler: (String) -> Unit, failHandler: () -> Unit)
}
