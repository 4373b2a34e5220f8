/*
 * Lets the user tap a point on a map, turns that point into a readable place string, and offers a
 * button to submit it as the current location through the presenter. onCreate injects
 * dependencies, binds the layout, attaches the view to the presenter and calls setup, which
 * requests the map asynchronously and loads the user. When the map is ready, onMapReady installs
 * the tap listener, handles the location permission and places the camera. Each tap runs
 * updateMap, which geocodes on a background thread through reverseGeocode and applies the result
 * on the UI thread only if it is still the latest tap. The presenter answers through the success
 * and failure callbacks and through updateState, which shows any support dialog it carries.
 */
package com.prilaren.dates.datessdk.zeroLatLng

import android.Manifest
import android.app.AlertDialog
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.prilaren.dates.datessdk.R
import com.prilaren.helper.mutualcommonandnetworking.databinding.ActivityZeroLatLngBinding
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfArkAppFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.listOfPrilaRenFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getSupportDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getUSStateCode
import com.prilaren.helper.mutualcommonandnetworking.utils.isRunning
import com.prilaren.helper.mutualcommonandnetworking.utils.setDefaultWindowInsets
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.helper.mutualcommonandnetworking.utils.showAlertDialogWithDefaultInsets
import dagger.android.AndroidInjection
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ZeroLatLngActivity : FragmentActivity(), OnMapReadyCallback, ZeroLatLngPresenter.View {

    /**
     * Stays null until onMapReady runs, so code that can run before then checks it first.
     */
    private var mMap: GoogleMap? = null
    /**
     * Together with lng, holds the last tapped point that was applied on the UI thread. It is
     * written even when geocoding fails, and the button's click reads it.
     */
    private var lat = 0.0
    private var lng = 0.0
    /**
     * Holds the most recent tap. Background results whose point differs from it are dropped, so a
     * slow lookup cannot overwrite a newer one.
     */
    private var pendingPoint: LatLng? = null
    /**
     * Set only when reverseGeocode returns non-null. The button is enabled only in that case, so a
     * click never reads it before it is set.
     */
    private lateinit var location: String
    private lateinit var binding: ActivityZeroLatLngBinding

    @Inject
    lateinit var melviNiaHandler: MelviNiaInteractor

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var zeroLatLngInteractor: ZeroLatLngInteractor

    @Inject
    lateinit var simpleUserHandler: SimpleUserInteractor

    @Inject
    lateinit var premiumHandler: PremiumInteractor

    @Inject
    lateinit var presenter: ZeroLatLngPresenter

    /**
     * Filled in asynchronously by the getUser callback. getSupportModal checks isInitialized and
     * falls back to an empty user.
     */
    lateinit var user: SimpleUser

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarGone(this)
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is touched, including presenter and pref just below.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zero_lat_lng)
        // The view is attached before setup, so presenter callbacks triggered by setup already
        // have a view.
        presenter.view = this
        Timber.i("ZeroLatLng screen shown")
        setup()
        configureForArk()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
        // Paired with the getPremium call made in setup.
        premiumHandler.onStop()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    private fun configureForArk() {
        // The flag defaults to false, which leaves the standard styling.
        val isArk = pref.getBoolean("is_ark", false)
        if (isArk) {
            binding.changeCurrentLocationButton.background =
                ContextCompat.getDrawable(this, R.drawable.ark_button)
            binding.titleLabel.setTextColor(ContextCompat.getColor(this, R.color.ark_purple))
        }
    }

    private fun setup() {
        // The layout must hold a SupportMapFragment with id map; otherwise the non-null assertion
        // throws.
        val mapFragment = (supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment?)!!
        // onMapReady is called back later on this activity.
        mapFragment.getMapAsync(this)

        // Hidden until the first tap reveals it in updateMap.
        binding.changeCurrentLocationButton.visibility = View.GONE
        binding.changeCurrentLocationButton.setOnClickListener {
            // The lambda reads lat, lng and location at click time, so it sends the latest applied
            // tap.
            presenter.onChangeCurrentLocationClicked(lat, lng, location)
        }
        // An intent extra named fromDebugMenu skips the explanatory alert.
        if (!intent.hasExtra("fromDebugMenu")) showExplanatoryAlert()

        simpleUserHandler.getUser(presenter.userId) {
            user = it
        }

        premiumHandler.getPremium()
    }

    private fun showExplanatoryAlert() {
        val alertDialog  = AlertDialog.Builder(
            this@ZeroLatLngActivity,
            com.prilaren.helper.mutualcommonandnetworking.R.style.MyDialogTheme
        )
        alertDialog.setTitle(R.string.zero_lat_lng_alert_title)
            .setMessage(R.string.zero_lat_lng_alert_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
        val dialog = alertDialog.create()
        dialog.window?.setDefaultWindowInsets()
        dialog.show()
    }

    /**
     * Centres the camera on the last GPS fix when one is readable, and otherwise on a fixed wide
     * view.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnMapClickListener { latLng: LatLng ->
            updateMap(latLng)
        }
        mMap = googleMap

        // Check if we have location permissions
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            !pref.getBoolean("permissionrejected", false)
        ) {
            // Runs only when neither permission is granted and no earlier refusal is stored.
            // Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1
            )
        } else if (pref.getBoolean("permissionrejected", false)
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // After a stored refusal, with both permissions still missing, the interactor handles
            // it instead of asking again.
            openLocationPermissionActivity()
        }

        // Check if our location is known, if so, center the map on it
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Without the location permission no last known location can be read
        val location = try {
            // Reads only the GPS provider, so this is null when that provider has no cached fix.
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (securityException: SecurityException) {
            null
        }
        if (location != null) {
            val hereLatLng = LatLng(location.latitude, location.longitude)
            // The my-location layer is enabled only on this branch, where a fix was readable.
            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(hereLatLng, 8.0f))
            mMap!!.isMyLocationEnabled = true
        } else {
            val usLatLng = LatLng(39.8097343, -98.5556199)
            // With no fix, the camera falls back to the fixed point in usLatLng at the wide zoom
            // level 3.
            mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(usLatLng, 3.0f))
        }
    }

    private fun openLocationPermissionActivity() {
        zeroLatLngInteractor.openLocationPermissionActivity(this)
    }

    //Location Request Callback
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // A refusal is recorded only when results exist and none is a grant. For example,
            // [DENIED, GRANTED] stores false, and an empty result also reaches the else branch and
            // clears the flag.
            if (grantResults.isNotEmpty() && grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
                val editor = pref.edit()
                editor.putBoolean("permissionrejected", true)
                editor.apply()
                openLocationPermissionActivity()
            } else {
                val editor = pref.edit()
                editor.putBoolean("permissionrejected", false)
                editor.apply()
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Map Utility
    ////////////////////////////////////////////////////////////////////////////////////////////////

    // Mark a new location, then show a button to change to it. The geocoder's lookup runs off
    // the UI thread; only the latest tapped point is shown.
    private fun updateMap(point: LatLng) {
        // Set before the thread starts. If the user taps A and then B, A's thread finishes with A
        // not equal to pendingPoint and returns without changes.
        pendingPoint = point
        // Each tap starts its own thread, because the Geocoder lookup blocks.
        Thread {
            val addressString = reverseGeocode(point)
            runOnUiThread {
                // LatLng compares by value, so only a result for the latest tapped coordinates is
                // applied.
                if (point != pendingPoint) return@runOnUiThread
                // The tapped point is stored even when geocoding fails.
                lat = point.latitude
                lng = point.longitude
                if (mMap != null) {
                    // Clearing first keeps a single marker on the map.
                    mMap!!.clear()
                    val marker = mMap!!.addMarker(MarkerOptions().position(point))
                    // The title is null when geocoding failed.
                    marker!!.title = addressString
                }
                // Null comes only from the caught exceptions in reverseGeocode. The string "No
                // Location Found" is not null, so that case enables the button.
                if (addressString == null) {
                    binding.locationLabel.text = getString(R.string.error_issue_persists)
                    binding.changeCurrentLocationButton.isEnabled = false
                } else {
                    binding.locationLabel.text = String.format(
                        "%s %s", getString(R.string.change_current_location_to_iOS), addressString
                    )
                    location = addressString
                    binding.changeCurrentLocationButton.isEnabled = true
                }

                // Turn on button and move camera to that location
                binding.changeCurrentLocationButton.visibility = View.VISIBLE
                mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 8.0f))
            }
        }.start()
    }

    /**
     * Runs on the background thread from updateMap. It returns null when the geocoder throws, and
     * otherwise a label that defaults to "No Location Found" when no usable address comes back.
     */
    private fun reverseGeocode(loc: LatLng): String? {
        var errorMessage: String?
        val geocoder = Geocoder(this, Locale.getDefault())
        var addresses: List<Address>? = null
        try {
            // Asks for at most one result and blocks until the lookup returns.
            addresses = geocoder.getFromLocation(loc.latitude, loc.longitude, 1)
        } catch (ioException: IOException) {
            errorMessage = ioException.message.toString()
            ioException.printStackTrace()
            Timber.e(errorMessage)
            return null
        } catch (illegalArgumentException: IllegalArgumentException) {
            errorMessage = String.format(
                "Illegal arguments %s , %s passed to address service",
                loc.latitude, loc.longitude
            )
            illegalArgumentException.printStackTrace()
            Timber.e(errorMessage)
            return null
        }

        var location = "No Location Found"

        if (addresses != null && !addresses.isEmpty()) {
            val address = addresses[0]
            // Copied on the UI thread, where presenter.user is read, and only for the latest tap.
            if (address != null) runOnUiThread copy@{
                if (loc != pendingPoint) return@copy
                if (address.locality != null) {
                    // Each non-null field replaces one field of the presenter's user through copy.
                    // Null fields keep their earlier values.
                    presenter.user = presenter.user.run { copy(locality = address.locality) }
                }
                if (address.adminArea != null) {
                    presenter.user = presenter.user.run { copy(adminArea = address.adminArea) }
                }
                if (address.countryName != null) {
                    presenter.user = presenter.user.run { copy(country = address.countryName) }
                }
                if (address.countryCode != null) {
                    presenter.user = presenter.user.run { copy(countryCode = address.countryCode) }
                }
            }

            if (address != null) {
                val addressFragments = StringBuilder()
                if (address.countryName != null) {
                    // The English name or the code marks the US, as a localized name does not match.
                    if (address.countryName == "United States" || address.countryCode.equals("US", ignoreCase = true)) {
                        // The false argument makes parseUSAddress fall back to countryName, which
                        // is non-null on this branch.
                        location = parseUSAddress(address, false)
                    } else {
                        location = parseForeignAddress(address)
                    }
                } else if (address.countryCode != null) {
                    if (address.countryCode.equals("US", ignoreCase = true)) {
                        location = parseUSAddress(address, true)
                    } else {
                        location = parseForeignAddress(address)
                    }
                } else {
                    // No country name or country code, so just use whatever we have which is hopefully a city
                    if (address.locality != null) {
                        addressFragments.append(address.locality)
                    } else if (address.subAdminArea != null) {
                        addressFragments.append(address.subAdminArea)
                    } else if (address.adminArea != null) {
                        addressFragments.append(address.adminArea)
                    }
                    // If none of the three fields is present, the default label stays.
                    if (addressFragments.length > 0) {
                        location = addressFragments.toString()
                    }
                }
            }
        }
        return location
    }

    /**
     * Builds the first of locality, subAdminArea or adminArea, then a comma and the first of
     * adminArea, countryCode or countryName. With locality "Lyon" and adminArea "Rhone" the result
     * is "Lyon, Rhone"; with only adminArea "X" it is "X, X".
     */
    private fun parseForeignAddress(address: Address): String {
        val addressFragments = StringBuilder()
        if (address.locality != null) {
            addressFragments.append(address.locality)
        } else if (address.subAdminArea != null) {
            addressFragments.append(address.subAdminArea)
        } else if (address.adminArea != null) {
            addressFragments.append(address.adminArea)
        }
        if (address.adminArea != null) {
            addressFragments.append(", ").append(address.adminArea)
        } else if (address.countryCode != null) {
            addressFragments.append(", ").append(address.countryCode)
        } else if (address.countryName != null) {
            addressFragments.append(", ").append(address.countryName)
        }
        return addressFragments.toString()
    }

    /**
     * Uses the same place selection as parseForeignAddress, but the suffix is the value from
     * getUSStateCode when it is non-null. For example, "Austin" with a state of "TX" gives
     * "Austin, TX".
     */
    private fun parseUSAddress(address: Address, countryCodePresent: Boolean): String {
        val state = getUSStateCode(address)
        val addressFragments = StringBuilder()
        if (address.locality != null) {
            addressFragments.append(address.locality)
        } else if (address.subAdminArea != null) {
            addressFragments.append(address.subAdminArea)
        } else if (address.adminArea != null) {
            addressFragments.append(address.adminArea)
        }

        // If we don't have anything in here for some reason, just return the country
        if (addressFragments.toString().equals("", ignoreCase = true)) {
            // The callers guarantee the needed field: true is passed only when countryCode is
            // non-null, and false only when countryName is non-null.
            return if (countryCodePresent) address.countryCode!! else address.countryName!!
        }
        if (state != null) {
            addressFragments.append(", ").append(state)
        } else if (address.countryCode != null) {
            addressFragments.append(", ").append(address.countryCode)
        } else if (address.countryName != null) {
            addressFragments.append(", ").append(address.countryName)
        }
        return addressFragments.toString()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - Presenter Callback
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun handleChangeLocationFail(message: String) {
        // Routes the failure through the presenter, which can answer with a dialog state through
        // updateState.
        presenter.onError(R.string.error_change_current_location, null, message)
        Timber.i("zero lat lng screen failed to change location")
        Timber.d("onResponse: $message")
    }

    override fun handleChangeLocationSuccess(user: SimpleUser) {
        Analytics.track("zero_lat_lng_new_location_chosen", AnalyticsTrackerSelector.FIREBASE)
        // The toast and the bus post run on the UI thread, while finish below is called straight
        // away from the calling thread.
        runOnUiThread {
            Toast.makeText(this, getString(R.string.location_changed), Toast.LENGTH_SHORT).show()

            // Notify listeners of the new location
            OttoBus.instance.post(NewLocationEvent())
        }

        Timber.i("zero lat lng screen succeeded in changing location")
        finish()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // MARK: - View Protocol
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun getSupportModal(
        messageId: Int,
        dismissCallback: () -> Unit,
        errorCode: String?,
        errorMessage: String?
    ): com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog {
        // Picks the FAQ list by preference flags. is_dates is checked before is_ark, and anything
        // else gets the default list.
        return getSupportDialog(
            SupportRequest(
                messageId = messageId,
                context = this,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandler,
                user = if (::user.isInitialized) user else getEmptySimpleUser(),
                customFAQArticleIds = if (pref.getBoolean("is_dates", false)) listOfDatesFAQArticleIds
                else if (pref.getBoolean("is_ark", false)) listOfArkAppFAQArticleIds
                else listOfPrilaRenFAQArticleIds,
                fragManager = supportFragmentManager,
                isPremium = premiumHandler.isPremium(),
                errorCode = errorCode,
                errorMessage = errorMessage
            )
        )
    }

    private fun showAlertDialog(dialog: com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
        val builder = getAlertDialogBuilder(this, dialog)
        // Skips showing when the activity is finishing or isRunning reports false, so no dialog is
        // attached to a closing screen.
        if (!isFinishing && this.isRunning()) {
            builder.showAlertDialogWithDefaultInsets()
        }
    }

    /**
     * Only a dialog of the helper AlertDialog type is shown, and any other value of state.dialog
     * is ignored.
     */
    override fun updateState(state: ZeroLatLngPresenter.State) {
        runOnUiThread {
            val dialog = state.dialog
            if (dialog is com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog) {
                showAlertDialog(dialog)
            }
        }
    }
}
