/*
 * Turns the device's position into a LocationStatus for a caller-supplied listener. getAddress
 * checks permissions, and subscribeToUser then loads the signed-in user and asks the fused
 * provider for its last known fix. If there is no fix, it sends AwaitingLocation and starts
 * high-accuracy updates; its callback either parses the first fix or counts "unavailable" reports
 * until it gives up. parseLocation reverse-geocodes off the main thread, caches addresses with
 * nonzero coordinates, and compares them with the user's stored coordinates to pick NewLocation or
 * SameLocation. finishUp follows each parse result or give-up, removing the stored callback and
 * stopping the interactor.
 */
package com.prilaren.service

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.os.HandlerCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.prilaren.di.Injection
import com.prilaren.helper.mutualcommonandnetworking.dataModels.LocationModal
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.otto.events.NoGpsPermissionsEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.getUSStateCode
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class LocationHandler {

    /**
     * AwaitingLocation can be sent many times while updates are pending; NewLocation, SameLocation
     * and LocationFailed each end a lookup.
     */
    sealed class LocationStatus {
        object AwaitingLocation : LocationStatus()
        class NewLocation(val lat: Float, val lng: Float) : LocationStatus()
        class SameLocation(val lat: Float, val lng: Float) : LocationStatus()
        object LocationFailed : LocationStatus()
    }

    @Inject
    lateinit var simpleUserInteractor: SimpleUserInteractor

    @Inject
    @Named("user__id")
    var signedInUserId: String = ""

    /**
     * Set only when getUserRX delivers a user; parseLocation dereferences it with !!, so
     * parseLocation must not run before a user has arrived.
     */
    private var user: SimpleUser? = null

    /**
     * Kept in a field so finishUp can remove it; it stays null when the last known location was
     * used directly.
     */
    var locationCallback: LocationCallback? = null

    /**
     * Counts "location unavailable" reports and is reset only when it reaches 2 and the lookup
     * fails, so a count left at 1 carries into the next lookup on this instance.
     */
    var onLocationAvailabilityAwaitingLocationCount = 0

    /**
     * Read from the cache at construction; parseLocation falls back to its lat/lng when geocoded
     * coordinates are zero, and its isPopulated result decides whether unavailable reports can end
     * in failure.
     */
    var locationObj: LocationModal? = null

    /**
     * Injection must run first because simpleUserInteractor is lateinit and is read on the next
     * line.
     */
    init {
        Injection.inject(this)
        locationObj = simpleUserInteractor.getCurrentGPSLocationFromCache()
    }

    fun getAddress(activity: Activity, onCompleteListener: (LocationStatus) ->Unit) {

        Timber.i("infinityLoader: getAddress entered")

        val locationClient = LocationServices.getFusedLocationProviderClient(activity)

        // Fails only when both fine and coarse are denied; with coarse only it passes here but is
        // stopped in subscribeToUser, which requires fine.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // No status reaches the listener on this path; the bus event is the only signal.
            OttoBus.instance.post(NoGpsPermissionsEvent())
        } else {

            Timber.i("infinityLoader: subscribeToUser about to be called ")
            subscribeToUser(locationClient, activity, onCompleteListener)
        }
    }

    private fun subscribeToUser(locationClient: FusedLocationProviderClient, activity: Activity, onCompleteListener: (LocationStatus) -> Unit){

        Timber.i("infinityLoader: subscribeToUser entered")
        // Everything below runs inside the user delivery, so user is set before any location is
        // parsed.
        simpleUserInteractor.getUserRX(signedInUserId.toString()){
            user = it

            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // lastLocation yields null when the provider has no cached fix, which sends the
                // code into live updates.
                locationClient.lastLocation.addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        Timber.i("last location is not null")
                        Timber.i("getLastLocattion: parse location about to be called")
                        parseLocation(location, activity, onCompleteListener, locationClient, null)
                    } else {
                        Timber.i("last location is null")

                        // Tells the caller to wait before live updates are requested.
                        onCompleteListener(LocationStatus.AwaitingLocation)

                        // polling intervals for location updates, in millis
                        val locationRequest = LocationRequest().apply {
                            // Updates every 10000 ms normally, and never faster than every 5000
                            // ms.
                            interval = 10000
                            fastestInterval = 5000
                            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                        }

                        // Assigning the field replaces any earlier callback, so finishUp removes
                        // only the most recent one.
                        locationCallback = object : LocationCallback() {
                            override fun onLocationResult(locationResult: LocationResult) {
                                if (locationResult != null && !locationResult.locations.isEmpty()) {
                                    Timber.i("onLocationResult: parse location about to be called")
                                    // Only the first location in a batch is parsed.
                                    parseLocation(locationResult.locations.get(0), activity, onCompleteListener, locationClient, locationCallback)
                                } else {
                                    Timber.i("onLocationResult: Awaiting Location")
                                    onCompleteListener(LocationStatus.AwaitingLocation)
                                }
                            }

                            override fun onLocationAvailability(locationAvailability: LocationAvailability) {

                                /**
                                 * After two unavailable reports with nothing populated in the cache, give up on the location update
                                 */
                                if (!locationAvailability.isLocationAvailable) {

                                    // The count is raised before the checks, so the first
                                    // unavailable report gives 1 (AwaitingLocation) and the second
                                    // gives 2 (LocationFailed, when failure is allowed).
                                    ++onLocationAvailabilityAwaitingLocationCount

                                    // With no cached location, the same two-report rule applies
                                    // before giving up.
                                    locationObj?.let { locationObj ->
                                        if (onLocationAvailabilityAwaitingLocationCount >= 2 &&
                                                !locationObj.isPopulated()) {

                                            onLocationAvailabilityAwaitingLocationCount = 0
                                            onCompleteListener(LocationStatus.LocationFailed)
                                            Timber.i("Null location user should be getting the zero lat lng screen soon")
                                            finishUp(locationClient)

                                        } else {
                                            // Reached on the first unavailable report, and on
                                            // every report when the cache is populated, so a
                                            // populated cache keeps updates running with repeated
                                            // AwaitingLocation rather than failing.
                                            onCompleteListener(LocationStatus.AwaitingLocation)
                                        }
                                    } ?: run {
                                        // With no cached object at all, failure follows the plain
                                        // two-report rule, whatever the cache would have held.
                                        Timber.i("locationObj is null")
                                        if (onLocationAvailabilityAwaitingLocationCount >= 2) {
                                            onLocationAvailabilityAwaitingLocationCount = 0
                                            onCompleteListener(LocationStatus.LocationFailed)
                                            finishUp(locationClient)
                                        } else {
                                            onCompleteListener(LocationStatus.AwaitingLocation)
                                        }
                                    }

                                    Timber.i("onLocationAvailability: Awaiting Location")
                                } else {
                                    Timber.i("onLocationAvailability: Location available")
                                }
                            }
                        }

                        // The !! holds because the field was assigned just above on this same
                        // path.
                        locationClient.requestLocationUpdates(locationRequest, locationCallback!!, null)
                        Timber.i("location: requestLocationUpdates called")
                    }

                }.addOnFailureListener {
                    // A failed lastLocation task reports LocationFailed without calling finishUp.
                    Timber.e(it)
                    onCompleteListener(LocationStatus.LocationFailed)
                }
            } else {
                // Reached when fine permission is missing by the time the user arrives, even if
                // coarse is granted.
                OttoBus.instance.post(NoGpsPermissionsEvent())
            }
        }
    }

    /**
     * Runs the blocking geocoder call on a new single-thread executor and always posts the outcome
     * back to the main looper, so callback runs on the main thread with an Address or null.
     */
    private fun getLocation(gpsLocation: Location, geocoder: Geocoder, callback: (Address?)->Unit) {
        // An async handler's messages are not held back by synchronization barriers on the main
        // queue.
        val mainHandler = HandlerCompat.createAsync(Looper.getMainLooper())
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            var location: Address?
            try {
                // Asks for at most one result; singleOrNull gives null for a null or empty list.
                location = geocoder.getFromLocation(gpsLocation.latitude, gpsLocation.longitude, 1)?.singleOrNull()
                mainHandler.post {
                    callback(location)
                }
            } catch (e: IOException) {
                Timber.e("IOException: " + e)
                mainHandler.post {
                    callback(null)
                }
            } catch (e: IllegalArgumentException) {
                Timber.e("IllegalArgumentException lat == " + gpsLocation.latitude + ", lng == $" + gpsLocation.longitude)
                mainHandler.post {
                    callback(null)
                }
            }
        }
        // shutdown lets the already-submitted lookup finish and then lets the thread end; it does
        // not cancel the lookup.
        executor.shutdown()
    }

    /**
     * Expects user to be set and reports through onCompleteListener on the main thread once
     * geocoding returns; any fallback values come from locationObj.
     */
    fun parseLocation(gpsLocation: Location,  activity: Activity, onCompleteListener: (LocationStatus) -> Unit, locationClient: FusedLocationProviderClient, locationCallback:LocationCallback?) {
        Timber.i("parse location entered")

        try {
            Timber.i("GPS location Lat: ${gpsLocation.latitude} Lng: ${gpsLocation.longitude}")
            val geocoder = Geocoder(activity, Locale.getDefault())
            val modal = LocationModal()

            getLocation(gpsLocation, geocoder) { location ->

                location?.apply address@{

                    // fall back to the cached location when the geocoded coordinates are zero
                    val newLocationLat = if (latitude.toFloat() != 0f && longitude.toFloat() != 0f) this.latitude.toFloat() else {
                        // Both coordinates fall back if either one is zero, e.g. lat 0 and lng 12
                        // give the cached lat and lng, or 0f when there is no cache.
                        locationObj?.lat ?: 0f
                    }
                    val newLocationLng = if (latitude.toFloat() != 0f && longitude.toFloat() != 0f) this.longitude.toFloat() else {
                        locationObj?.lng ?: 0f
                    }

                    // Only addresses with two nonzero coordinates are written to the cache.
                    if(latitude.toFloat() != 0f && longitude.toFloat() != 0f) {

                        modal.apply {
                            city = this@address.locality ?: this@address.subAdminArea
                            // Case-insensitive match on code "US" or "USA" or name "United States"
                            // picks getUSStateCode; any other country uses adminArea.
                            state = if (this@address.countryCode?.equals("US", true) == true || this@address.countryCode?.equals("USA", true) == true || this@address.countryName?.equals("United States", true) == true) {
                                getUSStateCode(this@address)
                            } else {
                                this@address.adminArea
                            }

                            countryCode = this@address.countryCode
                            countryFullName = this@address.countryName
                            // Stores the geocoded address coordinates, not the raw GPS fix.
                            lat = this@address.latitude.toFloat()
                            lng = this@address.longitude.toFloat()
                            this.locality = this@address.locality ?: this@address.subAdminArea
                            adminArea = this@address.adminArea
                        }

                        simpleUserInteractor.saveCurrentGPSLocation(modal)
                    }

                    val results = FloatArray(1)
                    // Writes the distance in metres from the user's stored coordinates to the
                    // chosen ones into results[0].
                    Location.distanceBetween(user!!.lat.toDouble(), user!!.lng.toDouble(), newLocationLat.toDouble(), newLocationLng.toDouble(), results)

                    Timber.d("Distance from last GPS: ${results.first()} m")

                    // a distance of at least 8000 m counts as a new location
                    val locationStatus = if (results.first() >= 8000) {
                        // For example, 8000 m gives NewLocation and 7999 m gives SameLocation.
                        Timber.i("New location triggered. Lat: $newLocationLat, Lng: $newLocationLng")
                        LocationStatus.NewLocation(newLocationLat, newLocationLng)
                    } else {
                        Timber.i("Same location triggered because its the same location. Lat: $newLocationLat, Lng: $newLocationLng")
                        LocationStatus.SameLocation(newLocationLat, newLocationLng)
                    }
                    onCompleteListener(locationStatus)

                    // now that the location has been received,
                    // clean up the listener.
                    finishUp(locationClient)

                }?: kotlin.run {

                    // No address came back (null, empty list or a caught exception), so the user's
                    // stored coordinates are reported and the cache is left unchanged.
                    val lat = user!!.lat
                    val lng = user!!.lng
                    Timber.i("Same location triggered because location was null. Lat: $lat, Lng: $lng")
                    onCompleteListener(LocationStatus.SameLocation(lat, lng))

                    // now that the location has been handled,
                    // clean up the listener.
                    finishUp(locationClient)
                }
            }
        } catch (e: IllegalStateException) {
            // Catches only synchronous failures such as constructing the Geocoder; code in the
            // posted callback runs later and is outside this try, and on this path the listener is
            // never called.
            Timber.e("IllegalStateException parseLocation: $e")
        }
    }

    /**
     * The field is not cleared afterwards, so it still refers to the removed callback.
     */
    fun finishUp(locationClient: FusedLocationProviderClient) {
        locationCallback?.let {
            locationClient.removeLocationUpdates(it)
        }

        // Also runs after a direct last-location result, when no update callback was registered.
        simpleUserInteractor.onStop()
    }
}
