/*
 * Lets the signed-in user pick a point on a map and move their stored location there. Once the map
 * is ready, the activity checks location permission, places the camera and subscribes to the user
 * record; map taps and the confirm view only get handlers after a user arrives. A tap
 * reverse-geocodes the point and stores lat, lng and location in fields that the confirm handler
 * reads later. Confirming sends three separate API calls, and only a successful location-change
 * response refreshes caches and dates, may turn on distance-off, then posts a WardHopEvent and
 * finishes.
 */
package com.prilaren.ui

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.prilaren.R
import com.prilaren.getLocationModel
import com.prilaren.dates.datessdk.resetDateOptions
import com.prilaren.dates.datessdk.resetDates
import com.prilaren.helper.mutualcommonandnetworking.utils.setStatusBarGone
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.databinding.ActivityWardhopBinding
import com.prilaren.dataobjects.ChangeLocationModel
import com.prilaren.dataobjects.DistanceOffModel
import com.prilaren.dataobjects.User
import com.prilaren.dataobjects.WardHopModel
import com.prilaren.di.Injection
import com.prilaren.experiences.supportingFiles.network.ExperiencesRepository
import com.prilaren.helper.Utilities
import com.prilaren.otto.OttoBus
import com.prilaren.otto.events.WardHopEvent
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response.Success
import com.prilaren.service.MutualApi
import com.prilaren.user.UserRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

import okhttp3.ResponseBody

import javax.inject.Inject
import javax.inject.Named

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Hosts the map and acts as its OnMapReadyCallback, so the setup work in onMapReady runs only once
 * the map exists.
 */
class WardHopActivity : AppCompatActivity(), OnMapReadyCallback {

    /**
     * Null until onMapReady runs; onStart uses this to tell whether a resubscribe is possible yet.
     */
    private var mMap: GoogleMap? = null

    private var sharedPrefs: SharedPreferences? = null
    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards, so onStart builds a
     * new instance instead of reusing this one.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Label from the latest reverse-geocode, null when that lookup failed; sent as the location
     * name on confirm.
     */
    private var location: String? = null
    /**
     * Set by updateMap on each tap and read by the confirm handler; null until the first tap.
     */
    internal var lat: Double? = null
    internal var lng: Double? = null
    /**
     * Filled by the user subscription; reverseGeocode writes address parts into it and the confirm
     * handler uploads it.
     */
    var user: User? = null
    private lateinit var binding: ActivityWardhopBinding

    /**
     * Converted to a string for every API path that names the user.
     */
    @Inject @field:Named("user_id") @JvmField var signedInUserId: Long = 0

    @Inject lateinit var userRepo: UserRepository
    @Inject lateinit var experiencesRepo: ExperiencesRepository
    @Inject lateinit var pref: SharedPreferences
    @Inject lateinit var premiumRepo: PremiumRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Injection.inject(this)
        setStatusBarGone(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wardhop) as ActivityWardhopBinding
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment

        // onMapReady is called later, once the map is available, and does the first subscription.
        mapFragment.getMapAsync(this)
        // Kept hidden until updateMap shows it, so confirming needs a picked point.
        binding.wardHopLocation.visibility = View.GONE
    }

    override fun onStart() {
        super.onStart()

        // On the first start mMap is still null, so onMapReady does the first subscription; this
        // branch resubscribes only after a stop has disposed the old composite.
        if (mMap != null && disposables?.isDisposed == true) {
            disposables = CompositeDisposable()
            subscribeToUser(mMap!!)
        }
    }

    override fun onStop() {
        super.onStop()

        if (disposables != null) {
            disposables!!.dispose()
        }
    }

    /**
     * Request code 1 matches the request made in onMapReady. A denied first result records the
     * rejection and opens the permission screen; a grant, or an empty result array, takes the else
     * branch and clears the flag through sharedPrefs, which onMapReady assigns before it makes the
     * request.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        val editor = Utilities.getSharedInstance().getSharedPrefs(this).edit()
        // received permission result for location permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (requestCode == 1) {
                if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    editor.putBoolean("permissionrejected", true)
                    editor.apply()
                    openLocationPermissionActivity()
                } else {
                    sharedPrefs!!.edit()
                            .putBoolean("permissionrejected", false)
                            .apply()
                }
            }
        }
    }

    private fun openLocationPermissionActivity() {
        val intent = Intent(this, LocationPermissionActivity::class.java)

        startActivity(intent)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The disposables are first created here. Once onStop disposes them, onStart restarts
        // the user subscription.
        disposables = CompositeDisposable()
        subscribeToUser(googleMap)

        mMap = googleMap
        sharedPrefs = Utilities.getSharedInstance().getSharedPrefs(this)
        // Three cases: permission held, nothing to do; never rejected, ask again; rejected before
        // and still missing, open the explanation screen instead of asking.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

        } else if (!sharedPrefs!!.getBoolean("permissionrejected", false)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 1)
        } else if (sharedPrefs!!.getBoolean("permissionrejected", false) && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            openLocationPermissionActivity()
        }

        var cameraUpdate: CameraUpdate
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // May be null when no GPS fix is cached or the permission is not granted. The camera then
        // falls back to a zoom-3 view and the my-location layer stays off.
        val location = if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null

        if (location != null) {
            // Zoom 8 on the last GPS fix; the my-location layer is enabled only here, where the
            // permission is known to be held.
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 8f)
            mMap!!.animateCamera(cameraUpdate)
            mMap!!.setMyLocationEnabled(true)
        } else {
            // Fixed fallback coordinate at zoom 3, used whenever no GPS fix is available.
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(39.8097343, -98.5556199), 3f)
            mMap!!.animateCamera(cameraUpdate)
        }
    }

    /**
     * Returns null when the geocoder throws and "This Location" when it finds no address or no
     * country name; otherwise a "place, region" label. It also copies the address parts into user
     * and persists them.
     */
    private fun reverseGeocode(loc: LatLng): String? {
        var locationString: String = "This Location"
        val gcd = Geocoder(this, Locale.getDefault())
        var address: Address? = null
        var addresses: List<Address>? = null
        try {
            // Asks for at most one address, and only the first is used.
            addresses = gcd.getFromLocation(loc.latitude, loc.longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.e("IO Exception trying to get address")
            return null
        } catch (e: IllegalArgumentException) {
            val errorString = "Illegal arguments ${loc.latitude} , ${loc.longitude}" + " passed to address service"
            e.printStackTrace()
            Timber.e(errorString)
            return null
        }

        if (addresses != null && addresses.isNotEmpty()) {
            address = addresses[0]

            // Only non-null parts overwrite the user, so a field the geocoder leaves out keeps its
            // earlier value.
            if (address != null && user != null) {
                if (address.locality != null) user!!.locality = address.locality
                if (address.adminArea != null) user!!.adminArea = address.adminArea
                if (address.countryName != null) user!!.country = address.countryName
                if (address.countryCode != null) user!!.countryCode = address.countryCode
                Utilities.getSharedInstance().setUser(user, this)
            }

            if (address.countryName != null) {
                // Exact string comparison; any other country name takes the international branch.
                if (address.countryName == "United States") {
                    // US Location
                    val code = getUSStateCode(address)

                    // Do we have a city?
                    if (address.locality != null) {
                        locationString = "" + address.locality
                    } else if (address.subAdminArea != null) {
                        locationString = "" + address.subAdminArea
                    } else if (address.adminArea != null) {
                        locationString = "" + address.adminArea
                    } else {
                        locationString = ""
                    }

                    // A US result with no locality, sub-admin or admin area returns only the
                    // country code, which may itself be null.
                    if (locationString.equals("", ignoreCase = true)) {
                        return address.countryCode
                    }

                    // Now, determine if we use the US state code or just the country code
                    if (code != null) {
                        // Example: locality "Austin" with state code "TX" gives "Austin, TX".
                        locationString += ", $code"
                    } else if (address.countryCode != null) {
                        locationString += ", " + address.countryCode
                    }
                } else {
                    // International location

                    // Do we have a city?
                    Timber.d("getUSStateCode: " + address!!)

                    if (address.locality != null) {
                        locationString = "" + address.locality
                    } else if (address.subAdminArea != null) {
                        locationString = "" + address.subAdminArea
                    } else if (address.adminArea != null) {
                        locationString = "" + address.adminArea
                    } else {
                        locationString = ""
                    }

                    // Admin area is appended only when a city or sub-admin name came first, so it
                    // is never repeated. Example: locality "Lyon" plus an admin area gives "Lyon,
                    // <admin area>", while admin area "X" alone with code "FR" gives "X, FR".
                    if (address.adminArea != null && (address.locality != null || address.subAdminArea != null)) {
                        locationString += ", " + address.adminArea
                    } else if (address.countryCode != null) {
                        // An empty label gets the bare code, so no leading comma appears.
                        locationString += if (locationString.isEmpty()) address.countryCode else ", " + address.countryCode
                    }
                }
            }
        }

        return locationString
    }

    /**
     * Joins all address lines with a space before each, cuts the uppercased text at the first
     * "USA", and returns the last two-letter capital word that has a space on both sides. Example:
     * "123 Main St, Austin, TX 78701, USA" becomes " 123 MAIN ST, AUSTIN, TX 78701, ", whose match
     * " TX " trims to "TX".
     */
    private fun getUSStateCode(address: Address): String? {
        Timber.d("getUSStateCode: " + address!!)
        val lines = address.maxAddressLineIndex
        var addressString = ""
        var code: String? = null
        // If the max index is below 0 the range is empty and the string stays empty.
        for (i in 0..lines) {
            if (address.getAddressLine(i) != null) {
                addressString = addressString + " " + address.getAddressLine(i)
            }
        }

        val pattern = Pattern.compile(" [A-Z]{2} ")


        try {
            // With no "USA" present, indexOf returns -1, substring throws, and the caught
            // exception yields null.
            addressString = addressString.uppercase(Locale.getDefault()).substring(0, addressString.uppercase(Locale.getDefault()).indexOf("USA"))
        } catch (e: StringIndexOutOfBoundsException) {
            return null
        }

        var matcher = pattern.matcher(addressString)
        // Each later match overwrites code, so the last match before "USA" wins; null when nothing
        // matches.
        while (matcher.find()) {
            val test = matcher.group()
            val length = test.length
            // trim the surrounding whitespace of the match
            var firstCharacter = true
            var start = 0
            var end = length - 1
            // Advances start past leading characters at or below a space, then walks end backward.
            // For " TX ": i=0 moves start to 1, i=1 sees 'T', i=2 drops the trailing space so end
            // is 2, i=3 sees 'X' and stops, giving subSequence(1, 3) = "TX".
            for (i in 0..end) {
                val c = test[if (firstCharacter) i else end]
                val check = c <= ' '
                if (firstCharacter) {
                    if (!check) {
                        firstCharacter = false
                    } else {
                        start++
                    }
                } else {
                    if (!check) {
                        break
                    }
                    end--
                }
            }

            code = test.subSequence(start, end + 1).toString()

        }

        return code
    }

    fun onError(errorMessage: String) {
        val friendlyMessage = resources.getString(R.string.error_retrieving_results) + "\n" + errorMessage
        val errorDialog = AlertDialog.Builder(this)
                .setTitle(resources.getString(R.string.notes_purchase_error_oops))
                .setMessage(friendlyMessage)
                .setPositiveButton(resources.getString(R.string.ok)) { dialog, which ->
                }
                .setOnDismissListener { }

        // Not shown once the activity is finishing, since no live window would host it.
        if (!this.isFinishing) {
            errorDialog.show()
        }
    }

    internal fun updateMap(point: LatLng) {
        lat = point.latitude
        lng = point.longitude
        binding.wardHopLocation.visibility = View.VISIBLE

        // this.location follows every lookup, so a confirm after a failed lookup sends no name.
        val location: String? = reverseGeocode(point)
        // Clears the earlier marker so only the newest pick is on the map.
        mMap!!.clear()
        // addMarker's result is nullable, so the title is set only when a marker comes back.
        mMap!!.addMarker(MarkerOptions().position(point))?.title = location
        if (location == null) {
            // A failed lookup shows an error label, but the confirm view stays visible.
            binding.locationLabel.text = getString(R.string.notes_purchase_error)
        } else {
            val message = String.format("%s %s", getString(R.string.ward_hop_to), location)
            binding.locationLabel.text = message
        }
        this.location = location

        val update = CameraUpdateFactory.newLatLngZoom(point, 8f)
        mMap!!.animateCamera(update)
    }

    /**
     * Responses that are not Success or carry null data are ignored. Each accepted emission
     * replaces user and re-registers both click listeners, so the handlers always read the latest
     * user.
     */
    private fun subscribeToUser(googleMap: GoogleMap) {
        disposables!!.add(userRepo.getUserRx(signedInUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    if (response !is Success<*> || response.data == null)
                        return@subscribe

                    user = response.data

                    googleMap.setOnMapClickListener { latLng -> updateMap(latLng) }

                    binding.wardHopLocation.setOnClickListener { view ->
                        Timber.d("onClick: lat:" + lat!!)
                        Timber.d("onClick: lng:" + lng!!)
                        // Built before user is changed below, so it carries the locality, admin
                        // area and country that the last reverseGeocode copied in.
                        val locationModel = ChangeLocationModel(lat!!, lng!!, location, true, user!!.locality, user!!.adminArea, user!!.country, user!!.countryCode)
                        user!!.p_ward_hop = true
                        user!!.lat = lat!!.toFloat()
                        user!!.lng = lng!!.toFloat()
                        user!!.location = location

                        // The three calls are enqueued together with no ordering between them;
                        // this one only logs failures.
                        MutualApi.getMutualApi().updateUser(java.lang.Long.toString(signedInUserId), user).enqueue(object : Callback<User> {
                            override fun onResponse(call: Call<User>, response: Response<User>) {}

                            override fun onFailure(call: Call<User>, t: Throwable) {
                                Timber.e(t)
                            }
                        })
                        MutualApi.getMutualApi().updateWardhop(java.lang.Long.toString(signedInUserId), WardHopModel(true)).enqueue(object : Callback<User> {
                            override fun onResponse(call: Call<User>, response: Response<User>) {
                                if (!response.isSuccessful) {
                                    Timber.e("Update p wardhop call Failed. \nMessage: %s \nCode: %d", response.message(), response.code())
                                }
                            }

                            override fun onFailure(call: Call<User>, t: Throwable) {
                                Timber.e(t, "Update p wardhop call Failed. Throwable Message: %s", t.localizedMessage)
                            }
                        })
                        // Only this call's successful response completes the flow; the other two
                        // never affect whether the activity finishes.
                        MutualApi.getMutualApi().changeLocation(locationModel).enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                if (!response.isSuccessful) {
                                    Toast.makeText(this@WardHopActivity, getString(R.string.ward_hop_error), Toast.LENGTH_SHORT).show()
                                    Timber.e("Wardhop failed: " + response.message())
                                } else {
                                    Timber.i("Wardhop successful")
                                    Toast.makeText(this@WardHopActivity, getString(R.string.ward_hopped), Toast.LENGTH_SHORT).show()
                                    // After a successful change, cached premium data for the user
                                    // is dropped and the updated user's location is saved locally.
                                    premiumRepo.invalidateCacheForUser(signedInUserId)
                                    val userLocation = getLocationModel(user!!)
                                    userRepo!!.saveWardhopLocation(userLocation)

                                    // Without a stored area_id the dates are fully reset; with
                                    // one, only the date options are reset.
                                    if (pref.getString("area_id", null) == null) {
                                        resetDates(experiencesRepo)
                                    } else {
                                        resetDateOptions(experiencesRepo)
                                    }
                                    // Users with distance-off set need one more call before
                                    // finishing; everyone else finishes at once.
                                    if (user?.isDistanceOff == true) {
                                        turnOnDistanceOff()
                                    } else finishWardhopping()
                                }
                            }

                            // On a network failure an error toast appears and the activity stays open.
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                Timber.e(t)
                                Toast.makeText(this@WardHopActivity, getString(R.string.ward_hop_error), Toast.LENGTH_SHORT).show()
                            }
                        })

                    }
                })
    }

    /**
     * The event goes out only when a user is loaded, but the activity finishes either way.
     */
    internal fun finishWardhopping() {
        if (user != null) {
            OttoBus.getInstance().post(WardHopEvent(user!!, false))
        }
        finish()
    }

    /**
     * Any HTTP response, successful or not, finishes the flow; a network failure is only logged,
     * so the activity stays open.
     */
    internal fun turnOnDistanceOff() {
        MutualApi.getMutualApi().updateDistanceOff(java.lang.Long.toString(signedInUserId), DistanceOffModel(true)).enqueue(object : Callback<User> {
            override fun onResponse(call: Call<User>, response: Response<User>) {
                if (!response.isSuccessful) {
                    Timber.e("Update Distance Off Failed. \nMessage: %s \nCode: %d", response.message(), response.code())
                }
                finishWardhopping()
            }

            override fun onFailure(call: Call<User>, t: Throwable) {
                Timber.e(t, "Update Distance Off Failed. Throwable Message: %s", t.localizedMessage)
            }
        })
    }
}
