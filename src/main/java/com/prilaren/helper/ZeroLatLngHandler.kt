package com.prilaren.helper

import android.content.Context
import android.content.Intent
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor

/**
 * Lets the shared zero-location screen open the app's location permission screen.
 */
class ZeroLatLngHandler : ZeroLatLngInteractor {

    override fun openLocationPermissionActivity(context: Context) {
        context.startActivity(Intent(context, LocationPermissionActivity::class.java))
    }
}
