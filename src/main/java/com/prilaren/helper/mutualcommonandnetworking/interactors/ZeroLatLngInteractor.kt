/*
 * Contract to open the location permission screen from a given Context.
 */
package com.prilaren.helper.mutualcommonandnetworking.interactors

import android.content.Context

interface ZeroLatLngInteractor {
    fun openLocationPermissionActivity(context: Context)
}
