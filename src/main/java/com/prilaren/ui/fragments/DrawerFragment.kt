/*
 * Runs the app's side drawer: a main menu with a premium-feature carousel, plus settings,
 * notification-settings, filter, search-range and age-range panels that onClick swaps by
 * visibility and focus. Lifecycle calls feed it data in order: onCreate injects dependencies,
 * onCreateView wires the views, onStart subscribes to the signed-in user's premium balance, and
 * onResume registers on the Otto bus and loads the user, whose record reaches the UI through
 * setUserData. Slider drags write into binding.criteria, and releasing a slider copies the values
 * onto the cached user and sets filtersHaveChanged; onFiltersClosed then runs saveUserFun. Premium
 * status gates ninja mode, ward hop, see who likes me, search range and height, and sends other
 * users to PaywallActivity.
 */
package com.prilaren.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment

import com.prilaren.R
import com.prilaren.analytics.Analytics
import com.prilaren.ads.model.DeepLinkType
import com.prilaren.canUseDebugMenu
import com.prilaren.databinding.FragmentDrawerBinding
import com.prilaren.dataobjects.SearchCriteria
import com.prilaren.dataobjects.User
import com.prilaren.debugMenu.DebugMenuActivity
import com.prilaren.di.Injection
import com.prilaren.dialogFragments.getEmail.GetEmailDialogFragment
import com.prilaren.editVersion3.EditProfileListActivity
import com.prilaren.experiences.browse.main.ExperiencesMainActivity
import com.prilaren.flagsSuspensionsNotifications.notifications.NotificationsActivity
import com.prilaren.helper.cmToIn
import com.prilaren.helper.inToFtIn
import com.prilaren.helper.kmToMi
import com.prilaren.helper.miToKm
import com.prilaren.helper.useMetric
import com.prilaren.helper.carousel.ImageClickListener
import com.prilaren.helper.mutualcommonandnetworking.ui.RangeSeekBar
import com.prilaren.main.MainActivity
import com.prilaren.models.PremiumBalanceModel
import com.prilaren.helper.mutualcommonandnetworking.utils.openUrl
import com.prilaren.otto.OttoBus
import com.prilaren.otto.events.LogOutEvent
import com.prilaren.otto.events.PremiumPurchasedEvent
import com.prilaren.otto.events.SeeWhoLikesMeEntryPoint
import com.prilaren.otto.events.SeeWhoLikesMeEvent
import com.prilaren.otto.events.UserPrefsChangedEvent
import com.prilaren.premium.PremiumRepository
import com.prilaren.helper.mutualcommonandnetworking.networking.supportingFiles.Response
import com.prilaren.helper.mutualcommonandnetworking.utils.roundToTheNearestMultipleOfX
import com.prilaren.showSeeWhoLikesMeDisabledWhenSuspendedAlert
import com.prilaren.ui.MutualUpSettingsActivity
import com.prilaren.ui.PaywallActivity
import com.prilaren.ui.ViewProfileActivity
import com.prilaren.ui.WardHopActivity
import com.prilaren.user.UserRepository
import com.prilaren.util.AndroidResourceProvider
import com.prilaren.helper.mutualcommonandnetworking.utils.verifySocialMediaIsInstalled
import com.squareup.otto.Subscribe

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The injected fields are empty until Injection.inject runs in onCreate. Code reached from
 * onCreateView or later may rely on them; anything that runs earlier may not.
 */
class DrawerFragment : Fragment() {
    /**
     * Source of the premium balance stream read in onStart.
     */
    @Inject
    lateinit var premiumRepo: PremiumRepository
    /**
     * Loads the signed-in user in onResume and receives every cache update and full user update
     * made from the drawer.
     */
    @Inject
    lateinit var userRepo: UserRepository
    /**
     * Key for both the premium lookup and the user lookup, and passed to the view-profile screen;
     * it holds 0 until injection runs.
     */
    @Inject
    @field:Named("user_id")
    @JvmField
    var signedInUserId: Long = 0
    /**
     * Shared store for the special distance value, the debug-menu check and the dates entry-point
     * flags.
     */
    @Inject
    lateinit var pref: SharedPreferences
    /**
     * Chooses between EditProfileListActivity and the view-profile screen in
     * navigateToEditProfile.
     */
    @Inject
    @field:Named("new_onboarding_enabled")
    @JvmField
    var newOnBoardingEnabled: Boolean = false

    /**
     * When true, onCreateView hides the social links row and shows the social media banner in its
     * place.
     */
    @Inject
    @field:Named("holiday_banner_enabled")
    @JvmField
    var holidayBannerEnabled: Boolean = false

    /**
     * Assigned in onCreateView. resetDrawer and updateDatesEntryPoint test isInitialized because
     * they may be called before the view exists; every other method assumes it is set.
     */
    lateinit var binding: FragmentDrawerBinding

    /**
     * Set by setCriteria and read by the slider release handlers; as a lateinit property it throws
     * if a handler reads it before setCriteria has run.
     */
    lateinit var user: User

    /**
     * Null until the first successful premium emission. The click gates treat null as not premium,
     * but heightSeekBarSetEnabled only disables the height slider when the model is non-null and
     * not enabled.
     */
    var premiumModel: PremiumBalanceModel? = null

    /**
     * Set by every slider release and cleared only after saveUserFun runs in onFiltersClosed, so a
     * save happens at most once per batch of changes.
     */
    var filtersHaveChanged = false

    /**
     * Callbacks assigned from outside this fragment; the fragment only invokes them and skips them
     * when they are null.
     */
    var saveUserFun: (() -> Unit)? = null

    var disableHeightSlider: (() -> Unit)? = null

    var updateHeightSeekBar: (() -> Unit)? = null

    /**
     * Copied from the user in both distance slider setups. While it is true, touching the
     * search-range slider opens the paywall even for premium users.
     */
    var distanceOff: Boolean = false

    private val NUMBER_OF_PAGES = 5

    /**
     * Created in onStart and disposed in onStop. A disposed CompositeDisposable also disposes
     * anything added to it later, so onStart must create a new one each time; onResume adds to the
     * instance onStart created.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Blocks a second launch of the edit screen until onActivityResult for request 207 clears it.
     */
    private var newEditProfileOpened: Boolean = false

    /**
     * Cast in onCreateView, which throws if the host is not a MainActivity. onClick and
     * onActivityResult dereference it with !!.
     */
    private var mainActivity: MainActivity? = null

    /**
     * Observable texts read by the layout; each write is followed by notifyChange.
     */
    var searchRangeComment = ObservableField<String>()
    var searchRange = ObservableField<String>()
    var heightRange = ObservableField<String>()
    /**
     * Thumb offsets in pixels, converted from dp by the distance slider setups; the dp values
     * differ between metric and imperial.
     */
    var offsetThumbInfinite : Int = 0
    var offsetThumbCountry : Int = 0
    /**
     * When true, tapping see who likes me only shows a toast saying the user is already there.
     */
    var enableSeeWhoLikesMeMode : Boolean = false

    /**
     * Paired by index with titles; both hold nine entries, and the carousel page count comes from
     * this array's size.
     */
    internal var sampleImages = intArrayOf(R.drawable.see_who_likes_me, R.drawable.ward_hop, R.drawable.profile_boost, R.drawable.double_take,
            R.drawable.ninja_mode, R.drawable.notes, R.drawable.no_ads, R.drawable.height_filter, R.drawable.read_receipt_read_large)

    /**
     * Filled with localized strings in onCreateView before the carousel asks for any page.
     */
    internal var titles:Array<String?> = arrayOfNulls(9)

    /**
     * The getter always reads the preference, with -1 as default, and ignores the backing field.
     * The setter writes both the field and the preference. isUsingCustomDistanceOver500Miles
     * compares a user's miles radius against this value.
     */
    var specialDistanceValue: Int = -1
        get() = pref.getInt("special_distance_over_500_miles", -1)
        set(specialDistanceValue) {
            field = specialDistanceValue
            with(pref.edit(), {
                putInt("special_distance_over_500_miles", specialDistanceValue)
                apply()
            })
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is read; every later lifecycle step uses these
        // fields.
        Injection.inject(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        titles[0] = getString(R.string.see_who_likes_me)
        titles[1] = getString(R.string.ward_hop)
        titles[2] = getString(R.string.profile_boost)
        titles[3] = getString(R.string.unlimited_double_takes)
        titles[4] = getString(R.string.ninja_mode)
        titles[5] = getString(R.string.daily_notes)
        titles[6] = getString(R.string.no_Ads)
        titles[7] = getString(R.string.more_filters)
        titles[8] = getString(R.string.read_receipts_title)
        // Setting fragment on the binding lets the layout's binding expressions call into this
        // fragment.
        this.binding = FragmentDrawerBinding.inflate(inflater, container, false)
        this.binding.fragment = this
        val layoutInflater = inflater

        // Each page is inflated on demand from the feature layout, using the icon and title at the
        // page index. The carousel starts paused, and only playPauseCarousel starts it.
        binding!!.carouselView.apply {
            pageCount = sampleImages.size
            setPageTransformInterval(1750)
            setViewListener{position ->
                val customView = layoutInflater.inflate(R.layout.mutualup_feature_carousel,null)
                customView.findViewById<ImageView>(R.id.carousel_feature_icon).setImageResource(sampleImages[position])
                customView.findViewById<TextView>(R.id.carousel_feature_title).setText(titles[position])
                customView
            }
            pauseCarousel()
            setImageClickListener(object : ImageClickListener {
                override fun onClick(position: Int) {
                    // A carousel tap acts only while the main menu has focus; onClick and
                    // resetDrawer move focus with requestFocus on whichever panel they show.
                    if (binding!!.drawerMainMenu.hasFocus()) {
                        val intent = Intent(activity as Context, MutualUpSettingsActivity::class.java)
                        startActivity(intent)
                    }
                }
            })
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            binding!!.profileNameLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        binding!!.notifications.visibility = View.GONE

        binding!!.profileNameLayout.setOnClickListener {
            navigateToEditProfile()
        }

        binding!!.viewMyProfile.setOnClickListener {
            navigateToEditProfile()
        }

        binding!!.notifications.setOnClickListener {
            context?.run {
                startActivity(Intent(this, NotificationsActivity::class.java))
            }
        }

        binding!!.settingsNotes.setOnClickListener { onClick(ACTION.settings) }

        // The listener acts only on ACTION_UP. Returning false lets the switch toggle normally for
        // premium users, while returning true consumes the release so the switch stays unchanged
        // and the paywall opens instead.
        binding!!.switchNinjamode.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (premiumModel != null && premiumModel!!.enabled == true){
                    false
                }
                else {
                    val intent = Intent(context, PaywallActivity::class.java)
                    intent.putExtra("starting_side", getString(R.string.ninja_mode))
                    intent.putExtra(
                        "paywall_entrance",
                        PaywallActivity.PaywallEntrance.settings_ninja_mode
                    )
                    // NEW_TASK is added because the intent is started through the context instead
                    // of the fragment.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context!!.startActivity(intent)
                    true
                }
            } else false
        }

        binding!!.viewPremFeaturesButton.setOnClickListener {
            if (binding!!.drawerMainMenu.hasFocus()) {
                val intent = Intent(activity as Context, MutualUpSettingsActivity::class.java)
                startActivity(intent)
            }
        }

        binding!!.location.setOnClickListener {
            if (premiumModel != null && premiumModel!!.enabled == true) {
                val intent = Intent(activity as Context, WardHopActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(activity as Context, PaywallActivity::class.java)
                intent.putExtra("starting_side", resources.getString(R.string.ward_hop))
                intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.filters_wardhop)
                startActivity(intent)
            }
        }

        binding!!.seeWhoLikesMe.setOnClickListener {
            // Checks run in order: already in see-who-likes-me mode, then a suspended account,
            // then posting the event. A suspended user who is already in that mode only sees the
            // toast.
            if (premiumModel != null && premiumModel!!.enabled == true) {
                if (enableSeeWhoLikesMeMode) {
                    Toast.makeText(activity as Context, getString(R.string.already_at_see_who_likes_me), Toast.LENGTH_LONG).show()
                } else if (user.acctStatus == "suspended") {
                    showSeeWhoLikesMeDisabledWhenSuspendedAlert(
                        activity as Activity,
                        resources
                    )
                } else {
                    OttoBus.getInstance().post(SeeWhoLikesMeEvent(SeeWhoLikesMeEntryPoint.FILTERS))
                }
            } else {
                val intent = Intent(activity as Context, PaywallActivity::class.java)
                intent.putExtra("starting_side", resources.getString(R.string.see_who_likes_me))
                intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.filters_see_who_likes_me)
                startActivity(intent)
            }
        }

        // Every branch returns false, so the seek bar always handles the touch itself. For premium
        // users with distance on, moves and releases ask the parent not to intercept, so the
        // drawer does not take over a horizontal drag; other actions hand interception back.
        binding!!.seekbarSearchRange.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view : View, motionEvent: MotionEvent): Boolean {
                    if (!distanceOff && (premiumModel != null && premiumModel!!.enabled == true)) {
                        when (motionEvent.action) {
                            MotionEvent.ACTION_MOVE -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                return false
                            }

                            MotionEvent.ACTION_UP -> {
                                view.parent.requestDisallowInterceptTouchEvent(true)
                                return false
                            }

                            else -> {
                                view.parent.requestDisallowInterceptTouchEvent(false)
                                return false
                            }
                        }
                    }
                    else
                    {
                        val intent = Intent(activity as Context, PaywallActivity::class.java)
                        // The paywall's starting side uses the metric or imperial search-range
                        // title, matching the unit setting.
                        if (useMetric) {
                            intent.putExtra("starting_side", resources.getString(R.string.search_range_metric))
                        } else {
                            intent.putExtra(
                                "starting_side",
                                resources.getString(R.string.search_range)
                            )
                        }
                        intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.filters_search_range)
                        startActivity(intent)
                        return false
                    }
                }
            })

        if (holidayBannerEnabled) {
            binding!!.socialMediaLinks.visibility = View.GONE
            binding!!.socialMediaBanner.visibility = View.VISIBLE
        }

        // Must come before any onClick, which dereferences mainActivity with !!.
        mainActivity = activity as MainActivity?

        if (canUseDebugMenu(pref)) {
            binding.debugMenuContainer.visibility = View.VISIBLE
        }

        // Runs last, after binding has been assigned, so the isInitialized check inside passes and
        // the dates entry point is drawn right away.
        updateDatesEntryPoint(pref)

        return binding!!.root
    }

    override fun onStart() {
        super.onStart()

        disposables = CompositeDisposable()
        // take(2) keeps at most the first two emissions and then completes. Non-success responses
        // are ignored, so premiumModel keeps its earlier value.
        disposables?.add(premiumRepo.getForUser(signedInUserId)
                .take(2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is Response.Success<*>) {
                        premiumModel = it.data
                        // Setting isChecked from code also fires the ninja switch's change
                        // listener once setListeners has attached it, which then sends updateUser.
                        binding?.switchNinjamode?.isChecked = premiumModel?.ninjaMode ?: false
                        heightSeekBarSetEnabled()
                    }
                })
    }

    override fun onStop() {
        super.onStop()
        // Stops the premium and user loads together; onStart creates a new container.
        disposables?.dispose()
    }

    fun updateLikedMeCount() {
        // The coroutine runs on the main dispatcher in GlobalScope, so it is not cancelled with
        // the fragment.
        GlobalScope.launch(Dispatchers.Main) {
            fetchLikedMeCount()
        }
    }

    fun playPauseCarousel(play : Boolean) {
        if (play)
            binding!!.carouselView.playCarousel()
        else
            binding!!.carouselView.pauseCarousel()
    }

    fun resetDrawer() {
        // May be called before onCreateView. Without the check, the lateinit binding would throw.
        if (this::binding.isInitialized) {
            binding!!.drawerMainMenu.visibility = View.VISIBLE
            binding!!.drawerNotificationSettings.visibility = View.GONE
            binding!!.drawerFilter.visibility = View.GONE
            binding!!.drawerSettings.visibility = View.GONE
            binding!!.drawerMainMenu.requestFocus()
        }
    }

    /**
     * The custom flag forces the numeric text but does not change the comment bands. Metric trace:
     * 900 without the flag is at least 805 and below 1000, so it shows the within-country text
     * with the no-obstacle comment, and 1000 shows anywhere in the world. 60 km shows the number
     * with the keep-close comment.
     */
    fun setDistanceTexts(progress:Int, isUsingCustomDistanceOver500Miles : Boolean){
        if (useMetric) {
            val distanceNumber: String = if (progress >= 805 && !isUsingCustomDistanceOver500Miles) {
                if (progress >= 1000) {
                    getString(R.string.anywhere_in_the_world)
                } else {
                    getString(R.string.within_country)
                }
            } else {
                "$progress ${getString(R.string.kilometers)}"
            }

            searchRange.set(distanceNumber)

            searchRange.notifyChange()

            if (progress >= 805) {
                searchRangeComment.set(getString(R.string.distance_no_obstacle))
                binding.searchrangeicon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else if (progress >= 80) {
                searchRangeComment.set(getString(R.string.distance_makes_heart))
                binding.searchrangeicon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else {
                searchRangeComment.set(getString(R.string.keep_friends_close))
                binding.searchrangeicon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }

            searchRangeComment.notifyChange()
        } else {
            // Imperial trace: 600 shows within country and 700, the slider maximum, shows
            // anywhere. With the custom flag set, 515 shows 515 miles but still gets the
            // no-obstacle comment because it is at least 500.
            val distanceNumber: String = if (progress >= 500 && !isUsingCustomDistanceOver500Miles) {
                if (progress >= 700) {
                    getString(R.string.anywhere_in_the_world)
                } else {
                    getString(R.string.within_country)
                }
            } else {
                "$progress ${getString(R.string.miles)}"
            }

            searchRange.set(distanceNumber)

            searchRange.notifyChange()

            if (progress >= 500) {
                searchRangeComment.set(getString(R.string.distance_no_obstacle))
                binding.searchrangeicon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else if (progress >= 50) {
                searchRangeComment.set(getString(R.string.distance_makes_heart))
                binding.searchrangeicon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            } else {
                searchRangeComment.set(getString(R.string.keep_friends_close))
                binding.searchrangeicon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }

            searchRangeComment.notifyChange()
        }
    }

    /**
     * Shows the any-height text only when both ends sit at the slider bounds set in
     * setUpHeightSeekBar. Otherwise it formats binding.criteria, not the arguments, so criteria
     * must already hold the new values; the drag listener writes them first.
     */
    private fun setHeightText(minValue: Int, maxValue: Int){

        if (useMetric) {
            heightRange.set(if (minValue == 91 && maxValue == 213) getString(R.string.any_height_caps) else formatHeight(binding.criteria!!.heightRangeMin, binding.criteria!!.heightRangeMax))
        } else {
            heightRange.set(if (minValue == 36 && maxValue == 95) getString(R.string.any_height_caps) else formatHeight(binding.criteria!!.heightRangeMin, binding.criteria!!.heightRangeMax))
        }

        heightRange.notifyChange()
    }

    /**
     * Metric values go into the height_metric string as centimetres. Imperial values are inches
     * converted by inToFtIn with a resource provider, which needs an attached context because of
     * context!!.
     */
    private fun formatHeight(minUnit: Int, maxUnit: Int): String {

        var min = ""
        var max = ""

        if (useMetric) {

            min = getString(R.string.height_metric, minUnit)
            max = getString(R.string.height_metric, maxUnit)

            return min + " - " + max

        } else {

            val resourceProvider = AndroidResourceProvider(context!!, resources, activity?.theme)

            min = inToFtIn(minUnit,resourceProvider)
            max = inToFtIn(maxUnit,resourceProvider)
            return min + " - " + max
        }
    }
    override fun onResume() {
        super.onResume()
        // Registration is paired with the unregister in onPause, so bus events such as
        // PremiumPurchasedEvent arrive only while the fragment is resumed.
        OttoBus.getInstance().register(this)

        // Uses the cached premium model and treats null as off; because this fires the change
        // listener too, it can send an updateUser.
        binding.switchNinjamode.isChecked = premiumModel != null && premiumModel!!.ninjaMode == true

        // The user is read on the io scheduler and delivered on the main thread. This adds to the
        // container onStart created, so onStop also cancels it.
        disposables?.add(Single.fromCallable(Callable {
            userRepo.getUser(signedInUserId)
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is Response.Success<*>){
                        setUserData(it.data as User)
                    }
                })
    }

    fun setUserData (apiUser: User){
        // Skips a user that arrives after the fragment is detached; the task runs on the UI thread
        // even though the caller is already there.
        if (activity != null && isAdded) {
            this.activity?.runOnUiThread(SetUserDataTask(this, apiUser))
        }
    }

    /**
     * Every switch writes its flag onto apiUser and sends the whole user through updateUser. The
     * listeners fire whenever the checked state changes, including changes made from code.
     */
    internal fun setListeners(apiUser: User) {
        binding.switchNewMatch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Timber.i("New Matches Notifications turned on")
            } else {
                Timber.i("New Matches Notifications turned off")
            }
            apiUser.notifMatch = isChecked
            updateUser(apiUser)
        }

        binding.switchNewMessages.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Timber.i("New Messages Notifications turned on")
            } else {
                Timber.i("New Messages Notifications turned off")
            }
            apiUser.notifMessage = isChecked
            updateUser(apiUser)
        }

        binding.switchNewNotes.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Timber.i("New Notes Notifications turned on")
            } else {
                Timber.i("New Notes Notifications turned off")
            }
            apiUser.notifNotes = isChecked
            updateUser(apiUser)
        }

        // Records once that the vibration setting was changed, then mirrors the value into the
        // Vibrations preferences file; activity!! requires the fragment to be attached.
        binding.switchInappVibrations.setOnCheckedChangeListener { _, isChecked ->
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val hasChangedFirst = preferences.getBoolean("in_app_vib_changed", false)

            if (!hasChangedFirst) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("in_app_vib_changed", true).apply()
            }

            apiUser.inAppVib = isChecked
            if (isChecked) {
                Timber.i("In-App Vibrations turned on")
            } else {
                Timber.i("In-App Vibrations turned off")
            }
            updateUser(apiUser)
            val shared = activity!!.getSharedPreferences("Vibrations", Context.MODE_PRIVATE)
            val editor = shared.edit()
            editor.putBoolean("in_app_vib_setting", isChecked)
            editor.apply()
        }

        binding.switchArchiveNotes.setOnCheckedChangeListener { _, isChecked ->
            apiUser.autoArchiveNotes = isChecked
            if (isChecked) {
                Timber.i("Auto Archive Notes turned on")
            } else {
                Timber.i("Auto Archive Notes turned off")
            }
            updateUser(apiUser)
        }

        binding.switchNinjamode.setOnCheckedChangeListener { _, isChecked ->
            apiUser.p_ninja_mode = isChecked
            updateUser(apiUser)
        }

        binding.help.setOnClickListener { getHelp(apiUser) }

        // While dragging, only criteria change. On release the ages are copied onto the fragment's
        // user and written to the cache, not sent with updateUser; the full save happens later
        // through saveUserFun.
        binding.seekAge.setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

            override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>, minValue: Number, maxValue: Number) {
                binding.criteria!!.ageRangeHigh = maxValue.toInt()
                binding.criteria!!.ageRangeLow = minValue.toInt()
            }

            override fun onRangeSeekBarStopTrackingTouch() {
                filtersHaveChanged = true
                val sc = binding.criteria
                if (sc != null) {
                    val user = user
                    user.prefAgeLow = sc.ageRangeLow
                    user.prefAgeHigh = sc.ageRangeHigh
                    userRepo.updateUserInCache(user)
                }
            }
        })

        // Makes values-changed fire during the drag, so criteria follow the thumbs live.
        binding.seekAge.setNotifyWhileDragging(true)

        // criteria!! requires setCriteria to have run before these listeners are installed.
        binding.seekAge.setSelectedMaxValue(binding.criteria!!.ageRangeHigh)

        binding.seekAge.setSelectedMinValue(binding.criteria!!.ageRangeLow)

        binding.linkFacebook.setOnClickListener {
            val deepLinkType = DeepLinkType.Facebook()

            context?.let {
                // Both branches open the same address through openUrl with the same analytics
                // event; a false return shows the error toast.
                if (verifySocialMediaIsInstalled(it, deepLinkType.packageName)) {
                    val opened = openUrl(it,
                            "https://link.example/facebook",
                            "facebook_visited_from_social_media_link")
                    if (!opened) showCantOpenLinkError()
                } else {
                    val opened = openUrl(it,
                            "https://link.example/facebook",
                            "facebook_visited_from_social_media_link")

                    if (!opened) showCantOpenLinkError()
                }
            }
        }

        binding.linkInstagram.setOnClickListener {
            val deepLinkType = DeepLinkType.Instagram()

            context?.let {
                // With the app installed, this tracks the visit and starts an ACTION_VIEW intent
                // directly, with no error toast; otherwise openUrl handles both tracking and the
                // fallback.
                if (verifySocialMediaIsInstalled(it, deepLinkType.packageName)) {
                    Analytics.track("instagram_visited_from_social_media_link")
                    val firstIntent = Intent(Intent.ACTION_VIEW)
                    firstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    firstIntent.data = Uri.parse("https://www.instagram.com/example_account/")
                    startActivity(firstIntent)
                } else {
                    val opened = openUrl(it,
                            "https://www.instagram.com/example_account/",
                            "instagram_visited_from_social_media_link")

                    if (!opened) showCantOpenLinkError()
                }
            }
        }

        binding.linkBlog.setOnClickListener {
            context?.let {
                val opened = openUrl(it,
                            "https://blog.example/",
                            "blog_visited_from_social_media_links")

                if (!opened) showCantOpenLinkError()
            }
        }

        // Same behaviour as the Instagram link, attached to the banner that holidayBannerEnabled
        // shows.
        binding.socialMediaBanner.setOnClickListener {
            val deepLinkType = DeepLinkType.Instagram()

            context?.let {
                if (verifySocialMediaIsInstalled(it, deepLinkType.packageName)) {
                    Analytics.track("instagram_visited_from_social_media_link")
                    val firstIntent = Intent(Intent.ACTION_VIEW)
                    firstIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    firstIntent.data = Uri.parse("https://www.instagram.com/example_account/")
                    startActivity(firstIntent)
                } else {
                    val opened = openUrl(it,
                            "https://www.instagram.com/example_account/",
                            "instagram_visited_from_social_media_link")

                    if (!opened) showCantOpenLinkError()
                }
            }
        }

    }

    private fun showCantOpenLinkError() {
        Toast.makeText(activity as Context, getString(R.string.cant_open_url_error),
                Toast.LENGTH_LONG).show()
    }

    /**
     * GlobalScope.launch without a dispatcher runs on Dispatchers.Default, off the main thread.
     * Callers ignore the returned Job, so updates run unordered and outlive the fragment.
     */
    internal fun updateUser(apiUser: User): Job = GlobalScope.launch {
        userRepo.updateUser(apiUser)
    }

    override fun onPause() {
        super.onPause()
        // Resyncs the ninja switch with the premium model before the bus unregister that pairs
        // with onResume.
        binding.switchNinjamode.isChecked = premiumModel != null && premiumModel!!.ninjaMode == true
        OttoBus.getInstance().unregister(this)
    }

    @Subscribe
    fun onPremiumPurchasedEvent(premiumPurchasedEvent: PremiumPurchasedEvent) {
        binding!!.seekHeight.setAlphaForSeekbar(255)
        binding!!.seekHeight.isEnabled = true
    }

    /**
     * Copies criteria into the user and sends one full update, then posts UserPrefsChangedEvent.
     * Trace: searchRange 3 becomes a radius of 5; in metric, 100 km gives prefSearchRadiusKm 100
     * and prefSearchRadius kmToMi(100).
     */
    internal fun saveUserSettings(apiUser: User) {
        val sc = binding.criteria

        val user = apiUser

        user.prefAgeLow = sc!!.ageRangeLow
        user.prefAgeHigh = sc.ageRangeHigh

        val socialRadius =
                if (sc.searchRange < 5) {
                    5
                }
                else {
                    sc.searchRange
                }

        if (useMetric) {
            user.prefHeightMinCm = sc.heightRangeMin
            user.prefHeightMaxCm = sc.heightRangeMax
            user.prefHeightMin = cmToIn(sc.heightRangeMin)
            user.prefHeightMax = cmToIn(sc.heightRangeMax)

            // Both custom checks read prefSearchRadius before it is reassigned, so they agree. For
            // a custom user, kilometres come from the special miles value rounded to a multiple of
            // 5, and miles keep the special value.
            user.prefSearchRadiusKm =
                  if (isUsingCustomDistanceOver500Miles(user)) {
                      roundToTheNearestMultipleOfX(miToKm(specialDistanceValue), 5)
                  }
                  else {
                      socialRadius
                  }

            user.prefSearchRadius =
                    if (isUsingCustomDistanceOver500Miles(user)) {
                        specialDistanceValue
                    }
                    else {
                        kmToMi(socialRadius)
                    }

            /** Save to shared preferences. */
            var shared = requireContext().getSharedPreferences("Height", Context.MODE_PRIVATE)
            var editor = shared.edit()
            editor.putInt("height_min_cm", user.prefHeightMinCm)
            editor.putInt("height_max_cm", user.prefHeightMaxCm)
            editor.putInt("height_min", user.prefHeightMin)
            editor.putInt("height_max", user.prefHeightMax)
            editor.apply()

            shared = requireContext().getSharedPreferences("SearchRadius", Context.MODE_PRIVATE)
            editor = shared.edit()
            editor.putInt("radius", user.prefSearchRadius)
            editor.apply()

        } else {
            user.prefHeightMin = sc.heightRangeMin
            user.prefHeightMax = sc.heightRangeMax
            user.prefSearchRadius =
                    if (isUsingCustomDistanceOver500Miles(user)) {
                        specialDistanceValue
                    }
                    else {
                        socialRadius
                    }
        }

        updateUser(user)
        OttoBus.getInstance().post(UserPrefsChangedEvent(false,false))
    }

    /**
     * Names the drawer actions that onClick handles, including settings wired from onCreateView.
     */
    enum class ACTION { filter, settings, search_range, age_range, notification_settings, back, debug_menu, experiences }

    fun onClick(action: ACTION) {
        when (action) {
            // Saves pending filter changes only when the filter panel was visible, then returns to
            // the main menu with focus so carousel taps work again.
            ACTION.back -> {
                mainActivity!!.setDrawerSize(false)
                if (binding.drawerFilter.visibility == View.VISIBLE) {
                    onFiltersClosed()
                }
                binding!!.drawerMainMenu.visibility = View.VISIBLE
                binding!!.drawerNotificationSettings.visibility = View.GONE
                binding!!.drawerFilter.visibility = View.GONE
                binding!!.drawerSettings.visibility = View.GONE
                binding!!.drawerMainMenu.requestFocus()
            }
            ACTION.search_range -> {
                binding!!.drawerFilter.visibility = View.GONE
                binding!!.drawerMainMenu.visibility = View.GONE
                binding!!.drawerSearchRange.visibility = View.VISIBLE
                binding!!.drawerSearchRange.requestFocus()
            }
            ACTION.age_range -> {
                binding!!.drawerMainMenu.visibility = View.GONE
                binding!!.drawerFilter.visibility = View.GONE
                binding!!.drawerAgeRange.visibility = View.VISIBLE
                binding!!.drawerAgeRange.requestFocus()
            }
            ACTION.settings -> {
                // Settings and filter widen the drawer through setDrawerSize(true), and back
                // narrows it again.
                mainActivity!!.setDrawerSize(true)
                binding!!.drawerMainMenu.visibility = View.GONE
                binding!!.drawerSettings.visibility = View.VISIBLE
                binding!!.drawerSettings.requestFocus()
            }
            ACTION.filter ->{
                mainActivity!!.setDrawerSize(true)
                binding!!.drawerFilter.visibility = View.VISIBLE
                binding!!.drawerMainMenu.visibility = View.GONE
                binding!!.drawerFilter.requestFocus()
            }
            ACTION.notification_settings ->{
                binding!!.drawerSettings.visibility = View.GONE
                binding!!.drawerMainMenu.visibility = View.GONE
                binding!!.drawerNotificationSettings.visibility = View.VISIBLE
                binding!!.drawerNotificationSettings.requestFocus()
            }
            ACTION.debug_menu -> {
                startActivity(Intent(activity as Context, DebugMenuActivity::class.java))
            }
            ACTION.experiences -> {
                // The visited flag is written before handleDatesNewIndicatorVisibility reads it,
                // so the new dot hides at once.
                val editor = pref.edit()
                editor.putBoolean("has_visited_dates_from_bread_crumbs", true)
                editor.apply()

                // handle new indicator
                mainActivity!!.shouldHideHamburgerNewIndicator()
                handleDatesNewIndicatorVisibility(pref)

                ExperiencesMainActivity.start(requireContext())
            }
        }
    }

    fun openFilters() {
        onClick(ACTION.filter)
    }

    fun pauseOrDelete() {
        // fragmentManager is null once the fragment is detached, so the dialog is then not shown.
        val eventManager = fragmentManager
        if (eventManager != null) {
            val fragment = PauseDeleteDialogFragment.newInstance()
            fragment.show(eventManager, "pause")
        }
    }

    fun logout() {
        OttoBus.getInstance().post(LogOutEvent())
    }

    private fun getHelp(apiUser: User) {
        // The dialog's fields are set after show is called; they are in place before its view is
        // created, which happens later.
        val fragment = GetEmailDialogFragment.newInstance()
        val fm = fragmentManager
        if (fm != null) {
            fragment.show(fm, "get_email")
            fragment.user = apiUser
            fragment.showFAQ = true
            fragment.tagString = "Help"
            fragment.subjectStringId = R.string.delete_account_email_feedback_reported
        }
    }

    /**
     * Must run before the slider setups, which read binding.criteria with !!. A custom over-500
     * user gets slider position 815 in metric or 515 in imperial instead of the stored radius; in
     * metric, for example, that shows the no-obstacle comment.
     */
    fun setCriteria(apiUser: User) {
        user = apiUser

        if (useMetric) {
            val criteria = SearchCriteria(
                    apiUser.location,
                    if (isUsingCustomDistanceOver500Miles(apiUser)) {
                        815
                    }
                    else {
                        apiUser.prefSearchRadiusKm
                    },
                    apiUser.prefAgeLow,
                    apiUser.prefAgeHigh,
                    apiUser.prefHeightMinCm,
                    apiUser.prefHeightMaxCm)
            binding.criteria = criteria
        } else {
            val criteria = SearchCriteria(
                    apiUser.location,
                    if (isUsingCustomDistanceOver500Miles(apiUser)) {
                        515
                    }
                    else {
                        apiUser.prefSearchRadius
                    },
                    apiUser.prefAgeLow,
                    apiUser.prefAgeHigh,
                    apiUser.prefHeightMin,
                    apiUser.prefHeightMax)
            binding.criteria = criteria
        }
    }

    private fun isUsingCustomDistanceOver500Miles (usr : User) : Boolean {
        // Compares the miles radius even in metric mode. With nothing stored the special value is
        // -1, so only a radius of -1 counts as custom.
        return usr.prefSearchRadius == specialDistanceValue
    }

    internal fun heightSeekBarSetEnabled() {
        // Disables the slider only when the premium model is known and not enabled; null falls to
        // the enabled branch. Tapping the height panel while disabled opens the height paywall.
        if (premiumModel != null && premiumModel!!.enabled != true) {
            binding!!.seekHeight.isEnabled = false
            binding!!.drawerHeightRange.setOnClickListener {
                val intent = Intent(activity as Context, PaywallActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("starting_side", getString(R.string.more_filters))
                intent.putExtra("paywall_entrance", PaywallActivity.PaywallEntrance.filters_height)
                startActivity(intent)
            }
            binding!!.seekHeight.setAlphaForSeekbar(110)
            // The outside hooks run after the local state changes; updateHeightSeekBar runs in
            // both branches.
            disableHeightSlider?.let { it() }
            updateHeightSeekBar?.let { it() }
        } else {
            binding!!.seekHeight.setAlphaForSeekbar(255)
            binding!!.seekHeight.isEnabled = true
            updateHeightSeekBar?.let { it() }
        }
    }

    internal fun setUpHeightSeekBar(apiUser: User) {
        // The bounds here must match the any-height check in setHeightText: 91 to 213 in metric,
        // 36 to 95 in imperial. The text is set only while attached because it reads resources.
        if (useMetric) {
            binding!!.seekHeight.setRangeValues(91, 213)
            if (isAdded) setHeightText(apiUser.prefHeightMinCm, apiUser.prefHeightMaxCm)

        } else {binding!!.seekHeight.setRangeValues(36, 95)
            if (isAdded) setHeightText(apiUser.prefHeightMin, apiUser.prefHeightMax)}

        binding!!.seekHeight
                .setOnRangeSeekBarChangeListener(object : RangeSeekBar.OnRangeSeekBarChangeListener<Number> {

                    override fun onRangeSeekBarValuesChanged(bar: RangeSeekBar<*>, minValue: Number, maxValue: Number) {
                        binding.criteria!!.heightRangeMin = minValue.toInt()
                        binding.criteria!!.heightRangeMax = maxValue.toInt()
                        setHeightText(minValue.toInt(), maxValue.toInt())
                    }

                    // Metric keeps inches in step through cmToIn, so imperial readers of the same
                    // user see the change; both branches write only to the cache.
                    override fun onRangeSeekBarStopTrackingTouch() {
                        filtersHaveChanged = true
                        val sc = binding.criteria
                        if (sc != null) {
                            if (useMetric) {
                                val user = user
                                user.prefHeightMinCm = sc.heightRangeMin
                                user.prefHeightMaxCm = sc.heightRangeMax
                                user.prefHeightMin = cmToIn(sc.heightRangeMin)
                                user.prefHeightMax = cmToIn(sc.heightRangeMax)
                                /** Save to shared preferences. */
                                val shared = context!!.getSharedPreferences("Height", Context.MODE_PRIVATE)
                                var editor = shared.edit()
                                editor.putInt("height_min_cm", apiUser.prefHeightMinCm)
                                editor.putInt("height_max_cm", apiUser.prefHeightMaxCm)
                                editor.putInt("height_min", apiUser.prefHeightMin)
                                editor.putInt("height_max", apiUser.prefHeightMax)
                                editor.apply()
                            } else {
                                val user = user
                                user.prefHeightMin = sc.heightRangeMin
                                user.prefHeightMax = sc.heightRangeMax
                            }
                            userRepo.updateUserInCache(user)
                        }
                    }
                })
        binding!!.seekHeight.setNotifyWhileDragging(true)
        // Selected values come from criteria, so setCriteria must already have run.
        binding!!.seekHeight.setSelectedMaxValue(binding.criteria!!.heightRangeMax)
        binding!!.seekHeight.setSelectedMinValue(binding.criteria!!.heightRangeMin)
    }

    internal fun setUpDistanceSeekBarMetric(apiUser: User) {
        //convert dp to px
        offsetThumbInfinite = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics))
        offsetThumbCountry = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics))

        // The metric slider runs from 0 to 1000; the thresholds in setDistanceTexts fall inside
        // that span.
        binding!!.seekbarSearchRange.max = 1000

        setDistanceTexts(apiUser.prefSearchRadiusKm, isUsingCustomDistanceOver500Miles(apiUser))

        distanceOff = apiUser.isDistanceOff

        binding!!.seekbarSearchRange.setOnSeekBarChangeListener(distanceSeekBarListener(::onStopTrackingMetricSearchRange))
    }

    /** The search-range slider: a move is the criteria's range and the distance shown; letting go stores it. */
    private fun distanceSeekBarListener(onStop: () -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        // This fires for changes made from code as well, since fromUser is not checked. It always
        // passes false as the custom flag, so after a move the text follows the standard
        // thresholds.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            binding.criteria?.searchRange = progress
            setDistanceTexts(progress, false)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        // The metric or imperial release handler is passed in by the matching setup.
        override fun onStopTrackingTouch(seekBar: SeekBar) = onStop()
    }

    /**
     * Trace: a release at 160, not custom, stores 160 km and kmToMi(160) miles. The radius
     * preference stores miles in both cases.
     */
    internal fun onStopTrackingMetricSearchRange() {
        filtersHaveChanged = true
        val sc = binding.criteria
        if (sc != null) {
            user.prefSearchRadiusKm =
                    if (isUsingCustomDistanceOver500Miles(user)) {
                        roundToTheNearestMultipleOfX(miToKm(specialDistanceValue), 5)
                    }
                    else {
                        sc.searchRange
                    }
            user.prefSearchRadius =
                    if (isUsingCustomDistanceOver500Miles(user)) {
                        specialDistanceValue
                    }
                    else {
                        kmToMi(sc.searchRange)
                    }

            /** Save to shared preferences. */
            val shared = context!!.getSharedPreferences("SearchRadius", Context.MODE_PRIVATE)
            val editor = shared.edit()
            editor.putInt("radius", user.prefSearchRadius)
            editor.apply()

            user.isDistanceOff = user.isDistanceOff
            user.searchByCountry = user.searchByCountry

            userRepo.updateUserInCache(user)
        }
    }

    internal fun setUpDistanceSeekBarImperial(apiUser: User) {
        //convert dp to px
        offsetThumbInfinite = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics))
        offsetThumbCountry = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21f, resources.displayMetrics))

        // The imperial slider tops out at 700, which setDistanceTexts shows as anywhere in the
        // world.
        binding!!.seekbarSearchRange.max = 700

        setDistanceTexts(apiUser.prefSearchRadius, isUsingCustomDistanceOver500Miles(apiUser))
        distanceOff = apiUser.isDistanceOff

        binding!!.seekbarSearchRange.setOnSeekBarChangeListener(distanceSeekBarListener(::onStopTrackingImperialSearchRange))
    }

    internal fun onStopTrackingImperialSearchRange() {
        filtersHaveChanged = true
        val sc = binding.criteria
        if (sc != null) {
            // Imperial stores only the miles radius; prefSearchRadiusKm is left unchanged.
            user.prefSearchRadius =
                    if (isUsingCustomDistanceOver500Miles(user)) {
                        specialDistanceValue
                    }
                    else {
                        sc.searchRange
                    }
            user.isDistanceOff = user.isDistanceOff
            user.searchByCountry = user.searchByCountry

            userRepo.updateUserInCache(user)
        }
    }

    /**
     * Geocoder.getFromLocation is a blocking lookup, so callers should expect a delay. A null
     * latitude or longitude becomes 0. On IOException or IllegalArgumentException the user is left
     * unchanged.
     */
    fun reverseGeo(user: User) {
        val gcd = Geocoder(context, Locale.getDefault())
        var addresses: List<Address>? = null
        try {
            addresses = gcd.getFromLocation((user.lat ?: 0f).toDouble(), (user.lng ?: 0f).toDouble(), 1)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        if (addresses != null && addresses.isNotEmpty()) {
            val address = addresses[0]
            if (address != null) {
                // Only non-null address parts overwrite the user, so missing parts keep their
                // earlier values.
                if (address.locality != null) user.locality = address.locality
                if (address.adminArea != null) user.adminArea = address.adminArea
                if (address.countryName != null) user.country = address.countryName
                if (address.countryCode != null) user.countryCode = address.countryCode
            }
        }
    }

    fun onFiltersClosed() {
        // Both conditions are needed: without the hook nothing can be saved, and the flag stays
        // set for a later close.
        if (saveUserFun != null && filtersHaveChanged) {
            saveUserFun!!()
            filtersHaveChanged = false
        }
    }

    private fun navigateToViewProfile() {
        val intent = Intent(activity as Context, ViewProfileActivity::class.java)
        intent.putExtra("isLoggedInUser", true)
        intent.putExtra("user_id", signedInUserId)
        startActivity(intent)
    }

    private fun navigateToEditProfile() {
        // Only one edit screen may be open at a time. The request code 207 must match the branch
        // in onActivityResult, or the guard flag never clears.
        if (newOnBoardingEnabled) {
            activity?.let {
                if (!newEditProfileOpened) {
                    newEditProfileOpened = true
                    startActivityForResult(Intent(it, EditProfileListActivity::class.java), 207)
                }
            }
        } else {
            navigateToViewProfile()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode) {
            207 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A confirmed edit closes the drawer, and the guard flag clears whatever the
                    // result code was.
                    mainActivity!!.closeDrawer()
                }
                newEditProfileOpened = false
            }
        }
    }

    /**
     * Three states: dates off hides the entry; dates on with nearby dates shows it in v3 grey
     * without the nothing-nearby note; otherwise it shows in light grey with the note. Preferences
     * are read even when there is no view yet.
     */
    fun updateDatesEntryPoint(pref: SharedPreferences) {
        // SHOW DATES
        val showDates = pref.getBoolean("show_dates", false)

        // HAS NEARBY DATES
        val hasNearbyDates = pref.getBoolean("has_nearby_dates", false)

        if (this::binding.isInitialized) {
            if (showDates.not()) {
                binding.experiencesContainer.visibility = View.GONE
            } else if (showDates && hasNearbyDates) {
                binding.experiencesContainer.visibility = View.VISIBLE
                binding.experienceNothingNearby.visibility = View.GONE

                //menu items
                binding.experiencesTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.v3_grey))
                binding.drawerExperienceIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.v3_grey))

                handleDatesNewIndicatorVisibility(pref)
            } else {
                binding.experiencesContainer.visibility = View.VISIBLE
                binding.experienceNothingNearby.visibility = View.VISIBLE
                binding.experiencesTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_B6B6B6))
                binding.drawerExperienceIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.grey_B6B6B6))

                handleDatesNewIndicatorVisibility(pref)
            }
        }
    }

    /**
     * The new dot stays visible until the experiences action marks the visit in preferences.
     */
    private fun handleDatesNewIndicatorVisibility(pref: SharedPreferences) {

        val hasVisitedDatesFromBreadCrumbs = pref.getBoolean("has_visited_dates_from_bread_crumbs", false)

        // SHOW DATES "NEW" DOT
        if (hasVisitedDatesFromBreadCrumbs.not()) {
            with(binding!!.mutualDatesNewDot) { newDot.visibility = View.VISIBLE }
        } else {
            with(binding!!.mutualDatesNewDot) { newDot.visibility = View.GONE }
        }

    }

    companion object {
        private const val TAG = "DrawerFragment"
    }
}
