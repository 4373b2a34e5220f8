/*
 * Lets the user choose a new current location by tapping a map. An explanatory alert is shown
 * first unless the screen is opened with the debug extra. When the map is ready the screen asks
 * for location permission and centers on the last GPS fix or a wide default view. Each tap starts
 * a reverse geocode on a worker thread, and its result is applied on the UI thread only if no
 * newer tap has happened. Geocoding copies address parts onto presenter.user, saves that user and
 * returns a short label. The label and the coordinates feed the change button, which passes them
 * to the presenter, and the presenter answers through handleChangeLocationSuccess or
 * handleChangeLocationFail.
 */
package com.prilaren.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.prilaren.R
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.databinding.ActivityZeroLatLngBinding
import com.prilaren.dataobjects.User
import com.prilaren.helper.Utilities
import com.prilaren.otto.OttoBus
import com.prilaren.otto.events.WardHopEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import dagger.android.AndroidInjection
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ZeroLatLngActivity : AppCompatActivity(), OnMapReadyCallback, ZeroLatLngPresenter.View {

    /**
     * Coordinates of the last tap whose geocode result was applied; both stay 0.0 until then, but
     * the button that reads them is hidden until that point.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * Latest tapped point; background results for any other point are dropped. It is written and
     * compared only on the UI thread.
     */
    private var pendingPoint: LatLng? = null

    @Inject
    lateinit var presenter: ZeroLatLngPresenter

    private var mMap: GoogleMap? = null
    private lateinit var binding: ActivityZeroLatLngBinding
    /**
     * Label of the last applied point, assigned only when geocoding returned a non-null label,
     * which is also the only case where the button that reads it is enabled.
     */
    private lateinit var location: String
    /**
     * Assigned in onMapReady; onRequestPermissionsResult also reads it, which works because the
     * permission request is made in onMapReady only after that assignment.
     */
    private lateinit var sharedPrefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGone(this)
        // Injection comes first so presenter exists when it receives this view below; setup runs
        // last because it needs binding.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zero_lat_lng)
        presenter.view = this
        Timber.i("ZeroLatLng screen shown")
        setup()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    private fun setup() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Hidden until updateMap applies a result for a tapped point, so a click never sends the
        // initial 0.0 coordinates or an unset location.
        binding.changeCurrentLocationButton.visibility = View.GONE
        binding.changeCurrentLocationButton.setOnClickListener {
            presenter.onChangeCurrentLocationClicked(lat, lng, location)
        }

        // Only the presence of the extra matters, not its value.
        if (!intent.hasExtra("fromDebugMenu")) {
            showExplanatoryAlert()
        }
    }

    private fun showExplanatoryAlert() {
        // Not cancelable, so only the OK button dismisses it.
        AlertDialog.Builder(this)
                .setTitle(R.string.zero_lat_lng_alert_title)
                .setMessage(R.string.zero_lat_lng_alert_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Each tap goes through updateMap, which replaces any earlier marker.
        googleMap.setOnMapClickListener {
            updateMap(it)
        }

        mMap = googleMap
        sharedPrefs = Utilities.getSharedInstance().getSharedPrefs(this)

        // Check is permission constant is granted or denied.
        if ((ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                && (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            // Only ask again if the user hasn't rejected the permission before.
            if (!sharedPrefs.getBoolean("permissionrejected", false)) {
                // Requests permissions.
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                        1)
            }
        }

        // A stored rejection with still no permission sends the user to LocationPermissionActivity
        // instead of asking again; on a first run the flag is false, so only the request above
        // happens.
        if (sharedPrefs.getBoolean("permissionrejected", false)) {
            if ((ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                openLocationPermissionActivity()
            }
        }

        // Updating map to last location.
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without the permission there is no last location to read.
        val lastUserLocation: Location? = if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Only the GPS provider is read; with no fix yet this is null and the wide default
            // view is used.
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } else {
            null
        }
        if (lastUserLocation != null) {
            val update = CameraUpdateFactory.newLatLngZoom(LatLng(
                    lastUserLocation.latitude, lastUserLocation.longitude)
                    , 8F)
            mMap?.animateCamera(update)
            // The my-location layer is turned on only in this branch, where fine permission is
            // granted.
            mMap?.isMyLocationEnabled = true
        } else {
            // Setting location as USA.
            val update = CameraUpdateFactory.newLatLngZoom(LatLng(39.8097343, -98.5556199), 3F)
            mMap?.animateCamera(update)
        }
    }

    private fun openLocationPermissionActivity() {
        val intent = Intent(this, LocationPermissionActivity::class.java)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val editor = Utilities.getSharedInstance().getSharedPrefs(this).edit()
        // Below API 23 the result is ignored and the stored flag stays unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when (requestCode) {
                // Request code 1 is the one passed in onMapReady.
                1 -> {
                    // The flag is set only when every returned permission was denied, for example
                    // both fine and coarse; an empty result array falls to the else branch and
                    // clears the flag.
                    if (grantResults.isNotEmpty() && grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
                        editor.putBoolean("permissionrejected", true)
                        editor.apply()
                        openLocationPermissionActivity()
                    } else {
                        sharedPrefs.edit().putBoolean("permissionrejected", false).apply()
                    }
                    return
                }
            }
        }
    }

    // Generic error alert.
    fun onError(errorMessage: String) {
        // The passed text goes on its own line under the generic error string.
        val message = resources.getString(R.string.error_retrieving_results) + "\n" + errorMessage
        val builder = AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.notes_purchase_error_oops))
                .setMessage(message)
                .setPositiveButton(resources.getString(R.string.ok)) { _: DialogInterface?, _: Int -> }
                .setOnDismissListener {
                }
        // No dialog is shown while the activity is finishing, since its window is going away.
        if (!isFinishing) {
            builder.show()
        }
    }

    // The geocoder's lookup runs off the UI thread; only the latest tapped point is shown.
    private fun updateMap(point: LatLng) {
        // Set on the UI thread before the worker starts. Example: taps on A then B; if A's lookup
        // finishes last, A no longer equals pendingPoint and its result is dropped by the check
        // below.
        pendingPoint = point
        Thread {
            // Runs on the worker thread because the Geocoder lookup can block.
            val address = reverseGeocode(point)
            runOnUiThread {
                if (point != pendingPoint) return@runOnUiThread
                lat = point.latitude
                lng = point.longitude

                mMap?.let {
                    // Removes the previous marker so only the latest point is marked.
                    it.clear()
                    it.addMarker(MarkerOptions().position(point))?.title = address
                }
                // A null label means the lookup threw, or the US branch found neither a place name
                // nor a country code, so the button is disabled and no point is sent without a
                // label.
                if (address == null) {
                    binding.locationLabel.text = getString(R.string.notes_purchase_error)
                    binding.changeCurrentLocationButton.isEnabled = false
                } else {
                    binding.locationLabel.text = resources.getString(R.string.change_current_location_to, address)
                    location = address.toString()
                    binding.changeCurrentLocationButton.isEnabled = true
                }
                // Shown in both cases; the enabled state set above decides whether it can be
                // clicked.
                binding.changeCurrentLocationButton.visibility = View.VISIBLE

                val update = CameraUpdateFactory.newLatLngZoom(point, 8f)
                mMap?.animateCamera(update)
            }
        }.start()
    }

    // Stores the address parts on the user and builds a short label for the point.
    fun reverseGeocode(loc: LatLng): String? {
        var addresses: List<Address>? = null
        val ctx: Context = this
        val gcd = Geocoder(ctx, Locale.getDefault())
        try {
            // Asks for at most one result; the call blocks, so callers run it off the UI thread as
            // updateMap does.
            addresses = gcd.getFromLocation(loc.latitude, loc.longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.e(e.message.toString())
            // Returning null here is what makes updateMap show the error label and disable the
            // button.
            return null
        } catch (e: IllegalArgumentException) {
            val errorString = "Illegal arguments ${loc.latitude.toString()} , ${loc.longitude.toString()} passed to address service"
            e.printStackTrace()
            Timber.e(errorString)
            return null
        }
        // No match still yields a label, so the button stays enabled for points the geocoder
        // cannot name.
        if (addresses.isNullOrEmpty()) {
            return "This Location"
        }
        val address: Address? = addresses[0]
        // Each field is copied only when present, so missing parts keep their earlier values on
        // presenter.user. This runs on the UI thread, where presenter.user is read, and only for
        // the latest tap.
        if (address != null) runOnUiThread copy@{
            // This runnable is posted before the label is returned, so for the same point it runs
            // on the UI thread ahead of updateMap's runnable, and the user is saved before the
            // label appears; a newer tap skips the copy.
            if (loc != pendingPoint) return@copy
            address?.locality?.let {
                presenter.user.locality = it
            }

            address?.adminArea?.let {
                presenter.user.adminArea = it
            }

            address?.countryName?.let {
                presenter.user.country = it
            }

            address?.countryCode?.let {
                presenter.user.countryCode = it
            }

            // The user is saved only when a result exists.
            Utilities.getSharedInstance().setUser(presenter.user, ctx)
        }

        if (address != null) {
            // Without a country name the generic label is used, even if a locality is known.
            return if (address.countryName != null) {
                val USCode: String? = "United States"
                // The code also marks the US, as a localized name does not match.
                if (address.countryName == USCode || address.countryCode.equals("US", ignoreCase = true)) {
                    // When getUSStateCode returns null, the country code is appended instead.
                    val stateCode = presenter.getUSStateCode(address)
                    // Prefers locality, then subAdminArea, then adminArea; e.g. locality Austin
                    // with a state code TX from getUSStateCode gives Austin, TX.
                    val addressText: String = if (address.locality != null) {
                        "" + address.locality
                    } else if (address.subAdminArea != null) {
                        "" + address.subAdminArea
                    } else if (address.adminArea != null) {
                        "" + address.adminArea
                    } else {
                        ""
                    }
                    if (addressText == "") {
                        // With no place name only the country code is returned; if that is also
                        // null, updateMap treats it as a failed lookup.
                        return address.countryCode
                    }

                    if (stateCode != null) {
                        "$addressText, $stateCode"
                    } else {
                        if (address.countryCode != null) {
                            "$addressText, ${address.countryCode}"
                        } else {
                            addressText
                        }
                    }
                } else {
                    // Logs the full address for non-US results to help debugging.
                    Timber.d("getUSStateCode: $address")
                    val addressText: String
                    addressText = if (address.locality != null) {
                        "" + address.locality
                    } else if (address.subAdminArea != null) {
                        "" + address.subAdminArea
                    } else if (address.adminArea != null) {
                        "" + address.adminArea
                    } else {
                        ""
                    }
                    // Outside the US the admin area is appended, e.g. locality Lyon and admin area
                    // Rhône give Lyon, Rhône; without an admin area the country code is used.
                    if (address.adminArea != null) {
                        "$addressText, ${address.adminArea}"
                    } else {
                        if (address.countryCode != null) {
                            "$addressText, ${address.countryCode}"
                        } else {
                            addressText
                        }
                    }
                }
            } else {
                "This Location"
            }
        }
        // Reached only when the first address in the list is null.
        return "This Location"
    }

    override fun handleChangeLocationFail(message: String) {
        // The presenter's message goes only to the debug log; the user sees a fixed string.
        Toast.makeText(this, getString(R.string.change_current_location_error), Toast.LENGTH_SHORT).show()
        Timber.i("zero lat lng screen failed to change location")
        Timber.d("onResponse: $message")
    }

    override fun handleChangeLocationSuccess(user: User) {
        Analytics.track("zero_lat_lng_new_location_chosen")
        Toast.makeText(this, getString(R.string.location_changed), Toast.LENGTH_SHORT).show()
        // Broadcasts the returned user on OttoBus, then the screen closes.
        OttoBus.getInstance().post(WardHopEvent(user, true))
        Timber.i("zero lat lng screen succeeded in changing location")
        finish()
    }
}
