/*
 * Shows the full detail page of one experience and lets the user call, get directions, open its
 * website, pick add-ons and go on to checkout. The presenter pushes each new State through
 * updateState, which redraws the views, adds the photo carousel once and starts the map once the
 * address has loaded. Clicks and add-on toggles go back to the presenter. The experience id and
 * model come from the launching intent, with copies in the saved-instance bundle that the
 * presenter reads through getExperienceId and getExperience. onMapReady geocodes the address off
 * the main thread and drives the location permission prompt, whose refusal is stored in shared
 * preferences.
 */
package com.prilaren.experiences.browse.experienceFullDetail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.prilaren.R
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.activity.LocationPermissionActivity
import com.prilaren.analytics.Analytics
import com.prilaren.databinding.ActivityExperienceFullDetailBinding
import com.prilaren.databinding.ActivityExperienceFullDetailBindingImpl
import com.prilaren.experiences.browse.experienceFullDetail.photoCarousel.ExperiencePhotoCarouselFragment
import com.prilaren.experiences.checkout.reviewPurchase.ReviewPurchaseActivity
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceAddOnModel
import com.prilaren.experiences.supportingFiles.dataObjects.ExperienceModel
import com.prilaren.helper.Utilities
import com.prilaren.models.Photo

import dagger.android.AndroidInjection

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the presenter's view, the map callback and the host of both list adapters, whose
 * updateSubTotal calls come back here.
 */
class ExperienceFullDetailActivity: AppCompatActivity(), ExperienceFullDetailPresenter.View, OnMapReadyCallback, ExperienceFullDetailAddOnsAndIncludedItemsListAdapter.Activity {

    companion object {
        /**
         * Either extra may be left out. The cast requires an AppCompatActivity, which gets this
         * screen's result under request code 1260, for example RESULT_OK after a completed
         * checkout.
         */
        fun start(context: Context, dateId: String?, experience: ExperienceModel?) {
            val intent = Intent(context, ExperienceFullDetailActivity::class.java)
            if (dateId != null) {
                intent.putExtra("experience_id", dateId)
            }
            if (experience != null) {
                intent.putExtra("experience", experience)
            }
            (context as AppCompatActivity).startActivityForResult(intent, 1260)
            Analytics.track("specific_date_opened")
        }
    }

    /**
     * Built by hand in onCreate from the inflated root, so nothing may read it before
     * setContentView has run.
     */
    lateinit var binding: ActivityExperienceFullDetailBinding

    @Inject
    lateinit var presenter: ExperienceFullDetailPresenter

    /**
     * Two separately injected adapters, one for included items and one for add-ons; updateState
     * swaps in a new list only when it differs from the current one.
     */
    @Inject
    lateinit var includedItemsAdapter: ExperienceFullDetailAddOnsAndIncludedItemsListAdapter

    @Inject
    lateinit var addOnsAdapter: ExperienceFullDetailAddOnsAndIncludedItemsListAdapter

    private var savedId: String? = null
    /**
     * Read from the intent on first use; lazy keeps that single value for the activity's life.
     */
    private val id: String? by lazy {
        intent.getStringExtra("experience_id")
    }

    private var savedDate: ExperienceModel? = null
    private val date: ExperienceModel? by lazy {
        intent.getParcelableExtra<ExperienceModel>("experience")
    }

    private lateinit var sharedPrefs: SharedPreferences
    /**
     * Set before the map is requested, so repeated states with a loaded address call getMapAsync
     * only once.
     */
    private var mapFragmentAdded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so the title bar is removed and
        // full screen set before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Fills the presenter and both adapters, which the lines below and onStart use.
        AndroidInjection.inject(this)
        // The mappers give this layout the dates module's binding, so this screen binds its own over the
        // same views; the dates module's tagged purchase container is untagged first (its include has no
        // slot in this binding).
        setContentView(R.layout.activity_experience_full_detail)
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0).apply { findViewWithTag<View>("binding_1").tag = null }
        binding = ActivityExperienceFullDetailBindingImpl(null, root)
        // Read here as well as in onRestoreInstanceState, because that callback runs after
        // onStart, and the presenter may already ask for the id and model when onStart starts it.
        savedDate = savedInstanceState?.getParcelable("experience")
        savedId = savedInstanceState?.getString("experience_id")
        binding.includedItemsList.adapter = includedItemsAdapter
        binding.addOnsList.adapter = addOnsAdapter
        setupClickListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // The presenter starts after the binding and adapters exist, so its first updateState
        // finds every view ready.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the intent values under the same keys the intent uses.
        outState?.putParcelable("experience", date)
        outState?.putString("experience_id", id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the purchase button uses 1270. When checkout returns 10006, this screen reports
        // RESULT_OK to its own caller and closes.
        if (requestCode == 1270 && resultCode == 10006) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedDate = savedInstanceState.getParcelable<ExperienceModel>("experience")
        savedId = savedInstanceState.getString("experience_id")
    }

    private fun setupClickListeners() {
        binding.rlBack.root.setOnClickListener { finish() }
        binding.phoneNumber.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                // The number is read from the presenter's state at tap time, so the latest update
                // decides what is dialed.
                data = Uri.parse(String.format("tel:%s", presenter.state.phoneNumber))
            }
            startActivity(intent)
        }
        binding.directions.setOnClickListener {
            // A geo URI at 0,0 with a q query asks a maps app to search for the address; encoding
            // keeps spaces and commas from breaking the URI.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(String.format(Locale.ENGLISH, "geo:0,0?q=%s", Uri.encode(presenter.state.mapAddress))))
            startActivity(intent)
        }
        binding.purchase.setOnClickListener {
            Analytics.track("purchase_date_clicked")
            val intent = Intent(this, ReviewPurchaseActivity::class.java)
            // The checkout screen gets the payload the presenter builds at the moment of the tap.
            intent.putExtra("checkout_experience", presenter.getCheckoutExperience())
            startActivityForResult(intent, 1270)
        }
        binding.experienceRetryLoad.setOnClickListener { presenter.loadExperience() }
        binding.websiteLink.setOnClickListener {
            // openUrl returns false when the link can't be opened, and the user then sees a long
            // toast.
            if (!openUrl(this, presenter.state.websiteUrl, null)) {
                showCantOpenLinkError()
            }
        }
    }

    private fun showCantOpenLinkError() {
        Toast.makeText(this, getString(R.string.cant_open_url_error), Toast.LENGTH_LONG).show()
    }

    private fun setupPhotoCarouselFragment(photos: List<Photo>, isSoldOut: Boolean) {
        // The presenter is told before the add, so later states can report
        // hasLoadedPhotoCarouselFrag, which updateState checks before adding a carousel.
        presenter.markPhotoFragLoaded()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val photosFrag = ExperiencePhotoCarouselFragment()
        // Photos and the sold-out flag are set as properties on the new fragment, which is then
        // added under the photo_carousel tag.
        photosFrag.photoList = photos
        photosFrag.isSoldOut = isSoldOut
        transaction.add(binding.experiencePhotoCarouselFrag.id, photosFrag, "photo_carousel")
        transaction.commit()
    }

    private fun setupMapFragment() {
        mapFragmentAdded = true
        val map = (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)
        // The map fragment comes from the layout under R.id.map; getMapAsync calls onMapReady on
        // this activity when the map is ready.
        map!!.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        sharedPrefs = Utilities.getSharedInstance().getSharedPrefs(this)
        // With neither fine nor coarse location granted and no recorded refusal, the system prompt
        // is shown with request code 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!sharedPrefs.getBoolean("permissionrejected", false))
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 1)
        }
        // After a recorded refusal, with still neither permission held, the explanation screen
        // opens instead of the system prompt.
        if (sharedPrefs.getBoolean("permissionrejected", false) && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            openLocationPermissionActivity()
        }

        val coder = Geocoder(applicationContext)
        // Default coordinates, kept when geocoding throws, returns null or finds no match.
        var lat: Double = 39.8097343
        var lng: Double = -98.5556199
        // The blocking geocoder lookup runs on the Default dispatcher, and the map changes are
        // posted back to the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) {
                try {
                    // Asks for at most one match for the presenter's address.
                    val listAddress = coder.getFromLocationName(presenter.state.mapAddress, 1)
                    if (listAddress != null && listAddress.isNotEmpty()) {
                        val address = listAddress[0] as Address
                        lat = address.latitude
                        lng = address.longitude
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }

                val mapLatLng = LatLng(lat, lng)
                // Moves to the found point, or to the default one, at zoom 14 in a single
                // animation.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapLatLng, 14.0f)
                runOnUiThread {
                    googleMap.animateCamera(cameraUpdate)
                    googleMap.addMarker(MarkerOptions().position(mapLatLng))
                    // Gestures, the map toolbar and the my-location button are all turned off.
                    googleMap.uiSettings.setAllGesturesEnabled(false)
                    googleMap.uiSettings.isMapToolbarEnabled = false
                    googleMap.uiSettings.isMyLocationButtonEnabled = false
                }
            }
        }
    }

    private fun openLocationPermissionActivity() {
        val intent = Intent(this, LocationPermissionActivity::class.java)
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val editor = Utilities.getSharedInstance().getSharedPrefs(this).edit()
        // Handled only from Marshmallow on, and only for request code 1 from onMapReady.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 1) {
                // An empty grantResults leaves the stored flag unchanged. A denial of both records it
                // so onMapReady stops asking and opens the explanation screen.
                if (grantResults.isNotEmpty() && grantResults.none { it == PackageManager.PERMISSION_GRANTED }) {
                    editor.putBoolean("permissionrejected", true)
                    editor.apply()
                    openLocationPermissionActivity()
                } else {
                    // Any grant, and also an empty result, writes false, so onMapReady may show
                    // the system prompt again.
                    editor.putBoolean("permissionrejected", false).apply()
                }
            }
        }
    }

    override fun updateSubTotal(subTotal: Float, isAdding: Boolean, addOn: ExperienceAddOnModel) {
        // Passed on unchanged; the subtotal is kept by the presenter, not here.
        presenter.onAddOnClicked(subTotal, isAdding, addOn)
    }

    /**
     * Applies a whole State snapshot on the UI thread, so the presenter may call it from any
     * thread.
     */
    override fun updateState(state: ExperienceFullDetailPresenter.State) {
        runOnUiThread {
            if (!state.hasLoadedPhotoCarouselFrag && state.images.isNotEmpty()) {
                // Sold out is taken from the badge visibility: VISIBLE gives true.
                setupPhotoCarouselFragment(state.images, state.soldOutVisibility == View.VISIBLE)
            }
            if (state.websiteUrl.isEmpty()) {
                binding.websiteLink.visibility = View.GONE
            } else {
                binding.websiteLink.visibility = View.VISIBLE
            }
            if (state.addressIsLoaded && !mapFragmentAdded) {
                setupMapFragment()
            }
            binding.address.text = state.address
            binding.phoneNumber.text = state.phoneNumber
            binding.hours.text = state.hours
            // These views are only ever hidden here, so once a state turns location details off
            // they stay hidden for this activity.
            if (!state.shouldShowLocationDetails) {
                binding.mapContainer.visibility = View.GONE
                binding.addressAndPhoneNumberAndHoursGroup.visibility = View.GONE
            }
            binding.experienceLayout.visibility = state.experienceVisibility
            binding.experienceRetryLoad.visibility = state.retryLoadVisibility
            // While the retry button is visible, the purchase bar is hidden.
            if (state.retryLoadVisibility == View.VISIBLE) {
                binding.purchaseGroup.visibility = View.GONE
            } else {
                binding.purchaseGroup.visibility = View.VISIBLE
            }
            binding.experienceBusinessName.text = state.businessName
            binding.experienceTitle.text = state.title
            binding.experienceWhy.text = state.description
            binding.experiencePrice.text = state.priceString
            binding.subtotal.text = state.subTotalString
            binding.experiencePreviousPrice.text = state.previousPriceString
            binding.experiencePreviousPrice.visibility = state.previousPriceVisibility
            binding.hoursGroup.visibility = state.hoursVisibility
            binding.addOnsGroup.visibility = state.addOnsVisibility
            // Compared by equality first, so an unchanged list doesn't reset the adapter on every
            // state.
            if (addOnsAdapter.list != state.addOnsList) {
                addOnsAdapter.list = state.addOnsList
            }
            binding.includedItemsGroup.visibility = state.includedItemsVisibility
            if (includedItemsAdapter.list != state.includedItemsList) {
                includedItemsAdapter.list = state.includedItemsList
            }

            binding.soldOut.visibility = state.soldOutVisibility
            binding.quantityBubble.visibility = state.limitedQuantityVisibility
            binding.quantityBubble.text = state.availableQuantityString

            // A sold-out experience shows the sold_out label on a disabled button; otherwise it
            // shows buy, enabled.
            if (state.soldOutVisibility == View.VISIBLE) {
                binding.purchase.text = resources.getString(R.string.sold_out)
                binding.purchase.isEnabled = false
            } else {
                binding.purchase.text = resources.getString(R.string.buy)
                binding.purchase.isEnabled = true
            }

            binding.loader.visibility = state.loaderVisibility
        }
    }

    override fun getExperienceId(): String {
        // Prefers the intent id, then the saved one, then an empty string, so the presenter always
        // gets a non-null id.
        return id ?: savedId ?: ""
    }

    override fun getExperience(): ExperienceModel? {
        // The intent model first, then the saved copy; null when neither exists.
        return date ?: savedDate
    }

    override fun isUsingMilitaryTime(): Boolean {
        // Delegates to the shared helper, passing this activity as the context.
        return com.prilaren.helper.isUsingMilitaryTime(this)
    }
}
