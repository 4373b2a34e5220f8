package com.prilaren

import android.app.Activity
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's location service for tests (Robolectric has no Google Play services): the fused
 * location client answers its last location with [location]; its other calls complete empty.
 */
@Implements(LocationServices::class)
class DeviceLocation {
    companion object {
        var location: Location? = null

        @Implementation @JvmStatic
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            Proxy.newProxyInstance(DeviceLocation::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                when {
                    method.name == "getLastLocation" -> Tasks.forResult(location)
                    method.returnType == Task::class.java -> Tasks.forResult(null)
                    else -> null
                }
            } as FusedLocationProviderClient
    }
}
