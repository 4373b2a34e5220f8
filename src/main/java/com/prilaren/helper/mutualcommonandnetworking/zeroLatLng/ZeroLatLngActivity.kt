/*
 * Lets the user pick a new current location by tapping a Google Map, reverse-geocodes the tapped
 * point into a readable place label, and passes the chosen coordinates and label to
 * ZeroLatLngPresenter. The activity acts as the presenter's View: the presenter reports success,
 * failure and dialog state back through handleChangeLocationSuccess, handleChangeLocationFail,
 * getSupportModal and updateState. Map readiness, location-permission prompting and the stored
 * "permissionrejected" flag decide where the camera starts. State flows one way: a map tap fills
 * lat, lng and location, and then enables the button whose click hands those values to the
 * presenter.
 */
package com.prilaren.helper.mutualcommonandnetworking.zeroLatLng

import android.Manifest
import android.app.Activity
import android.content.Context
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
import com.prilaren.helper.mutualcommonandnetworking.R
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector.FIREBASE
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SimpleUser
import com.prilaren.helper.mutualcommonandnetworking.dataModels.SupportRequest
import com.prilaren.helper.mutualcommonandnetworking.databinding.ActivityZeroLatLngBinding
import com.prilaren.helper.mutualcommonandnetworking.interactors.MelviNiaInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.PremiumInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.SimpleUserInteractor
import com.prilaren.helper.mutualcommonandnetworking.interactors.ZeroLatLngInteractor
import com.prilaren.helper.mutualcommonandnetworking.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.NewLocationEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.AlertDialog
import com.prilaren.helper.mutualcommonandnetworking.utils.getAlertDialogBuilder
import com.prilaren.helper.mutualcommonandnetworking.utils.getEmptySimpleUser
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfArkAppFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfDatesFAQArticleIds
import com.prilaren.helper.mutualcommonandnetworking.utils.getListOfPrilaRenFAQArticleIds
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
     * Null until onMapReady runs, so code that can run earlier reaches it through safe calls.
     */
    private var mMap: GoogleMap? = null
    private lateinit var binding: ActivityZeroLatLngBinding
    @Inject lateinit var melviNiaHandler: MelviNiaInteractor
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var presenter: ZeroLatLngPresenter
    @Inject lateinit var premiumHandler: PremiumInteractor
    @Inject lateinit var simpleUserHandler: SimpleUserInteractor
    @Inject lateinit var zeroLatLngInteractor: ZeroLatLngInteractor
    /**
     * Zero until the first map tap; updateMap overwrites both coordinates together.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    /**
     * The most recently tapped point; only its geocoding result is applied to the screen.
     */
    private var pendingPoint: LatLng? = null
    /**
     * Assigned only in updateMap when reverseGeocode returns non-null, which is also the only case
     * that enables the change-location button. The button's click handler therefore never reads it
     * unassigned.
     */
    private lateinit var location: String
    /**
     * Filled asynchronously by the SimpleUserInteractor callback started in setup, so readers must
     * check isInitialized; getSupportModal falls back to an empty user.
     */
    lateinit var user: SimpleUser

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window flags are set before the window is built.
        setStatusBarGone(this)
        super.onCreate(savedInstanceState)
        // Injection must come before setup and configureForArk, which read the injected presenter,
        // pref and handlers.
        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zero_lat_lng)
        // The view must be registered before setup, because the presenter may call back into it.
        presenter.view = this
        Timber.i("ZeroLatLng screen shown")
        setup()
        // Runs after setContentView because it restyles views held by the binding.
        configureForArk()
    }

    override fun onStop() {
        super.onStop()
        // Paired with presenter.onStart so the presenter's start and stop work follows the
        // activity's visible lifetime.
        presenter.onStop()
        premiumHandler.onStop()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * When the "is_ark" preference is true, swaps the button background and title colour;
     * otherwise the layout's default styling stays.
     */
    private fun configureForArk() {
        if(pref.getBoolean("is_ark", false)) {
            binding.changeCurrentLocationButton.background = ContextCompat.getDrawable(this, R.drawable.ark_button)
            binding.titleLabel.setTextColor(ContextCompat.getColor(this, R.color.ark_purple))
        }
    }

    /**
     * Starts the async map load and the user fetch, hides the button until a point is chosen, and
     * shows the explanation dialog unless launched with the "fromDebugMenu" extra.
     */
    private fun setup() {

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager
                .findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        // Stays hidden until updateMap makes it visible after the first map tap.
        binding.changeCurrentLocationButton.visibility = View.GONE
        // Reads lat, lng and location at click time, so it always sends the most recently tapped
        // point.
        binding.changeCurrentLocationButton.setOnClickListener { presenter.onChangeCurrentLocationClicked(lat, lng, location) }

        if(!intent.hasExtra("fromDebugMenu")) {
            showExplanatoryAlert()
        }

        // The callback result lands in user; any support modal built before it arrives uses an
        // empty user.
        simpleUserHandler.getUser(presenter.userId) { simpleUser ->
            user = simpleUser
        }
        premiumHandler.getPremium()
    }



    /**
     * Non-cancelable, so only the OK button closes it; the window insets are applied before show.
     */
    private fun showExplanatoryAlert() {
        val builder = android.app.AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setTitle(R.string.zero_lat_lng_alert_title)
                .setMessage(R.string.zero_lat_lng_alert_message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
        val dialog = builder.create()
        dialog.window?.let {
            setDefaultWindowInsets(it)
        }
        dialog.show()
    }

    /**
     * The tap listener routes every map click through updateMap. The camera then starts at the
     * last known GPS fix at zoom 8, or at the generic view when the permission check fails or no
     * fix exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnMapClickListener { point ->
            updateMap(point)
        }
        mMap = googleMap
        // When the "from_onboarding" extra is present, the permission request and the permission
        // screen are both skipped; only the camera placement below still runs.
        val fromOnboarding = intent.hasExtra("from_onboarding")
        if (!fromOnboarding) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !pref.getBoolean("permissionrejected", false)) {
                // Request code 1 is the value onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)
            } else if (pref.getBoolean("permissionrejected", false) && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The user already declined once, so the dedicated permission screen opens instead
                // of asking again.
                openLocationPermissionActivity("onMapReady")
            }
        }
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Proceeds unless the check returns -1, which is PackageManager.PERMISSION_DENIED.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != -1) {
            val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location != null) {
                val latLng = LatLng(location.latitude, location.longitude)
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 8f)
                mMap!!.animateCamera(cameraUpdate)
                // Turns on the my-location layer only when a GPS fix was found.
                mMap?.isMyLocationEnabled = true
            } else {
                setMapToGenericLocation()
            }
        } else {
            setMapToGenericLocation()
        }
    }

    /**
     * Fixed coordinates at zoom 3, a much wider view than the zoom 8 used for a real fix or a
     * tapped point.
     */
    private fun setMapToGenericLocation() {
        val latLng = LatLng(39.8097343, -98.5556199)
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 3f)
        mMap?.animateCamera(cameraUpdate)
    }

    /**
     * The source string only tags the log line, so the two callers can be told apart.
     */
    private fun openLocationPermissionActivity(source: String) {
        Timber.i("openLocationPermissionActivity source $source")
        zeroLatLngInteractor.openLocationPermissionActivity(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 1, sent from onMapReady, is handled. A denial records "permissionrejected" so
        // the next onMapReady opens the permission screen instead of asking again.
        if (requestCode == 1) {
            // An empty grantResults array, such as a cancelled request, falls into the else branch
            // and clears the flag.
            if (grantResults.size > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                val editor = pref.edit()
                editor.putBoolean("permissionrejected", true)
                editor.apply()
                openLocationPermissionActivity("onRequestPermissionsResult")
            } else {
                val editor = pref.edit()
                editor.putBoolean("permissionrejected", false)
                editor.apply()
            }
        }
    }

    /**
     * Reverse-geocodes the point off the UI thread, then stores the coordinates and replaces any
     * earlier marker with a single marker titled with the label.
     */
    private fun updateMap(point: LatLng) {
        pendingPoint = point
        Thread {
            val location = reverseGeocode(point)
            runOnUiThread {
                if (point != pendingPoint) return@runOnUiThread
                lat = point.latitude
                lng = point.longitude
                if (mMap != null) {
                    mMap!!.clear()
                    val marker = mMap!!.addMarker(MarkerOptions().position(point))
                    marker?.title = location
                }
                // Null comes only from a geocoder exception. The fallback text "No Location Found" is
                // non-null, so it still enables the button.
                if (location == null) {
                    binding.locationLabel.text = getString(R.string.error_issue_persists)
                    binding.changeCurrentLocationButton.isEnabled = false
                } else {
                    binding.locationLabel.text = String.format("%s %s", getString(R.string.change_current_location_to_iOS), location)
                    this.location = location
                    binding.changeCurrentLocationButton.isEnabled = true
                }
                // Made visible even when disabled, so an error state is still shown next to the label.
                binding.changeCurrentLocationButton.visibility = View.VISIBLE
                // Re-centres on the tapped point at the same zoom 8 used for a GPS fix.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(point, 8f)
                mMap?.animateCamera(cameraUpdate)
            }
        }.start()
    }

    /**
     * Returns null only when the geocoder throws; otherwise returns a formatted label, or "No
     * Location Found" when no usable address comes back. As a side effect, copies geocoded fields
     * into presenter.user.
     */
    private fun reverseGeocode(loc: LatLng): String? {
        val context = this
        val geocoder = Geocoder(context, Locale.getDefault())
        val addresses: List<Address>?
        addresses = try {
            // Asks for at most one result, so addresses[0] below is the only candidate.
            geocoder.getFromLocation(loc.latitude, loc.longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.e(e.message.toString())
            return null
        } catch (e: IllegalArgumentException) {
            val errorString = "Illegal arguments " +
                    loc.latitude +
                    " , " +
                    loc.longitude +
                    " passed to address service"
            e.printStackTrace()
            Timber.e(errorString)
            return null
        }

        var text = "No Location Found"

        if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            // Each field is copied into presenter.user only if the geocoder supplied it, so
            // missing fields keep their previous values; nothing is copied before
            // presenter.userReady. The copy runs on the UI thread, where presenter.user is read,
            // and only for the latest tap.
            if (address != null) runOnUiThread copy@{
                if (!presenter.userReady || loc != pendingPoint) return@copy
                if (address.locality != null) {
                    presenter.user = presenter.user.copy(locality = address.locality)
                }
                if (address.adminArea != null) {
                    presenter.user = presenter.user.copy(adminArea = address.adminArea)
                }
                if (address.countryName != null) {
                    presenter.user = presenter.user.copy(country = address.countryName)
                }
                if (address.countryCode != null) {
                    presenter.user = presenter.user.copy(countryCode = address.countryCode)
                }
            }
            if (address != null) {
                if (address.countryName != null) {
                    // A full country name is preferred. The country-code branch is used only when
                    // the name is missing, and it passes true so parseUSAddress falls back to the
                    // code rather than the name.
                    text = if (address.countryName == "United States" || address.countryCode.equals("US", ignoreCase = true)) {
                        parseUSAddress(address, false)
                    } else {
                        parseForeignAddress(address)
                    }
                } else if (address.countryCode != null) {
                    text = if (address.countryCode.equals("US", ignoreCase = true)) {
                        parseUSAddress(address, true)
                    } else {
                        parseForeignAddress(address)
                    }
                } else {
                    // With no country information, the label is just the most specific place name,
                    // for example locality null, subAdminArea null, adminArea "Ontario" gives
                    // "Ontario".
                    var addressText = ""

                    if (address.locality != null) {
                        addressText += address.locality
                    } else if (address.subAdminArea != null) {
                        addressText += address.subAdminArea
                    } else if (address.adminArea != null) {
                        addressText += address.adminArea
                    }

                    if (addressText.isNotEmpty()) {
                        text = addressText
                    }
                }
            }
        }

        return text
    }

    /**
     * Most specific place name first, then a region suffix. For example, locality "Lyon" and
     * adminArea "Auvergne-Rhône-Alpes" give "Lyon, Auvergne-Rhône-Alpes". With only adminArea
     * "Bavaria" set, both parts use it: "Bavaria, Bavaria".
     */
    private fun parseForeignAddress(address: Address): String {
        var text = ""
        if (address.locality != null) {
            text += address.locality
        } else if (address.subAdminArea != null) {
            text += address.subAdminArea
        } else if (address.adminArea != null) {
            text += address.adminArea
        }
        if (address.adminArea != null) {
            text += ", " + address.adminArea
        } else if (address.countryCode != null) {
            text += ", " + address.countryCode
        } else if (address.countryName != null) {
            text += ", " + address.countryName
        }
        return text
    }

    /**
     * Precondition: the country field chosen by countryCodeUsed is non-null, which reverseGeocode
     * guarantees, because the !! below reads it when no place name exists.
     */
    private fun parseUSAddress(address: Address, countryCodeUsed: Boolean): String {
        var text = ""
        // Looked up once up front; a non-null result is preferred over the country code or name as
        // the suffix.
        val provinceCode = getUSStateCode(address)
        if (address.locality != null) {
            text += address.locality
        } else if (address.subAdminArea != null) {
            text += address.subAdminArea
        } else if (address.adminArea != null) {
            text += address.adminArea
        }

        // When locality, subAdminArea and adminArea are all null, the label is just the country
        // code or name, with no suffix.
        if (text.equals("", ignoreCase = true)) {
            text = if (countryCodeUsed) {
                address.countryCode!!
            } else {
                address.countryName!!
            }
            return text
        }
        // For example, locality "Springfield" with a non-null code C from getUSStateCode gives
        // "Springfield, C". When there is no code, ", US" or the country name is appended.
        if (provinceCode != null) {
            text += ", $provinceCode"
        } else if (address.countryCode != null) {
            text += ", " + address.countryCode
        } else if (address.countryName != null) {
            text += ", " + address.countryName
        }
        return text
    }

    override fun handleChangeLocationFail(message: String) {
        // Hands the error to the presenter, which is expected to surface it through updateState or
        // getSupportModal.
        presenter.onError(R.string.error_change_current_location, null, message)
        Timber.i("zero lat lng screen failed to change location")
        Timber.d("onResponse: $message")
    }

    override fun handleChangeLocationSuccess(user: SimpleUser) {
        Analytics.track("zero_lat_lng_new_location_chosen", FIREBASE)
        // The toast and the NewLocationEvent post are forced onto the UI thread, since this
        // callback may arrive from another thread.
        runOnUiThread {
            Toast.makeText(this, getString(R.string.location_changed), Toast.LENGTH_SHORT).show()
            OttoBus.instance.post(NewLocationEvent())
        }
        // RESULT_OK tells the launching screen a new location was saved; finish closes this
        // screen.
        setResult(Activity.RESULT_OK)
        Timber.i("zero lat lng screen succeeded in changing location")
        finish()
    }

    /**
     * Builds the support dialog from current activity state.
     */
    override fun getSupportModal(messageId: Int, dismissCallback: () -> Unit, errorCode: String?, errorMessage: String?): AlertDialog {

        val melviNiaHandlerInteractor = melviNiaHandler
        // FAQ set precedence: "is_dates" wins over "is_ark", and the shared set is used when
        // neither flag is true.
        val localCategoryIds =
                if(pref.getBoolean("is_dates", false)) getListOfDatesFAQArticleIds()
                else if(pref.getBoolean("is_ark", false)) getListOfArkAppFAQArticleIds()
                else getListOfPrilaRenFAQArticleIds()
        val localContextForDialog = this
        val localFragmentManager = supportFragmentManager
        val currentUser = if(::user.isInitialized) user else getEmptySimpleUser()
        // Read at call time, so it reflects whatever getPremium from setup has resolved by then.
        val isPremium = premiumHandler.isPremium()

        return getSupportDialog(SupportRequest(
                messageId = messageId,
                context = localContextForDialog,
                dismissCallback = dismissCallback,
                melviNiaHandler = melviNiaHandlerInteractor,
                user = currentUser,
                customFAQArticleIds = localCategoryIds,
                fragManager = localFragmentManager,
                isPremium = isPremium,
                errorCode = errorCode,
                errorMessage = errorMessage
        ))
    }


    /**
     * The builder is created even when the dialog ends up not being shown.
     */
    private fun showAlertDialog(alertDialog: AlertDialog) {
        val builder = getAlertDialogBuilder(this,alertDialog)
        // Don't attempt to show the dialog if the host activity is being destroyed
        if (!isFinishing && isRunning(this)) {
            showAlertDialogWithDefaultInsets(builder)
        }
    }

    /**
     * Hops to the UI thread and shows a dialog only when state.dialog is an AlertDialog; any other
     * state value is ignored here.
     */
    override fun updateState(state: ZeroLatLngPresenter.State) {
        runOnUiThread{
            if(state.dialog is AlertDialog) {
                showAlertDialog(state.dialog as AlertDialog)
            }
        }
    }

    /**
     * Forwarded to SimpleUserInteractor so its user state can be reset around the location change.
     */
    override fun resetForLocationChange() {
        simpleUserHandler.resetForLocationChange()
    }

}
