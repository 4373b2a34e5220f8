/*
 * Lets the signed-in user pick a new location on a map and make it their profile location, or put
 * it back to their cached GPS location. When the map is ready, the fragment loads the user and the
 * premium balance, asks for location permission if needed and centres the camera. Map taps then
 * reverse-geocode the point into a label, and tapping that label sends a change-location request
 * flagged true; the reset button sends one flagged false, built from the cached GPS location. Both
 * paths first push the location fields to the user record and set the p_ward_hop premium flag,
 * then on a successful response reset date data (choice depends on the area_id preference) and pop
 * the back stack. The user, lat, lng and location fields are the state shared between map taps and
 * the label click.
 */
package com.prilaren.wardhop

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.JsonObject
import com.prilaren.R
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.User
import com.prilaren.dates.datessdk.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.dates.datessdk.resetDateOptions
import com.prilaren.dates.datessdk.resetDates
import com.prilaren.databinding.ActivityWardhopBinding
import com.prilaren.di.Injection
import com.prilaren.getLocationModel
import com.prilaren.helper.Utilities
import com.prilaren.helper.mutualcommonandnetworking.analytics.Analytics
import com.prilaren.helper.mutualcommonandnetworking.analytics.AnalyticsTrackerSelector
import com.prilaren.helper.mutualcommonandnetworking.networking.rx.AppSchedulers
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.addBoolean
import com.prilaren.otto.OttoBus
import com.prilaren.helper.mutualcommonandnetworking.ottobusEvents.WardHopEvent
import com.prilaren.helper.mutualcommonandnetworking.utils.getUSStateCode
import com.prilaren.helper.mutualcommonandnetworking.utils.setLightStatusBar
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.premium.PremiumRepository
import com.prilaren.service.MutualApi
import com.prilaren.toJsonObjectLocation
import com.prilaren.toSimpleUser
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.util.Locale

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback

import timber.log.Timber

/**
 * Acts as its own OnMapReadyCallback, so no map-dependent work (user loading, premium loading, tap
 * handling) starts until onMapReady runs.
 */
class WardhopFragment : Fragment(), OnMapReadyCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through safe calls
     * and network callbacks that arrive after the view is gone leave the UI alone.
     */
    var binding: ActivityWardhopBinding? = null

    private lateinit var navController: NavController

    /**
     * Id of the signed-in user, passed to every user and premium repository call; it is only
     * filled once Injection.inject has run in onCreateView.
     */
    @JvmField
    @Inject
    @field:Named("user__id")
    var signedInUserId: String = ""

    @Inject
    lateinit var pref: SharedPreferences

    @Inject
    lateinit var userRepo: UserRepository

    @Inject
    lateinit var premiumRepo: PremiumRepository

    @Inject
    lateinit var experiencesRepo: ExperiencesRepository

    /**
     * Assigned in onMapReady; while null, the camera and marker calls through it are skipped.
     */
    private var mMap: GoogleMap? = null

    /**
     * Label from the last reverse geocode that returned non-null; a tap whose geocoding fails
     * leaves the previous value here.
     */
    private var location: String? = null

    /**
     * Coordinates of the most recent map tap, stored before geocoding so the label click can send
     * them even when no address was found.
     */
    internal var lat: Double? = null
    internal var lng: Double? = null

    /**
     * Filled by subscribeToUser; while it is null, the reset button sends no change-location
     * request and updateUser receives null and does nothing.
     */
    private var user: User? = null

    /**
     * Premium balance loaded by getPremium; both location paths replace it with a copy that has
     * showPremium toggled.
     */
    private var premiumBalanceModel: PremiumBalanceModel? = null

    /**
     * The slide-left exit transition is set only when a context is available at creation time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            exitTransition = TransitionInflater.from(it).inflateTransition(R.transition.slide_left)
        }
        activity?.setLightStatusBar()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Injection has to happen before setupClickListeners and the map callback use the injected
        // repositories and preferences.
        Injection.inject(this)
        binding = ActivityWardhopBinding.inflate(inflater, container, false)
        // Kept for finish(), which pops this destination from the navigation back stack.
        navController = findNavController()

        setupClickListeners()

        // The map is a child fragment of this one; getMapAsync later calls onMapReady, which
        // starts loading the user and the premium data.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)

        // The label stays hidden until the first map tap, where updateMap makes it visible; until
        // then it cannot be clicked to submit a location.
        binding?.locationLabel?.visibility = View.GONE
        context?.let {
            binding?.navBar?.untintedIcon?.setImageDrawable(
                AppCompatResources.getDrawable(
                    it,
                    R.drawable.ic_mutualup_wardhop_50
                )
            )
        }
        binding?.navBar?.untintedIcon?.visibility = View.VISIBLE

        return binding?.root
    }

    /**
     * The bundle is emptied before the super call, so anything written to it earlier is not kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.clear()
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        activity?.let { act ->
            Analytics.setCurrentScreen(act, "Wardhop", null)
        }
    }

    /**
     * Dropping the binding releases the view hierarchy; pending Rx and Retrofit callbacks then
     * find null and skip their UI updates.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Request code 1 matches the requestPermissions call in onMapReady. Only the first result is
     * checked. An empty result array (for example a cancelled dialog) falls into the else branch
     * and records permissionrejected as false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() &&
                    grantResults[0] != PackageManager.PERMISSION_GRANTED
                ) {
                    // denied
                    val editor = pref.edit()
                    editor.putBoolean("permissionrejected", true)
                    editor.apply()
                    // After a denial, the permissionrejected flag makes onMapReady open the
                    // permission screen on later visits instead of prompting again.
                    openLocationPermissionActivity()
                } else {
                    // allowed
                    val editor = pref.edit()
                    editor.putBoolean("permissionrejected", false)
                    editor.apply()
                }
                return
            }
            else -> {
                // ignore all other requests.
            }
        }
    }

    /**
     * Leaves the screen by popping the navigation back stack rather than finishing an activity.
     */
    private fun finish() {
        navController.popBackStack()
    }

    @SuppressLint("MissingPermission")
    private fun setupClickListeners() {
        binding?.navBar?.backnav?.setOnClickListener {
            finish()
        }

        // Reset path: rebuilds the user's location from the cached GPS fix and sends it as a
        // non-wardhop change.
        binding?.resetLocation?.setOnClickListener {
            // Only the fragment's own copy of the balance model changes; nothing here sends it
            // anywhere.
            premiumBalanceModel = premiumBalanceModel?.copy(showPremium = false)

            val userLocation = userRepo.getCurrentGPSLocationFromCache()

            // The display label is chosen by country. For US, it prefers "city, state", e.g. city
            // Austin and state TX give "Austin, TX". For other countries with a code, it uses
            // "city, code" or "adminArea, code", e.g. "Lyon, FR". With only a full country name,
            // it uses the same pattern with that name. The US check is a case-insensitive match
            // that is false for a null code. If code and full name are both null, user.location is
            // left unchanged.
            when {
                userLocation.countryCode.equals("US", true) -> {
                    val city = when {
                        userLocation.city != null && userLocation.state != null -> "${userLocation.city}, ${userLocation.state}"
                        userLocation.city != null -> "${userLocation.city}, ${userLocation.countryCode}"
                        userLocation.state != null -> "${userLocation.state}, ${userLocation.countryCode}"
                        else -> userLocation.countryCode ?: ""
                    }
                    user?.location = city
                }

                userLocation.countryCode != null -> {
                    val city = when {
                        userLocation.city != null -> "${userLocation.city}, ${userLocation.countryCode}"
                        userLocation.adminArea != null -> "${userLocation.adminArea}, ${userLocation.countryCode}"
                        else -> userLocation.countryCode ?: ""
                    }
                    user?.location = city
                }

                userLocation.countryFullName != null -> {
                    val city = when {
                        userLocation.city != null -> "${userLocation.city}, ${userLocation.countryFullName}"
                        userLocation.adminArea != null -> "${userLocation.adminArea}, ${userLocation.countryFullName}"
                        else -> userLocation.countryFullName ?: ""
                    }
                    user?.location = city
                }
            }

            // These fields are overwritten even when the cache has nulls, which become empty
            // strings; lat and lng are copied as they are.
            user?.country = userLocation.countryFullName ?: ""
            user?.adminArea = userLocation.adminArea ?: ""
            user?.locality = userLocation.locality ?: ""
            user?.countryCode = userLocation.countryCode ?: ""
            user?.lat = userLocation.lat
            user?.lng = userLocation.lng

            // Both writes start independently on the IO scheduler without being awaited, so they
            // run alongside the change-location call below in no fixed order; p_ward_hop is set to
            // false.
            updateUser(user?.toJsonObjectLocation())
            updateWardhop(false)

            // Missing coordinates are sent as 0.0; the false flag marks this as a reset, not a
            // wardhop.
            user?.let { user ->
                val model = ChangeLocationModel(
                    user.lat?.toDouble() ?: 0.toDouble(),
                    user.lng?.toDouble() ?: 0.toDouble(),
                    user.location,
                    false,
                    user.locality,
                    user.adminArea,
                    user.country,
                    user.countryCode
                )
                Timber.i("resetLocation: ChangeLocationModel: Admin Area: ${model.admin_area} Locality: ${model.locality} Country Code: ${model.country_code}  Country: ${model.country} Lat: ${model.lat} Lng: ${model.lng}")
                MutualApi.getMutualApi().changeLocation(model)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: retrofit2.Response<ResponseBody>,
                        ) {
                            if (response.isSuccessful) {
                                // On success, a WardHopEvent carrying the simplified user is
                                // posted on the Otto bus before the stored wardhop location is
                                // invalidated.
                                this@WardhopFragment.user?.toSimpleUser()?.let {
                                    OttoBus.getInstance().post(WardHopEvent(it, true, -1))
                                }
                                userRepo.invalidateWardhopLocation()

                                // Without a stored area_id the dates are fully reset; with one,
                                // only the date options are reset.
                                if (pref?.getString("area_id", null) == null) {
                                    resetDates(experiencesRepo)
                                } else {
                                    resetDateOptions(experiencesRepo)
                                }

                                // The screen closes only on success; an HTTP error or a network
                                // failure shows a toast and keeps the user on the map.
                                finish()
                            } else {
                                context?.let {
                                    Toast.makeText(
                                        it,
                                        getString(R.string.premium_travel_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                                Timber.e(
                                    "Change Location Failed. (Wardhop activity) \nMessage: %s \nCode: %d, Body: $model",
                                    response.message(),
                                    response.code()
                                )
                            }
                        }

                        // Transport-level failure, such as no connection: same toast as an HTTP
                        // error, with the throwable logged.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            context?.let {
                                Toast.makeText(
                                    it,
                                    getString(R.string.premium_travel_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            Timber.e(
                                t,
                                "Change Location Failed. (Wardhop activity) Throwable Message: %s",
                                t.localizedMessage
                            )
                        }
                    })
            }
        }
    }

    /**
     * Takes at most two emissions from the repository stream; each Success overwrites
     * premiumBalanceModel, and any other response type is ignored.
     */
    private fun getPremium() {
        GlobalScope.launch(Dispatchers.Main) {

            premiumRepo.getForUser(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(2)
                .subscribe { response ->
                    when (response) {
                        is Response.Success -> {
                            premiumBalanceModel = response.data
                        }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Opens the separate location-permission screen on top of the current activity, provided the
     * fragment still has a context.
     */
    private fun openLocationPermissionActivity() {
        context?.let { ctx ->
            val intent = Intent(ctx, LocationPermissionActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * subscribeToUser is called first, but it registers the map and label click handlers only
     * after the user arrives, so taps before then do nothing.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        subscribeToUser(googleMap)
        getPremium()

        mMap = googleMap
        // Three outcomes: if permission is missing and was never rejected, the system prompt is
        // shown; if it was rejected and is still missing, the permission screen opens; if it is
        // granted, nothing happens here.
        context?.let { ctx ->
            if (ActivityCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    ctx, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && !pref.getBoolean(
                    "permissionrejected",
                    false
                )
            ) {
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        1
                    )
                }
            } else if (pref.getBoolean("permissionrejected", false) && ActivityCompat.checkSelfPermission(
                    ctx, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            )
                openLocationPermissionActivity()
        }

        // With a last known GPS fix, the camera zooms to it at level 8 and the my-location layer
        // is turned on; without one, it falls back to a wide view.
        activity?.let {
            val lm = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (loc != null) {
                val cameraPosition = CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        loc.latitude,
                        loc.longitude
                    ), 8f
                )
                mMap?.animateCamera(cameraPosition)
                mMap?.isMyLocationEnabled = true
            } else {
                val cameraPosition = CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        39.8097343,
                        -98.5556199
                    ), 3f
                ) // latlng for Contiguous US, zoom to rough estimate of outermost bounds of US

                mMap?.animateCamera(cameraPosition)
            }
        }
    }

    /**
     * Returns a display label for the point. It returns null when the geocoder throws, and "No
     * Location Found" when there is no context, no address, or no usable field. As a side effect
     * it copies the address fields into the user and persists the user through Utilities.
     */
    private fun reverseGeocode(loc: LatLng): String? {
        context?.let { ctx ->
            val gcd = Geocoder(ctx, Locale.getDefault())
            val addresses: MutableList<Address>?
            try {
                // Asks for at most one address, which is the only one read below.
                addresses = gcd.getFromLocation(loc.latitude, loc.longitude, 1)
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("IO Exception trying to get address")
                return null
            } catch (e: IllegalArgumentException) {
                val errorString =
                    "Illegal arguments " + java.lang.Double.toString(loc.latitude) + " , " +
                            java.lang.Double.toString(loc.longitude) +
                            " passed to address service"
                e.printStackTrace()
                Timber.e(errorString)
                return null
            }

            if (addresses != null && addresses.size > 0) {
                val address = addresses[0]
                // Each user field is overwritten only when the address has a value, so fields
                // missing from this address keep their earlier values; locality falls back to
                // subAdminArea.
                if (address != null && user != null) {
                    when {
                        address.locality != null -> {
                            user?.locality = address.locality
                        }
                        address.subAdminArea != null -> {
                            user?.locality = address.subAdminArea
                        }
                    }

                    if (address.adminArea != null) {
                        user?.adminArea = address.adminArea
                    }

                    if (address.countryName != null) {
                        user?.country = address.countryName
                    }

                    if (address.countryCode != null) {
                        user?.countryCode = address.countryCode
                    }

                    // Persists the updated user right away, before the label is submitted, so the
                    // geocoded fields survive even if the user never taps the label.
                    Utilities.getSharedInstance().setUser(user, ctx)
                }

                when {
                    // The country name is checked first, and only the exact name "United States"
                    // counts as US. The country code is consulted only when the name is missing,
                    // which is why parseUSAddress is told which of the two was present.
                    address.countryName != null -> {
                        // go get the state
                        return if (address.countryName == "United States") {
                            parseUSAddress(address, false)
                        } else {
                            Timber.d("getUSStateCode: $address")
                            parseForeignAddress(address)
                        }
                    }
                    address.countryCode != null -> {
                        return if (address.countryCode.equals("US", true)) {
                            parseUSAddress(address, true)
                        } else {
                            parseForeignAddress(address)
                        }
                    }
                    else -> {
                        // With neither country name nor code, the label is just the first
                        // available of locality, subAdminArea and adminArea, with no suffix.
                        var cityLocation = ""

                        when {
                            address.locality != null -> cityLocation += address.locality
                            address.subAdminArea != null -> cityLocation += address.subAdminArea
                            address.adminArea != null -> cityLocation += address.adminArea
                        }

                        if (cityLocation.isNotEmpty()) {
                            return cityLocation
                        }
                    }
                }
            }
            return "No Location Found"
        }
        return "No Location Found"
    }

    /**
     * Builds the label from two parts. The first part is the first non-null of locality,
     * subAdminArea and adminArea; the second is adminArea, else the country code, else the country
     * name. For example, locality Lyon and adminArea Auvergne-Rhône-Alpes give "Lyon,
     * Auvergne-Rhône-Alpes".
     */
    private fun parseForeignAddress(address: Address): String? {
        var cityLocation = ""
        when {
            address.locality != null -> cityLocation += address.locality
            address.subAdminArea != null -> cityLocation += address.subAdminArea
            address.adminArea != null -> cityLocation += address.adminArea
        }
        when {
            address.adminArea != null -> cityLocation += ", ${address.adminArea}"
            address.countryCode != null -> cityLocation += ", ${address.countryCode}"
            address.countryName != null -> cityLocation += ", ${address.countryName}"
        }
        return cityLocation
    }

    /**
     * Same first part as the foreign format, but the suffix prefers the non-null value from
     * getUSStateCode over the country code or name.
     */
    private fun parseUSAddress(address: Address, countryCodePresent: Boolean): String? {
        val state = getUSStateCode(address)

        var cityLocation = ""
        when {
            address.locality != null -> cityLocation += address.locality
            address.subAdminArea != null -> cityLocation += address.subAdminArea
            address.adminArea != null -> cityLocation += address.adminArea
        }
        // With no city-level part, the country alone is returned. countryCodePresent says which
        // field the caller already checked as non-null, so the non-null assertion reads that one.
        if (cityLocation.equals("", true)) {
            return if (countryCodePresent) address.countryCode!! else address.countryName!!
        }
        when {
            state != null -> cityLocation += ", ${state}"
            address.countryCode != null -> cityLocation += ", ${address.countryCode}"
            address.countryName != null -> cityLocation += ", ${address.countryName}"
        }
        return cityLocation
    }

    /**
     * Records the tap before geocoding; clearing the map first leaves only the newest marker,
     * titled with the geocoded label.
     */
    private fun updateMap(point: LatLng) {
        lat = point.latitude
        lng = point.longitude
        binding?.locationLabel?.visibility = View.VISIBLE

        val gotLocation = reverseGeocode(point)

        mMap?.clear()
        val marker = mMap?.addMarker(MarkerOptions().position(point))
        marker?.title = gotLocation

        // A null label means the geocoder threw; the error text is shown and the previous location
        // label stays in place for submission.
        if (gotLocation == null) {
            binding?.locationLabel?.text = getString(R.string.error_issue_persists)
        } else {
            binding?.locationLabel?.text = String.format(
                "%s %s",
                getString(R.string.premium_travel_travel_to),
                gotLocation
            )
            location = gotLocation
        }

        // Recentres on the tap at the same zoom used for a known GPS fix.
        val cameraPosition = CameraUpdateFactory.newLatLngZoom(point, 8f)
        mMap?.animateCamera(cameraPosition)
    }

    /**
     * Loads the user off the main thread and wires tap handling only on a Success that has data;
     * any other response, or an error, leaves the map and label inert, so the fragment cannot
     * submit a location.
     */
    private fun subscribeToUser(googleMap: GoogleMap) {
        Single.fromCallable { userRepo.getUserV2(signedInUserId) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({ userResponse ->
                if (userResponse is Response.Success) {
                    if (userResponse.data != null) {
                        user = userResponse.data
                        googleMap.setOnMapClickListener { point ->
                            updateMap(point)
                        }

                        binding?.locationLabel?.setOnClickListener {
                            Timber.d("onClick: lat: %s", lat)
                            Timber.d("onClick: lng: %s", lng)
                            // The locality, admin area, country and code come from the user fields
                            // that reverseGeocode filled on the last tap; the true flag marks this
                            // as a wardhop. Missing coordinates are sent as 0.0.
                            val model = ChangeLocationModel(
                                lat ?: 0.0,
                                lng ?: 0.0,
                                location,
                                true,
                                user?.locality,
                                user?.adminArea,
                                user?.country,
                                user?.countryCode
                            )
                            // The user object is updated locally before the request, so the
                            // profile update and the p_ward_hop=true premium update go out
                            // whatever the change-location result turns out to be.
                            premiumBalanceModel = premiumBalanceModel?.copy(showPremium = true)
                            user?.lat = lat?.toFloat() ?: 0f
                            user?.lng = lng?.toFloat() ?: 0f
                            location?.let { location ->
                                user?.location = location
                            }

                            updateUser(user?.toJsonObjectLocation())
                            updateWardhop(true)
                            MutualApi.getMutualApi().changeLocation(model)
                                .enqueue(object : Callback<ResponseBody> {
                                    override fun onResponse(
                                        call: Call<ResponseBody>,
                                        response: retrofit2.Response<ResponseBody>,
                                    ) {
                                        if (response.isSuccessful) {
                                            Timber.i("Wardhop successful")
                                            context?.let {
                                                Toast.makeText(
                                                    it,
                                                    getString(R.string.premium_travel_travel_success),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                            // invalidate the premium cache so we get a new cache with updated premium data
                                            premiumRepo.invalidateCacheForUser(signedInUserId)
                                            // The wardhop location is saved from the updated user,
                                            // so later readers of the repository see the new
                                            // point.
                                            user?.let {
                                                userRepo.saveWardhopLocation(getLocationModel(it))

                                            }

                                            // Same date reset rule as the reset path: a full reset
                                            // without an area_id, option reset with one.
                                            if (pref?.getString("area_id", null) == null) {
                                                resetDates(experiencesRepo)
                                            } else {
                                                resetDateOptions(experiencesRepo)
                                            }

                                            // Posts the event, records analytics and leaves the
                                            // screen; this happens only after a successful
                                            // response.
                                            finishWardhopping()
                                        } else {
                                            context?.let {
                                                Toast.makeText(
                                                    it,
                                                    getString(R.string.premium_travel_error),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                            Timber.e(
                                                "Change Location Failed. (Wardhop activity) \nMessage: %s \nCode: %d, Body: $model",
                                                response.message(),
                                                response.code()
                                            )
                                        }
                                    }

                                    // Unlike the reset path, a transport failure here is only
                                    // logged, with no toast.
                                    override fun onFailure(
                                        call: Call<ResponseBody>,
                                        t: Throwable,
                                    ) {
                                        Timber.e(t)
                                    }
                                })
                        }
                    }
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * Sends a single p_ward_hop boolean as a partial premium update. On success, the premium cache
     * for the user is invalidated so the next getForUser read fetches fresh data. Errors are only
     * logged and the caller is not told of the result.
     */
    fun updateWardhop(wardhop: Boolean) {
        Timber.e("UpdatePremium WardhopFragment")
        val premiumFields = JsonObject().apply {
            addBoolean("p_ward_hop", wardhop)
        }
        Single.fromCallable { premiumRepo.updatePremium(signedInUserId, premiumFields) }
            .subscribeOn(AppSchedulers.IO)
            .observeOn(AppSchedulers.UI)
            .subscribe({
                when (it) {
                    is Response.Success -> {
                        premiumRepo.invalidateCacheForUser(signedInUserId)
                    }
                    else -> {}
                }
            }, {
                Timber.e(it)
            })
    }

    /**
     * Does nothing for null properties, which is what callers pass when no user has been loaded
     * yet. A successful result is not acted on; only errors are logged.
     */
    fun updateUser(userProperties: JsonObject?) {
        Timber.e("updateUserV2 wardhopFragment updateUser")

        if (userProperties != null) {
            Single.fromCallable {
                userRepo.updateUserV2(
                    signedInUserId,
                    userProperties
                )
            }
                .subscribeOn(AppSchedulers.IO)
                .observeOn(AppSchedulers.UI)
                .subscribe({
                    when (it) {
                        is Response.Success<*> -> {

                        }
                        else -> {}
                    }
                }, {
                    Timber.e(it)
                })
        }
    }

    /**
     * Unlike the reset path's event, this WardHopEvent is posted with the false flag and no third
     * argument.
     */
    private fun finishWardhopping() {
        user?.let {
            OttoBus.getInstance()
                .post(WardHopEvent(it.toSimpleUser(), false))
        }

        // Analytics are sent to Firebase only, and only for a completed wardhop, not for a reset.
        Analytics.track("ward_hop_location_changed", AnalyticsTrackerSelector.FIREBASE)

        finish()
    }
}
